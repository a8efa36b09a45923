package com.torneria.freecall.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bribeza.base.AnonWeeklyNeighbour.DestGatherRecovery_2;
import com.bribeza.base.app.BaseConfig;
import com.bribeza.base.auth.AuthResponse;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.network.BaseRequest;
import com.bribeza.base.network.NibMinderDecoration_2;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.ContinueInfo;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.CreditStatus;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.RewardSchedule;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.TaskReward;
import com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder;
import com.torneria.freecall.common.credit.server.request.CreditVideoRequest;
import com.torneria.freecall.luckycard.IoEnabledExposures.LuckyCardReward;
import com.torneria.freecall.luckycard.IoEnabledExposures.LuckyCardStartResponse;
import com.torneria.freecall.luckycard.ViewModel.LuckyCardManager;
import com.torneria.freecall.stubserver.Credits;
import com.torneria.freecall.stubserver.StubServer;
import com.torneria.freecall.turntable.SpinRequest;
import com.torneria.freecall.turntable.TurntableViewModel;
import com.torneria.freecall.turntable.bean.TurntablePrizeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The credit flows through the app's own credit manager (common.SizeSwahiliIncorrect.IoEnabledExposures_2),
 * lucky-card manager and spin view model against the stand-in server's Credits on loopback: each call's
 * reply, the server's balance and the app's local balance. The application is the app's BaseApplication
 * without the app's start (AppInitializer: ads, consent, install tracking), which these flows don't use.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = CreditsFlowTest.TestApp.class)
public class CreditsFlowTest {

    /** BaseApplication with only what its onCreate does before the app's start: the instance and storage. */
    public static class TestApp extends com.bribeza.base.app.BaseApplication {
        @Override
        public void onCreate() {
            try {
                java.lang.reflect.Field f = com.bribeza.base.app.BaseApplication.class.getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            com.bribeza.base.ChewaSymbolsDependency.AnonWeeklyNeighbour.init(this);
        }
    }

    private StubServer server;
    private Application app;
    private String uid;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        com.blankj.utilcode.util.Utils.init(app);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = com.torneria.freecall.BuildInfo.VERSION_NAME;
        BaseConfig.KiloTaggingCoalescing.EulerProductPredicates(com.torneria.freecall.common.DestGatherRecovery.TimeoutConfig.SECRET_ONE, "",
                com.torneria.freecall.R.raw.zz, ApiConstants.HOST, com.torneria.freecall.common.AppConstants.STORE_NAME, "cjCzUrndYuGAmeqBoWhT4A==");
        com.bribeza.base.ChewaSymbolsDependency.AnonWeeklyNeighbour.init(app);

        AtomicReference<DestGatherRecovery_2<AuthResponse>> login = new AtomicReference<>();
        NibMinderDecoration_2.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "login/visitor"),
                new BaseRequest(), AuthResponse.class, login::set);
        AuthResponse auth = await(login).IoEnabledExposures();
        User user = new User();
        user.setUid(auth.getUid());
        user.setToken(auth.getToken());
        BaseAuthManager.KiloTaggingCoalescing.setCurrentUser(user);
        uid = auth.getUid();
        // The app's local ledger starts from the server's balance.
        IoEnabledExposures_2.WonUndoneApproximation().DaysWebsiteIdempotent(server.credits.creditOf(uid));
    }

    static <T> DestGatherRecovery_2<T> await(AtomicReference<DestGatherRecovery_2<T>> box) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (box.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no reply from the stand-in", box.get());
        return box.get();
    }

    private long local() {
        return IoEnabledExposures_2.WonUndoneApproximation().AssetPhonesDecigrams();
    }

    private DestGatherRecovery_2<ContinueInfo> checkIn() throws InterruptedException {
        AtomicReference<DestGatherRecovery_2<ContinueInfo>> box = new AtomicReference<>();
        com.bribeza.base.AnonWeeklyNeighbour.KiloTaggingCoalescing_2<ContinueInfo> l = box::set;
        IoEnabledExposures_2.WonUndoneApproximation().WarpMetricsIntegrity(l);
        IoEnabledExposures_2.WonUndoneApproximation().PageUplinkFaeroese(app);
        try {
            return await(box);
        } finally {
            IoEnabledExposures_2.WonUndoneApproximation().EasyDivisorInserting(l);
        }
    }

    @Test
    public void checkInOnceADay() throws Exception {
        long before = server.credits.creditOf(uid);
        DestGatherRecovery_2<ContinueInfo> first = checkIn();
        assertTrue("error " + first.KiloTaggingCoalescing(), first.PickSpecialBaselines());
        long reward = server.credits.signRewards[first.IoEnabledExposures().getContinueCount() - 1];
        assertEquals(before + reward, server.credits.creditOf(uid));
        assertEquals(before + reward, local());
        assertFalse(IoEnabledExposures_2.WonUndoneApproximation().KitPleasePrevents());

        DestGatherRecovery_2<ContinueInfo> second = checkIn();
        assertFalse(second.PickSpecialBaselines());
        assertEquals(7, second.KiloTaggingCoalescing());
        assertEquals(before + reward, server.credits.creditOf(uid));
        assertEquals(before + reward, local());
    }

    private DestGatherRecovery_2<RewardSchedule> openBox() throws InterruptedException {
        AtomicReference<DestGatherRecovery_2<RewardSchedule>> box = new AtomicReference<>();
        com.bribeza.base.AnonWeeklyNeighbour.KiloTaggingCoalescing_2<RewardSchedule> l = box::set;
        IoEnabledExposures_2.WonUndoneApproximation().BendBurstsAlternatives(l);
        IoEnabledExposures_2.WonUndoneApproximation().ClearColorsDetermine(app, "admob");
        try {
            return await(box);
        } finally {
            IoEnabledExposures_2.WonUndoneApproximation().AudioRadiansChromatic(l);
        }
    }

    @Test
    public void luckBoxThenCooldown() throws Exception {
        long before = server.credits.creditOf(uid);
        DestGatherRecovery_2<RewardSchedule> opened = openBox();
        assertTrue("error " + opened.KiloTaggingCoalescing(), opened.PickSpecialBaselines());
        assertEquals(before + server.credits.boxReward, server.credits.creditOf(uid));
        assertEquals(before + server.credits.boxReward, local());
        long cooldown = IoEnabledExposures_2.WonUndoneApproximation().OwnerCalledHeadphones();
        assertTrue("cooldown " + cooldown, cooldown > server.credits.boxCooldownSeconds - 10 && cooldown <= server.credits.boxCooldownSeconds);
        assertFalse(IoEnabledExposures_2.WonUndoneApproximation().UltraRefusedDismissed());

        DestGatherRecovery_2<RewardSchedule> again = openBox();
        assertEquals(7, again.KiloTaggingCoalescing());
        assertEquals(before + server.credits.boxReward, server.credits.creditOf(uid));
    }

    @Test
    public void rewardedVideoCredited() throws Exception {
        long before = server.credits.creditOf(uid);
        AtomicReference<DestGatherRecovery_2<CreditStatus>> box = new AtomicReference<>();
        com.bribeza.base.AnonWeeklyNeighbour.KiloTaggingCoalescing_2<CreditStatus> l = box::set;
        IoEnabledExposures_2.WonUndoneApproximation().StopSistersOfficial(l);
        CreditVideoRequest request = new CreditVideoRequest();
        IoEnabledExposures_2.WonUndoneApproximation().LhForwardSedentary(app, request, false);
        DestGatherRecovery_2<CreditStatus> reply = await(box);
        IoEnabledExposures_2.WonUndoneApproximation().ConnAnglesAdministrative(l);
        assertTrue("error " + reply.KiloTaggingCoalescing(), reply.PickSpecialBaselines());
        assertEquals(before + server.credits.videoCredit, server.credits.creditOf(uid));
        assertEquals(before + server.credits.videoCredit, local());
        assertEquals(server.credits.videoDailyLimit - 1, reply.IoEnabledExposures().getCount());
    }

    @Test
    public void taskClaimedOnce() throws Exception {
        long before = server.credits.creditOf(uid);
        for (int round = 0; round < 2; round++) {
            AtomicReference<DestGatherRecovery_2<TaskReward>> box = new AtomicReference<>();
            com.bribeza.base.AnonWeeklyNeighbour.KiloTaggingCoalescing_2<TaskReward> l = box::set;
            IoEnabledExposures_2.WonUndoneApproximation().FullySlashesMedication(l);
            IoEnabledExposures_2.WonUndoneApproximation().SentSwahiliMicroseconds(app, "get_credit_3");
            DestGatherRecovery_2<TaskReward> reply = await(box);
            IoEnabledExposures_2.WonUndoneApproximation().TasksUnknownConvergence(l);
            if (round == 0) {
                assertTrue("error " + reply.KiloTaggingCoalescing(), reply.PickSpecialBaselines());
                assertEquals(100L, reply.IoEnabledExposures().getReward());
            } else {
                assertEquals(7, reply.KiloTaggingCoalescing());
            }
            assertEquals(before + 100, server.credits.creditOf(uid));
            assertEquals(before + 100, local());
        }
    }

    private DestGatherRecovery_2<LuckyCardStartResponse> deal() throws InterruptedException {
        AtomicReference<DestGatherRecovery_2<LuckyCardStartResponse>> box = new AtomicReference<>();
        com.bribeza.base.AnonWeeklyNeighbour.ChewaSymbolsDependency_2<DestGatherRecovery_2<LuckyCardStartResponse>> l = t -> box.set(t[0]);
        LuckyCardManager.getInstance().addStartListener(l);
        LuckyCardManager.getInstance().startGame(app);
        try {
            return await(box);
        } finally {
            LuckyCardManager.getInstance().removeStartListener(l);
        }
    }

    private DestGatherRecovery_2<LuckyCardReward> pick(int card) throws InterruptedException {
        AtomicReference<DestGatherRecovery_2<LuckyCardReward>> box = new AtomicReference<>();
        com.bribeza.base.AnonWeeklyNeighbour.ChewaSymbolsDependency_2<DestGatherRecovery_2<LuckyCardReward>> l = t -> box.set(t[0]);
        LuckyCardManager.getInstance().addWinListener(l);
        LuckyCardManager.getInstance().requestWin(app, card);
        try {
            return await(box);
        } finally {
            LuckyCardManager.getInstance().removeWinListener(l);
        }
    }

    @Test
    public void luckyCardWinLoseAndRefused() throws Exception {
        Credits credits = server.credits;
        int cost = credits.cardCost;
        long start = credits.creditOf(uid);

        // won: picks the 50 card of 50/5/10
        credits.nextCards = Arrays.asList(50, 5, 10);
        assertTrue(deal().PickSpecialBaselines());
        assertEquals(cost, LuckyCardManager.getInstance().getCost());
        assertEquals(3, LuckyCardManager.getInstance().getCardItems().size());
        DestGatherRecovery_2<LuckyCardReward> won = pick(50);
        assertTrue("error " + won.KiloTaggingCoalescing(), won.PickSpecialBaselines());
        assertEquals(start + 50 - cost, credits.creditOf(uid));
        assertEquals(start + 50 - cost, local());

        // lost: picks the 0 card
        credits.nextCards = Arrays.asList(0, 20, 100);
        assertTrue(deal().PickSpecialBaselines());
        DestGatherRecovery_2<LuckyCardReward> lost = pick(0);
        assertTrue(lost.PickSpecialBaselines());
        assertEquals(start + 50 - cost - cost, credits.creditOf(uid));
        assertEquals(start + 50 - cost - cost, local());

        // refused: too few credits for the cost
        credits.add(uid, -credits.creditOf(uid) + cost - 1);
        DestGatherRecovery_2<LuckyCardStartResponse> refused = deal();
        assertFalse(refused.PickSpecialBaselines());
        assertEquals(8, refused.KiloTaggingCoalescing());
        assertEquals(cost - 1, credits.creditOf(uid));
    }

    @Test
    public void spinLandsOnTheServersPrize() throws Exception {
        long before = server.credits.creditOf(uid);
        server.credits.nextWheelPrize = 50;
        TurntableViewModel viewModel = new TurntableViewModel();
        SpinRequest request = new SpinRequest();
        request.done = true;
        AtomicReference<DestGatherRecovery_2<TurntablePrizeBean>> box = new AtomicReference<>();
        viewModel.fetchPrize(app, request).observeForever(box::set);
        DestGatherRecovery_2<TurntablePrizeBean> reply = await(box);
        assertEquals(0, reply.KiloTaggingCoalescing());
        assertEquals(Integer.valueOf(50), reply.IoEnabledExposures().getCredits());
        assertEquals(before + 50, server.credits.creditOf(uid));
        // The wheel's slot for that prize, as SpinFragment computes it (size - index).
        java.util.List<Integer> slots = server.credits.wheelPrizes;
        assertTrue(slots.contains(50));
        assertEquals(slots.size() - slots.indexOf(50), 4);
    }
}
