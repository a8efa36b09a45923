/*
 * Opens the short-video grid, which fetches its first page of 20, then scrolls to the bottom
 * repeatedly so each scroll fetches the next page by next_token. The fetching stops once the token
 * comes back empty at 45 items. The test then scrolls to the end once more to prove no further
 * fetch adds items, and checks that no video appears twice and that every server video is listed.
 * Finally, a tap on item 1 stores that position in the static VideoListCache and starts
 * VideoDetailActivity.
 */
package com.torneria.freecall.shortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.torneria.freecall.R;
import com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.PlayVideoCredit;
import com.torneria.freecall.shortvideo.mvvm.CreditShortVideoViewModel;
import com.torneria.freecall.shortvideo.response.VideoItemDO;
import com.torneria.freecall.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The short-video grid pages through the stand-in's catalogue with next_token and opens the detail
 * screen at the tapped item (VideoDetailScreenTest follows it from there).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VideoListScreenTest {

    private StubServer server;
    private String uid;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        server = MiscTestSupport.startServer();
        uid = com.torneria.freecall.stubserver.SignedInVisitor.signIn();
        // All three cache fields are static, so each is reset here; selectedPosition is included
        // so the tap assertion reads a value this test set.
        VideoListCache.videoItems = new ArrayList<>();
        VideoListCache.nextToken = null;
        VideoListCache.selectedPosition = 0;
    }

    /**
     * Returns the grid only after the first page has filled the cache to exactly 20 items.
     */
    private RecyclerView openList() throws InterruptedException {
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        assertTrue(MiscTestSupport.waitFor(() -> VideoListCache.videoItems.size() == 20));
        return list.findViewById(R.id.video_entrance_list_view);
    }

    @Test
    public void listPagesWithNextTokenAndTapOpensDetail() throws Exception {
        RecyclerView grid = openList();
        // Pages arrive 20 at a time: 20 after opening, then 40, then 45 with a final page of 5.
        // Each expected value must be reached before the next scroll is made.
        for (int expected : new int[] {40, 45}) {
            // 100000 px is more than the grid's height, so the scroll always lands on its last
            // row, which is what requests the next page.
            grid.scrollBy(0, 100000);
            assertTrue(MiscTestSupport.waitFor(() -> VideoListCache.videoItems.size() == expected));
        }
        // After the last page, the token is the empty string rather than null, marking that no
        // further pages exist.
        assertEquals("", VideoListCache.nextToken);
        // Reaching the end again with an empty token must fetch nothing. The sleep and looper run
        // give a wrongful fetch time to add items, which the duplicate check or the count of 45
        // would then catch.
        grid.scrollBy(0, -100000);
        grid.scrollBy(0, 100000);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        Set<String> vids = new HashSet<>();
        for (VideoItemDO item : VideoListCache.videoItems) {
            // Set.add returns false for a value already present, so any repeated
            // TightPersistAdvertise fails here with "video twice".
            assertTrue("video twice", vids.add(item.TightPersistAdvertise));
        }
        assertEquals(server.videos.videos.size(), vids.size());
        // The adapter's count must agree with the cache, so the grid shows every cached item.
        assertEquals(45, grid.getAdapter().getItemCount());

        // Holders exist only for laid-out rows; after the scrolls to the end, position 1 has none
        // until the grid returns to the top.
        grid.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(1);
        first.itemView.performClick();
        assertEquals(1, VideoListCache.selectedPosition);
        // The detail screen's intent is read from the application's shadow, where it is recorded.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
