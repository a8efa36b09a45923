/*
 * setUp signs in and launches LightingGameHomeBrowserActivity on the bundled page with the
 * lightning game id. It idles the main looper so the fragment's WebView is in fl_webview, then
 * takes the "android" interface from that WebView's shadow. Tests call bridge methods directly, as
 * the page would. Each answer the app sends back is loaded as a javascript: URL, so every check
 * reads getLastLoadedUrl.
 */
package com.torneria.freecall.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.R;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.game.lighting.LightingGameHomeBrowserActivity;
import com.torneria.freecall.game.lighting.LightningGameJsMethod;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The lightning game home: its local page loads in the fragment's WebView with the "android" bridge
 * (LightningGameJsMethod) in place, and the page's calls reach the app: a finished round credits the
 * account through game/reward and the play counter answers the page, the uid is handed over, a video asked
 * for with no ad loaded answers "no reward", a new page opens the game screen, and back leaves the game.
 */
@RunWith(RobolectricTestRunner.class)
public class LightningGameBridgeTest {

    private static final String PAGE = "file:///android_asset/game/lightning/index.html";

    private StubServer server;
    private String uid;
    private FragmentActivity activity;
    private ShadowWebView web;
    private LightningGameJsMethod bridge;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        uid = SignedInVisitor.signIn();
        Intent intent = new Intent().putExtra("extra_url", PAGE).putExtra("extra_game_id", ApiConstants.LIGHTNING_PARTY);
        activity = Robolectric.buildActivity(LightingGameHomeBrowserActivity.class, intent).setup().get();
        // Runs the posted fragment work, so the WebView is in place before child 0 of fl_webview
        // is read.
        shadowOf(activity.getMainLooper()).idle();
        FrameLayout container = activity.findViewById(R.id.fl_webview);
        web = shadowOf((WebView) container.getChildAt(0));
        bridge = (LightningGameJsMethod) web.getJavascriptInterface("android");
    }

    @Test
    public void pageLoadsWithTheBridgeAndAFinishedRoundCreditsTheAccount() throws Exception {
        assertNotNull("bridge added before the page loads", bridge);
        assertEquals(PAGE, web.getLastLoadedUrl());
        long before = server.credits.creditOf(uid);
        // Before any round, both getMany arguments equal gameDailyPlays.
        int plays = server.videos.gameDailyPlays;
        bridge.getCount();
        assertEquals("javascript:getMany('" + plays + "','" + plays + "')", web.getLastLoadedUrl());

        // The credit is integer division of the score: with scorePerCredit 10, a score of 120 adds
        // 12 to the balance.
        bridge.getGameScore(120, false);
        // Polls the stored play count for this game id, which reaches 1 once the round is
        // recorded, before the balance is compared.
        SignedInVisitor.waitFor(() -> com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getInt(
                "sp_key_browser_key_game_play_count" + ApiConstants.LIGHTNING_PARTY, 0) == 1);
        assertEquals(before + 120 / server.videos.scorePerCredit, server.credits.creditOf(uid));

        bridge.getCount();
        // After one round only the first argument drops by one, e.g. 5 becomes 4 while the second
        // stays 5.
        assertEquals("javascript:getMany('" + (plays - 1) + "','" + plays + "')", web.getLastLoadedUrl());
        // A saved best score must come back unchanged through setGameBestScore.
        bridge.saveGameBestScore(120);
        bridge.getGameBestScore();
        assertEquals("javascript:setGameBestScore('120')", web.getLastLoadedUrl());
        bridge.getUserId();
        assertEquals("javascript:setUid('" + uid + "')", web.getLastLoadedUrl());
    }

    @Test
    public void aVideoWithNoAdToShowTellsThePageThereIsNoReward() {
        bridge.openVideoAd();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("javascript:canReward(-1,'common')", web.getLastLoadedUrl());
    }

    @Test
    public void newPageOpensTheGameScreenAndBackLeavesTheGame() {
        // With false, openNewPage starts GamePlayBrowserActivity with the page path at the end of
        // extra_url. With true it starts GameInfoBrowserActivity carrying the given title.
        bridge.openNewPage("lightning/play.html", "Lightning", false);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamePlayBrowserActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("extra_url").endsWith("lightning/play.html"));

        bridge.openNewPage("lightning/rules.html", "Rules", true);
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameInfoBrowserActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("Rules", info.getStringExtra("extra_title"));

        // backPage must finish the activity with result code 1001.
        bridge.backPage();
        assertTrue(activity.isFinishing());
        assertEquals(1001, shadowOf(activity).getResultCode());
    }
}
