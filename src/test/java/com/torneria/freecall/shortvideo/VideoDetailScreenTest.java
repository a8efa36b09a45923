/*
 * Loads the first page of 20 short videos through the list screen, then opens the detail screen at
 * position 2 and drives its embedded web player through the calls its page script would make until
 * it reports playing. After about 1.5 seconds of counted play, the screen is closed. The test then
 * checks that the account's credit rose by exactly the server's short-video credit, and only once.
 * The static VideoListCache carries the items and the selected position from the list screen to
 * the detail screen, and setUp resets it so each test starts with an empty list.
 */
package com.torneria.freecall.shortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.shortvideo.player.VideoPlayerView;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The detail screen opened at a picked video: the YouTube page reports PLAYING, the play time is
 * counted, and closing the screen credits the account once (video/reward).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VideoDetailScreenTest {

    private StubServer server;
    private String uid;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        server = MiscTestSupport.startServer();
        uid = SignedInVisitor.signIn();
        // The cache is static and outlives a test, so stale items would let the size-20 wait at
        // the first step pass before this test's page has loaded.
        VideoListCache.videoItems = new ArrayList<>();
        VideoListCache.nextToken = null;
    }

    @Test
    public void watchingThenClosingCreditsOnce() throws Exception {
        // Building the list screen is what fetches the first page; the detail screen is opened
        // only once the cache holds all 20 items.
        Robolectric.buildActivity(VideoListActivity.class).setup();
        assertTrue(MiscTestSupport.waitFor(() -> VideoListCache.videoItems.size() == 20));
        // The balance is read before the detail screen exists, so the final comparison isolates
        // the reward that closing it causes.
        long before = server.credits.creditOf(uid);
        VideoListCache.selectedPosition = 2;
        ActivityController<VideoDetailActivity> detail = Robolectric.buildActivity(VideoDetailActivity.class).setup();
        RecyclerView pages = detail.get().findViewById(R.id.short_video_recycler);
        // The pager lays its pages out after setup, so the holder for position 2 can be null until
        // the wait sees it.
        assertTrue(MiscTestSupport.waitFor(() -> pages.findViewHolderForAdapterPosition(2) != null));
        VideoPlayerView player = findPlayer(pages.findViewHolderForAdapterPosition(2).itemView);
        // The player's first child is taken as its WebView. Robolectric's shadow hands back the
        // object registered under this name with addJavascriptInterface, which is the object the
        // page's script would call.
        Object bridge = shadowOf((WebView) player.getChildAt(0)).getJavascriptInterface("YouTubePlayerBridge");
        // What the YouTube page sends: API ready, player ready, then PLAYING (1).
        page(bridge, "sendYouTubeIFrameAPIReady");
        // Running the main looper between the two calls lets the work posted by the API-ready call
        // finish before the player is reported ready.
        ShadowLooper.idleMainLooper();
        page(bridge, "sendReady");
        page(bridge, "sendStateChange", 1);
        // Each of the 15 rounds sleeps 100 ms and also advances the looper 100 ms. Both real time
        // and looper time therefore move about 1.5 s while the player is in the playing state.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Runs the screen through its full close sequence; the reward request is expected to
        // follow from this and not from playback itself.
        detail.pause().stop().destroy();

        long credit = server.credits.shortVideoCredit;
        // Polls until the balance equals the exact sum. Neither a missing reward nor a different
        // amount satisfies it.
        assertTrue("no video/reward", MiscTestSupport.waitFor(() -> server.credits.creditOf(uid) == before + credit));
        // The extra half second and looper run give a second, duplicate reward time to land; the
        // equality after it is what proves the credit came once.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(before + credit, server.credits.creditOf(uid));
    }

    /** Calls the page's bridge method as the page's script does. */
    private static void page(Object bridge, String name, Object... args) throws Exception {
        // Invokes every public method with this name, so all overloads sharing the name are called
        // with the same arguments. A name with no match does nothing, and arguments that do not
        // fit the parameters make invoke throw.
        for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name)) {
                // Lets the call succeed even when the bridge's class itself is not public, which
                // reflection from another package would otherwise refuse.
                m.setAccessible(true);
                m.invoke(bridge, args);
            }
        }
    }

    /**
     * Depth-first search that checks the view itself first and then each child in order, returning
     * the first player found. It returns null when the subtree holds none, and the caller then
     * fails on getChildAt.
     */
    private static VideoPlayerView findPlayer(View view) {
        if (view instanceof VideoPlayerView) {
            return (VideoPlayerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                VideoPlayerView found = findPlayer(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
