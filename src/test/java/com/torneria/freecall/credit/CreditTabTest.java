package com.torneria.freecall.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.torneria.freecall.R;
import com.torneria.freecall.home.HomeActivity;
import com.torneria.freecall.start.DeviceStart;
import com.torneria.freecall.stubserver.Credits;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;
import com.torneria.freecall.turntable.TurntableActivity;
import com.torneria.freecall.turntable.widget.TurntableView;
import com.torneria.freecall.welcome.SplashActivity;
import com.torneria.freecall.welcome.WelcomeActivity;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The credit tab as a new user reaches it from the launcher (Splash, Welcome's visitor login, Home's credit tab),
 * with the stand-in server and the ad stand-in: the balance shown is the server's, the lucky-points block's luck
 * box and reward video pay, and the spin wheel, after its rewarded video, stops on the server's prize and pays it.
 * Each screen is drawn to target/screens/credit-*.png. The new visitor's test runs first (the app keeps its signed-in
 * user from one test to the next).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CreditTabTest {

    private static StubServer server;
    /** The screens built so far in this test. */
    private static final List<Activity> built = new java.util.ArrayList<>();

    @BeforeClass
    public static void startServer() {
        // Up before the app's start loads ApiConstants.
        server = StubServer.start();
    }

    /** Runs the main looper until the app starts another screen and builds it. */
    public static Activity next(Activity current) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(app).getNextStartedActivity();
            // Some screens start the next one from the app's top activity, which may be an earlier one.
            for (int i = built.size() - 1; next == null && i >= 0; i--) {
                next = shadowOf(built.get(i)).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity started = Robolectric.buildActivity(cls, next).setup().get();
                built.add(started);
                return started;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        throw new AssertionError("no screen started after " + current.getClass().getSimpleName());
    }

    /**
     * The app opened again once Home has fetched the cloud config: this start's ad layer runs on the stand-in's
     * config (the first start's runs on the built-in one).
     */
    public static HomeActivity secondStart() throws Exception {
        SignedInVisitor.waitFor(() -> com.torneria.freecall.common.NibMinderDecoration.CloudConfigManager.getInstance().getConfig().getTouchAdCloudConfigBean() != null);
        // A while later: the ad layer prepares ads at most once every 3 s.
        Thread.sleep(3500);
        return creditTab();
    }

    /** From the launcher to Home's credit tab, signing in as a visitor if asked. */
    public static HomeActivity creditTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceStart.createProviders();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        built.add(current);
        while (!(current instanceof HomeActivity)) {
            current = next(current);
            if (current instanceof WelcomeActivity) {
                current.findViewById(R.id.visitor_login).performClick();
            }
        }
        BottomNavigationBar tabs = current.findViewById(R.id.home_bottom_navigation_bar);
        tabs.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        return (HomeActivity) current;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** A control a user can tap: shown and at least 16 dp each way. */
    public static void tap(View control) {
        float min = 16 * control.getResources().getDisplayMetrics().density;
        assertTrue("not shown", control.isShown());
        assertTrue("too small: " + control.getWidth() + "x" + control.getHeight(), control.getWidth() >= min && control.getHeight() >= min);
        control.performClick();
    }

    /** Taps the control (again every 1.5 s, as a user does while its ad loads) until done holds. */
    private static void tapUntil(View control, java.util.function.BooleanSupplier done) throws InterruptedException {
        long[] lastTap = {0};
        SignedInVisitor.waitFor(() -> {
            idle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() - lastTap[0] > 1500) {
                lastTap[0] = System.currentTimeMillis();
                tap(control);
            }
            return false;
        });
    }

    public static void snap(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, "credit-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void snapDialog(android.app.Dialog dialog, String name) throws Exception {
        View decor = dialog.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File("target/screens", "credit-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static String uid() {
        return server.accounts.all().get(server.accounts.all().size() - 1).uid;
    }

    @Test
    public void aNewVisitorSeesTheServersBalanceAndTheLuckBoxAndRewardVideoPay() throws Exception {
        HomeActivity first = creditTab();
        Credits credits = server.credits;
        String uid = uid();
        TextView shown = first.findViewById(R.id.tv_toolbar_credit);
        SignedInVisitor.waitFor(() -> String.valueOf(credits.creditOf(uid)).equals(shown.getText().toString()));
        assertEquals(credits.startCredit, credits.creditOf(uid));

        HomeActivity home = secondStart();
        snap(home, "tab");
        tap(home.findViewById(R.id.view_coin_box));
        SignedInVisitor.waitFor(() -> credits.creditOf(uid) == credits.startCredit + credits.boxReward);
        snap(home, "box");
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) {
                ((androidx.fragment.app.DialogFragment) f).dismissAllowingStateLoss();
            }
        }

        // The reward video: the ad stand-in loads at once, shows and reports the reward; the server pays. While the
        // ad loads a tap only starts the load, so the user taps again a moment later (tapUntil).
        long paid = credits.startCredit + credits.boxReward + credits.videoCredit;
        tapUntil(home.findViewById(R.id.view_ad_box), () -> credits.creditOf(uid) == paid);
        assertEquals(1, credits.wallet(uid).videosToday);
        TextView balance = home.findViewById(R.id.tv_toolbar_credit);
        SignedInVisitor.waitFor(() -> {
            idle();
            return String.valueOf(paid).equals(balance.getText().toString());
        });
        snap(home, "video");
        // The whole tab, rows included, as it scrolls.
        View rows = ((ViewGroup) home.findViewById(R.id.cl_credit_lucky_points).getParent());
        Bitmap bitmap = Bitmap.createBitmap(rows.getWidth(), rows.getHeight(), Bitmap.Config.ARGB_8888);
        rows.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File("target/screens", "credit-tab-rows.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void checkInDoubledByItsVideo() throws Exception {
        creditTab();
        HomeActivity home = secondStart();
        Credits credits = server.credits;
        String uid = uid();
        long before = credits.creditOf(uid);
        long reward = credits.signRewards[0];
        // The result dialog offers the double once a rewarded ad is ready (the video box shows it ready).
        SignedInVisitor.waitFor(() -> {
            idle();
            return com.telsavio.handler.DestGatherRecovery.RewardAdManager.SugarLevelsAggregate(home);
        });
        com.torneria.freecall.common.credit.ui.CreditItemView row = home.findViewById(R.id.credit_item_check_in);
        // The button's word leaves the row's title a line of its own.
        assertEquals(1, row.getTvCreditItemTitle().getLineCount());
        tap(row.getTvCreditItemAction());
        SignedInVisitor.waitFor(() -> {
            idle();
            return org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof CreditFeedResultDialog;
        });
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(before + reward, credits.creditOf(uid));
        assertTrue(dialog.findViewById(R.id.tv_credit_double_msg).isShown());
        snapDialog(dialog, "check-in");
        // The app shows one rewarded video every 4 s at most (the last one may be the previous test's).
        SignedInVisitor.waitFor(com.telsavio.handler.DestGatherRecovery.RewardAdManager::ThenCiphersStretching);
        tap(dialog.findViewById(R.id.tv_double_credit_get));
        SignedInVisitor.waitFor(() -> {
            idle();
            return credits.creditOf(uid) == before + 2 * reward;
        });
    }

    @Test
    public void luckyCardPeeksAfterItsVideo() throws Exception {
        creditTab();
        HomeActivity home = secondStart();
        Credits credits = server.credits;
        String uid = uid();
        credits.nextCards = java.util.Arrays.asList(50, 20, 5);
        // The app's local ledger (kept in preferences, which each test starts without) starts from the server's balance.
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().DaysWebsiteIdempotent(credits.creditOf(uid));
        tap(((com.torneria.freecall.common.credit.ui.CreditItemView) home.findViewById(R.id.credit_item_lucky_card)).getTvCreditItemAction());
        Activity card = next(home);
        View start = card.findViewById(R.id.ll_lucky_card_start_btn);
        SignedInVisitor.waitFor(() -> {
            idle();
            return start.isShown();
        });
        tap(start);
        View first = card.findViewById(R.id.tv_lucky_card_first_card);
        SignedInVisitor.waitFor(() -> {
            idle();
            return first.isClickable();
        });
        long dealt = credits.creditOf(uid);
        View peeking = card.findViewById(R.id.tv_lucky_card_peeking_message);
        tapUntil(card.findViewById(R.id.rl_lucky_card_watch_ad_btn), peeking::isShown);
        com.torneria.freecall.start.ControlsShowTest.assertShown(peeking);
        snap(card, "lucky-card-peeking");
        // A card tapped now is peeked at, not picked: its value shows and nothing is bid.
        tap(first);
        View peekIcon = card.findViewById(R.id.iv_lucky_card_peek_card1);
        SignedInVisitor.waitFor(() -> {
            idle();
            return peekIcon.isShown();
        });
        assertEquals(dealt, credits.creditOf(uid));
        snap(card, "lucky-card-peeked");
    }

    @Test
    public void theSpinWheelStopsOnTheServersPrizeAndPaysIt() throws Exception {
        creditTab();
        HomeActivity home = secondStart();
        Credits credits = server.credits;
        String uid = uid();
        long before = credits.creditOf(uid);
        credits.nextWheelPrize = 150;
        tap(((com.torneria.freecall.common.credit.ui.CreditItemView) home.findViewById(R.id.credit_item_luck_spin)).getTvCreditItemAction());
        Activity spin = next(home);
        assertTrue(spin instanceof TurntableActivity);
        View button = spin.findViewById(R.id.ll_btn_rotation);
        SignedInVisitor.waitFor(() -> {
            idle();
            return button.isClickable();
        });
        tap(button);
        SignedInVisitor.waitFor(() -> {
            idle();
            return credits.creditOf(uid) == before + 150;
        });
        TurntableView wheel = spin.findViewById(R.id.turntable);
        List<Integer> slots = wheel.getData();
        SignedInVisitor.waitFor(() -> {
            idle();
            return Math.abs(wheel.getRotation() % 360 - (slots.size() - slots.indexOf(150)) * (360f / slots.size())) < 0.01;
        });
        snap(spin, "spin");
    }
}
