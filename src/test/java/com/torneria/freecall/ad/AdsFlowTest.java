/*
 * Drives the app's ad layer under Robolectric. A StubServer started once for the class serves
 * house-ad creatives and records ad actions, while the tests set up TelsaVioPushManager and the ad
 * caches directly. Helpers build host activities, load a house ad into a result holder read
 * straight after the call, and search view trees and started intents. Four flows are checked: a
 * house ad fetched, shown and stopped at its show cap; a click report reaching the server; a
 * rewarded show granting only on the earned callback; and a hot splash after a long absence
 * followed by the VPN hint dialog.
 */
package com.torneria.freecall.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.google.gson.Gson;
import com.telsavio.handler.DestGatherRecovery.RewardAdManager;
import com.telsavio.handler.hotsplash.HotSplashPageActivity;
import com.telsavio.handler.hotsplash.VpnRunningHintDialogActivity;
import com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2;
import com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines.AdCacheManager;
import com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines.RewardAdFactory;
import com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.PushAndSenseConfig;
import com.telsavio.telsavio.ad.platform.telsavio.TelsaVioPushManager;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioBaseAd;
import com.telsavio.telsavio.listener.AdEventListener;
import com.telsavio.telsavio.listener.DestGatherRecovery_2;
import com.telsavio.telsavio.listener.IAdVideoShowListener;
import com.torneria.freecall.common.ad.helper.AdCatRewardHelper;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The ad jobs through the app's own ad layer: house ads from the stand-in server with their show cap, the rewarded
 * flow granting only on the earned callback, and the hot splash on a return to the app with the VPN hint after it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsFlowTest {

    /**
     * Started once in startServer and shared by all tests, so its counters and action list carry
     * over between them; anAdEventReachesTheAdServer therefore measures from the size taken before
     * its call.
     */
    private static StubServer server;
    private Application app;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    /** Hosts are stopped after each test: the app counts started activities to tell foreground from background. */
    private final List<ActivityController<?>> hosts = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopHosts() {
        for (ActivityController<?> host : hosts) {
            host.pause().stop().destroy();
        }
    }

    /**
     * setup runs the activity through create, start and resume; registering the controller lets
     * stopHosts take it back down after the test.
     */
    private Activity host() {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        hosts.add(host);
        return host.get();
    }

    /** What the house-ad loader gives back: the ad, or the error code of a failed load. */
    private static final class LoadResult implements AdEventListener {
        /**
         * Keeps whichever callback came last: the ad object on a fill, or the boxed Integer error
         * code on a failure. Callers compare it with 3 or cast it to TelsaVioBaseAd.
         */
        final AtomicReference<Object> got = new AtomicReference<>();

        @Override
        public void IoEnabledExposures(Context context, KiloTaggingCoalescing_2 adObject, String adPlatformType, int priority) {
            got.set(adObject);
        }

        @Override
        public void KiloTaggingCoalescing(Context context, String adPlatformType, String adUnitId, int errorCode, String errorMessage, String domain) {
            got.set(errorCode);
        }
    }

    private Object loadHouseAd(com.telsavio.telsavio.ad.platform.telsavio.KiloTaggingCoalescing_2 loader) {
        LoadResult result = new LoadResult();
        loader.ChewaSymbolsDependency(app, result, "ad_scenes_test_native");
        // Read right after the call, so the test relies on the loader answering before it returns;
        // a load still pending would read null here.
        return result.got.get();
    }

    @Test
    public void aHouseAdFromTheServerIsShownCountedAndCapped() throws Exception {
        server.ads.addCreative("c1", "Call home", "Free minutes today", "Open", "https://127.0.0.1/c1");
        // The placement's rules come with the cloud config: creative c1 on the house native slot, two shows at most.
        PushAndSenseConfig config = new Gson().fromJson("{\"telsavio_sense_config\":[{\"platform_id\":130001,"
                + "\"platform_configs\":[{\"ad_id\":\"c1\",\"weight\":1,\"show_count_max\":2,\"click_count_max\":5,"
                + "\"show_delay_minute\":0}]}]}", PushAndSenseConfig.class);
        // updateConfig installs the placement rules before any load, so the first load already
        // sees creative c1 with its cap of two shows.
        TelsaVioPushManager.getInstance().updateConfig(config);
        com.telsavio.telsavio.ad.platform.telsavio.KiloTaggingCoalescing_2 loader =
                new com.telsavio.telsavio.ad.platform.telsavio.KiloTaggingCoalescing_2();
        // Same platform id 130001 as platform_id in the config, and the id later passed to
        // buildKey for the show count.
        loader.MonoDomainPostscript(130001);
        loader.InterTimersBleeding("house_native");
        loader.SkinTraitsChromaticity("telsavio");

        // Nothing cached yet: the first load is a no-fill and fetches the creatives.
        assertEquals(3, loadHouseAd(loader));
        // Waits until the fetch set off by the failed load has filled the push beans; only then is
        // exactly one creative fetch counted on the server.
        SignedInVisitor.waitFor(() -> !TelsaVioPushManager.getInstance().getPushBeans(app).isEmpty());
        assertEquals(1, server.ads.creativeFetches.get());

        Activity host = host();
        // Two rounds match show_count_max 2: each loads a fresh ad, shows it in a new container
        // and expects the count for buildKey(130001, "c1") to equal the round number, 1 then 2.
        for (int show = 1; show <= 2; show++) {
            TelsaVioBaseAd ad = (TelsaVioBaseAd) loadHouseAd(loader);
            FrameLayout container = new FrameLayout(host);
            List<String> shown = new ArrayList<>();
            ad.PickSpecialBaselines(host, "u", container, new com.telsavio.telsavio.listener.AdListenerAdapter() {
                @Override
                public void IoEnabledExposures(String adCacheId, String adPlatformType, String adUnitId) {
                    shown.add(adUnitId);
                }

                @Override
                public void KiloTaggingCoalescing(String adCacheId, String adPlatformType, String adUnitId, int clickZone) {
                }

                @Override
                public void ChewaSymbolsDependency(String adCacheId, String adPlatformType, String adUnitId) {
                }
            });
            // Exactly one show callback per display, and the creative's title must be rendered
            // somewhere inside the container.
            assertEquals(1, shown.size());
            assertTrue(findText(container, "Call home"));
            TelsaVioPushManager m = TelsaVioPushManager.getInstance();
            assertEquals(show, m.getShowCount(m.buildKey(130001, "c1")));
        }
        // The cap is reached: no creative may show.
        assertEquals(3, loadHouseAd(loader));
    }

    @Test
    public void anAdEventReachesTheAdServer() throws Exception {
        int before = server.ads.actions.size();
        // The test does not assume the report has arrived when reportClick returns; it waits for
        // one more action, then reads the entry at index before.
        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.KiloTaggingCoalescing_2.reportClick(app, "cache-1",
                "ad_scenes_video_reward", "telsavio", "house_native");
        SignedInVisitor.waitFor(() -> server.ads.actions.size() == before + 1);
        assertEquals("click", server.ads.actions.get(before).get("ad_action").getAsString());
        assertEquals("cache-1", server.ads.actions.get(before).get("ad_cache_id").getAsString());
    }

    /**
     * Depth-first search of the view tree that stops at the first TextView whose text matches;
     * contentEquals compares characters, so styled text still matches.
     */
    private static boolean findText(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (findText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A loaded rewarded ad of a platform: its show opens, shows, maybe earns, and closes. */
    private static final class PlatformRewardAd extends KiloTaggingCoalescing_2<DestGatherRecovery_2, Object> {
        private final boolean earns;

        /**
         * setAdObject does nothing here, so the constructor fills the inherited fields itself:
         * mItem gets a non-null object, the unit id tells an earning ad from a skipped one, and
         * the platform type is admob.
         */
        PlatformRewardAd(boolean earns) {
            this.earns = earns;
            mItem = new Object();
            mAdUnitId = earns ? "unit_earns" : "unit_skipped";
            mPlatformType = "admob";
        }

        @Override
        public void setAdObject(Object object, String adUnitId, String adCacheId, int platformId) {
        }

        @Override
        public void show(Context context, String scene, DestGatherRecovery_2 listener) {
            listener.DestGatherRecovery(mAdCacheId, mPlatformType, mAdUnitId);
            listener.IoEnabledExposures(mAdCacheId, mPlatformType, mAdUnitId);
            if (earns) {
                listener.NibMinderDecoration(mAdCacheId, mPlatformType, mAdUnitId);
            }
            listener.ChewaSymbolsDependency(mAdCacheId, mPlatformType, mAdUnitId);
        }
    }

    private static final class VideoListener implements IAdVideoShowListener {
        /**
         * Records each callback as a word in call order, so a test can compare the whole sequence
         * and see that failed or click never appear.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdClick(String adId, String adName, int adChannel) {
            events.add("click");
        }

        @Override
        public void onAdShow(String adId, String adName) {
            events.add("show");
        }

        @Override
        public void onAdClose(String adId, String adName) {
            events.add("close");
        }

        @Override
        public void onRewarded(String adId, String adName) {
            events.add("rewarded");
        }

        @Override
        public void onAdShowFailed(String adId, String adName) {
            events.add("failed");
        }
    }

    @Test
    public void theRewardIsGrantedOnlyOnTheEarnedCallback() throws Exception {
        Activity host = host();
        // Nothing loaded (the ad networks have no fill here): no show and no reward, a load is asked for instead.
        VideoListener none = new VideoListener();
        // With nothing cached isAvailable is false, and showVideo then calls none of the listener
        // methods.
        assertFalse(AdCatRewardHelper.isAvailable(host));
        AdCatRewardHelper.showVideo(host, none, "ad_scenes_video_reward");
        assertTrue(none.events.isEmpty());

        // A video closed before the end: the reward listener hears "not rewarded".
        RewardAdFactory.getInstance().IoEnabledExposures(app, new PlatformRewardAd(false), "admob", 1);
        // Starts null and only the callback sets it, so comparing it with Boolean.FALSE also
        // proves the callback ran after the skipped ad.
        AtomicReference<Boolean> rewardResult = new AtomicReference<>();
        RewardAdManager.LeaveVariantResolving(host, "ad_scenes_video_reward",
                (rewarded, lastShow, lastReward, activity) -> rewardResult.set(rewarded), null);
        assertEquals(Boolean.FALSE, rewardResult.get());

        // Past the 4 s between two rewarded shows, with the first source empty the second one serves: a video
        // watched to the end grants once, before it closes.
        Thread.sleep(4100);
        assertFalse(RewardAdFactory.getInstance().SlabInsertsYesterday(app));
        // The earning ad goes into AdCacheManager with the same admob platform and trailing
        // argument 1 used for the factory above.
        AdCacheManager.getInstance().IoEnabledExposures(app, new PlatformRewardAd(true), "admob", 1);
        VideoListener earned = new VideoListener();
        AdCatRewardHelper.showVideo(host, earned, "ad_scenes_video_reward");
        // The exact list shows a single reward, placed after show and before close, with no failed
        // or click events.
        assertEquals(Arrays.asList("show", "rewarded", "close"), earned.events);
    }

    @Test
    public void returningAfterMoreThanAMinuteShowsTheHotSplashAndLessDoesNot() throws Exception {
        // A plain AppCompatActivity is set up as the foreground activity and registered for
        // teardown; clearing the started-activities queue leaves only intents from the returns
        // below to inspect.
        ActivityController<AppCompatActivity> home = Robolectric.buildActivity(AppCompatActivity.class).setup();
        hosts.add(home);
        shadowOf(app).clearNextStartedActivities();

        // Away for a moment: no hot splash.
        home.pause().stop();
        home.restart().resume();
        // nextStarted drains the queue until a match, so a null here also consumes any other
        // intents started on this first return.
        assertNull(nextStarted(HotSplashPageActivity.class));

        // Away for more than 60 s (the leave time the app saved, moved back): the hot splash page opens.
        home.pause().stop();
        // Written after stop so it replaces the leave time saved on leaving; 61000 ms puts it one
        // second past the 60 s limit.
        StorageFacade.put("sp_key_app_leave_app_timestamp", System.currentTimeMillis() - 61000);
        home.restart().resume();
        Intent splash = nextStarted(HotSplashPageActivity.class);
        assertTrue(splash != null);

        // After its 4 s the page closes and the VPN hint follows.
        ActivityController<HotSplashPageActivity> page = Robolectric.buildActivity(HotSplashPageActivity.class, splash).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(page.get().isFinishing());
        Intent hint = nextStarted(VpnRunningHintDialogActivity.class);
        assertTrue(hint != null);
        // Torn down here because it was never added to hosts, so stopHosts would not reach it.
        page.pause().stop().destroy();

        // The hint is a dialog wider than half the screen with its button inside; the button closes it.
        ActivityController<VpnRunningHintDialogActivity> shown = Robolectric.buildActivity(VpnRunningHintDialogActivity.class, hint).setup();
        hosts.add(shown);
        Activity dialog = shown.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The decor view gives the dialog window's size; getLocationInWindow writes the button's
        // left and top offsets into at[0] and at[1], so its right and bottom edges are compared
        // with the window's width and height.
        View window = dialog.getWindow().getDecorView();
        View ok = dialog.findViewById(com.torneria.freecall.R.id.dialog_vpn_running_status_start_btn);
        int[] at = new int[2];
        ok.getLocationInWindow(at);
        // Integer halving of the screen width: on a 320 px wide screen the window must be wider
        // than 160 px.
        assertTrue(window.getWidth() > app.getResources().getDisplayMetrics().widthPixels / 2);
        assertTrue(ok.getWidth() > 0 && at[0] + ok.getWidth() <= window.getWidth() && at[1] + ok.getHeight() <= window.getHeight());
        ok.performClick();
        assertTrue(dialog.isFinishing());
    }

    /**
     * Pops started intents one by one and returns the first whose component class name matches;
     * intents passed over are consumed, and null means the queue ran out.
     */
    private Intent nextStarted(Class<?> activity) {
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            if (i.getComponent() != null && activity.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }
}
