/*
 * Drives the credit screens under Robolectric against StubServer's Credits, checking after each
 * action that the server's balance and the app's local ledger agree. setUp gives every test the
 * same visitor with a reset wallet and a local ledger set to match it. Helpers open a screen, poll
 * with SignedInVisitor.waitFor while advancing the main looper, and find dialogs by fragment tag
 * through showing and assertButtonCloses. The spin tests call SpinFragment's private methods by
 * reflection instead of playing a video, then read where the wheel stopped from its rotation.
 */
package com.torneria.freecall.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.R;
import com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2;
import com.torneria.freecall.common.credit.ui.CreditItemView;
import com.torneria.freecall.game.SpinFragment;
import com.torneria.freecall.luckycard.LuckyCardActivity;
import com.torneria.freecall.luckycard.ViewModel.LuckyCardManager;
import com.torneria.freecall.start.ControlsShowTest;
import com.torneria.freecall.stubserver.Credits;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;
import com.torneria.freecall.turntable.SpinRequest;
import com.torneria.freecall.turntable.TurntableActivity;
import com.torneria.freecall.turntable.widget.TurntableView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The credit screens as the app opens them, against the stand-in server's Credits on loopback: the credit
 * tab's check-in row and luck box, the lucky-card screen's round, and the spin wheel stopping on the prize
 * the server chose.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CreditScreensTest {

    /**
     * Tests read and change its credits directly, both to set up a case and to check its outcome.
     */
    private StubServer server;
    /**
     * The signed-in visitor's id, the key for every wallet and creditOf lookup.
     */
    private String uid;

    @BeforeClass
    public static void startServer() {
        // Up before the app's start loads ApiConstants.
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // start is called again here to get the handle the tests use.
        server = StubServer.start();
        uid = SignedInVisitor.signIn();
        // The same device signs in as the same visitor in every test: its wallet starts afresh.
        Credits.Wallet wallet = server.credits.wallet(uid);
        wallet.balance = server.credits.startCredit;
        // Clearing lastSign and nextBoxAt makes the check-in and the luck box available again,
        // which the once-a-day and cooldown tests rely on.
        wallet.lastSign = null;
        wallet.nextBoxAt = 0;
        // The app's local ledger starts from the server's balance.
        IoEnabledExposures_2.WonUndoneApproximation().DaysWebsiteIdempotent(server.credits.creditOf(uid));
    }

    /**
     * The tests compare this value with the server's creditOf to show that both sides saw the same
     * change.
     */
    private static long local() {
        return IoEnabledExposures_2.WonUndoneApproximation().AssetPhonesDecigrams();
    }

    /** The credit tab as Home shows it: CreditFragment added to an activity. */
    private CreditFragment openCreditTab() {
        // A bare AppCompatActivity hosts the fragment. commitNow attaches it synchronously, so its
        // view exists on return, and the idle lets work posted during creation run.
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CreditFragment tab = new CreditFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();
        return tab;
    }

    /** The text of the last toast (ToastHelper shows its own view). */
    private static String toastText() {
        // Idles first so that a toast posted to the main looper exists before it is read.
        ShadowLooper.idleMainLooper();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.content_toast_textView)).getText().toString();
    }

    /** The screen's dialog with this tag shows its other control and the button, and the button closes it. */
    private static void assertButtonCloses(FragmentActivity screen, String tag, int other, int button) {
        // This throws if no fragment has the tag, so callers either wait for it first or call this
        // right after the dialog appears.
        View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getView();
        ControlsShowTest.assertShown(dialog.findViewById(other));
        ControlsShowTest.assertShown(dialog.findViewById(button));
        dialog.findViewById(button).performClick();
        // The idle lets the dismissal finish before showing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(showing(screen, tag));
    }

    /**
     * True only while a DialogFragment with the tag has a Dialog that is showing. A missing
     * fragment, a fragment of another type or a dismissed dialog all give false.
     */
    private static boolean showing(FragmentActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                && ((DialogFragment) f).getDialog().isShowing();
    }

    @Test
    public void checkInFromTheTabOnceADay() throws Exception {
        // Read before the tab opens so that the reward can be measured as a difference.
        long before = server.credits.creditOf(uid);
        CreditFragment tab = openCreditTab();
        CreditItemView row = tab.getView().findViewById(R.id.credit_item_check_in);
        row.getTvCreditItemAction().performClick();
        // The server balance, the local ledger and the result dialog each follow the click
        // asynchronously, so each one is awaited in turn.
        SignedInVisitor.waitFor(() -> server.credits.creditOf(uid) > before);
        // For a wallet whose lastSign was cleared in setUp, the reward is taken to be
        // signRewards[0].
        long reward = server.credits.signRewards[0];
        assertEquals(before + reward, server.credits.creditOf(uid));
        SignedInVisitor.waitFor(() -> local() == before + reward);
        SignedInVisitor.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CreditFeedResultDialog);

        // The same day the row refuses a second check-in without asking the server.
        row.getTvCreditItemAction().performClick();
        // The server balance still reading before + reward proves that no second request paid out.
        assertEquals(tab.getString(R.string.credit_cat_wait), toastText());
        assertEquals(before + reward, server.credits.creditOf(uid));
    }

    @Test
    public void luckBoxFromTheTabThenItsCooldown() throws Exception {
        long before = server.credits.creditOf(uid);
        CreditFragment tab = openCreditTab();
        View box = tab.getView().findViewById(R.id.view_coin_box);
        box.performClick();
        // Waiting on the local ledger comes first, then the server is checked directly. For
        // example, a balance of 100 with a boxReward of 10 must reach 110 on both sides.
        SignedInVisitor.waitFor(() -> local() == before + server.credits.boxReward);
        assertEquals(before + server.credits.boxReward, server.credits.creditOf(uid));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CreditResultDialog);

        // The box is masked with the time left until the next opening.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After one simulated second, the countdown and its mask must both be visible.
        TextView rest = tab.getView().findViewById(R.id.tv_coin_box_rest_time);
        assertEquals(View.VISIBLE, rest.getVisibility());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.coin_box_mask).getVisibility());
        // The text is also passed as the failure message. The pattern accepts 58 or 59 before a
        // colon and two digits, so the check holds whether or not a tick has passed.
        assertTrue(rest.getText().toString(), rest.getText().toString().matches(".*5[89]:\\d\\d.*"));

        // A click during the cooldown is refused by the tab with the wait toast, and the server
        // balance stays unchanged.
        box.performClick();
        assertEquals(tab.getString(R.string.credit_cat_wait), toastText());
        assertEquals(before + server.credits.boxReward, server.credits.creditOf(uid));
    }

    /** The lucky-card screen with three cards of this value dealt. */
    private LuckyCardActivity dealtLuckyCard(int value) throws InterruptedException {
        // All three cards carry the same value, so the payout doesn't depend on which card gets
        // picked.
        server.credits.nextCards = Arrays.asList(value, value, value);
        LuckyCardActivity screen = Robolectric.buildActivity(LuckyCardActivity.class).setup().get();
        View startButton = screen.findViewById(R.id.ll_lucky_card_start_btn);
        // The start button turns visible only after the deal comes back, so the returned screen is
        // ready to start.
        SignedInVisitor.waitFor(() -> startButton.getVisibility() == View.VISIBLE);
        return screen;
    }

    /** Start (the cards are shuffled), then the first card once it can be picked. */
    private static void startAndPick(LuckyCardActivity screen, Runnable beforePick) throws InterruptedException {
        // Each poll advances the looper by 500 ms so the shuffle can play out; the first card
        // becomes clickable only after that.
        screen.findViewById(R.id.ll_lucky_card_start_btn).performClick();
        View first = screen.findViewById(R.id.tv_lucky_card_first_card);
        SignedInVisitor.waitFor(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return first.isClickable();
        });
        // beforePick runs once the cards can be picked and before the click, which lets a test
        // change the server's state in that window.
        beforePick.run();
        first.performClick();
    }

    /**
     * Advances the looper by 500 ms on each poll, for dialogs that appear only after animations.
     */
    private static void waitShowing(FragmentActivity screen, String tag) throws InterruptedException {
        SignedInVisitor.waitFor(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return showing(screen, tag);
        });
    }

    @Test
    public void luckyCardRoundWon() throws Exception {
        Credits credits = server.credits;
        long start = credits.creditOf(uid);
        LuckyCardActivity screen = dealtLuckyCard(50);
        startAndPick(screen, () -> { });
        waitShowing(screen, "luckyCardDialogFragment");
        // The balance nets the card's value against cardCost. For example, a start of 100, a value
        // of 50 and a cardCost of 20 give 130, on the server and locally.
        assertEquals(start + 50 - credits.cardCost, credits.creditOf(uid));
        assertEquals(start + 50 - credits.cardCost, local());
    }

    @Test
    public void luckyCardPickRefusedByTheServerInterruptsTheRound() throws Exception {
        Credits credits = server.credits;
        LuckyCardActivity screen = dealtLuckyCard(50);
        // Spent elsewhere meanwhile: the server refuses the pick.
        startAndPick(screen, () -> credits.add(uid, -credits.creditOf(uid)));
        // Draining the balance to zero just before the pick makes the server refuse it, and the
        // interrupt dialog is expected instead of the result dialog.
        waitShowing(screen, "luckyCardInterruptDialogFragment");
        assertEquals(0, credits.creditOf(uid));

        // Closed once, the interrupted round isn't reported again on the next visit.
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("luckyCardInterruptDialogFragment"))
                .getDialog().findViewById(R.id.tv_lucky_card_dialog_get).performClick();
        // After the dialog's get button is clicked, a freshly built LuckyCardActivity must not
        // show the interrupt dialog again.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        LuckyCardActivity again = Robolectric.buildActivity(LuckyCardActivity.class).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(showing(again, "luckyCardInterruptDialogFragment"));
    }

    @Test
    public void luckyCardStartRefusedWhenTheBalanceIsBelowTheCost() throws Exception {
        Credits credits = server.credits;
        LuckyCardActivity screen = dealtLuckyCard(50);
        // Only the local ledger is lowered below cardCost, so the refusal comes from the app's own
        // check while the server still holds startCredit.
        IoEnabledExposures_2.WonUndoneApproximation().DaysWebsiteIdempotent(credits.cardCost - 1);
        screen.findViewById(R.id.ll_lucky_card_start_btn).performClick();
        waitShowing(screen, "luckyCardCreditLimitDialogFragment");
        assertEquals(credits.startCredit, credits.creditOf(uid));
        // Get credits (the credit page) and Close, which closes it.
        assertButtonCloses(screen, "luckyCardCreditLimitDialogFragment", R.id.tv_lucky_card_dialog_get, R.id.tv_lucky_card_dialog_deny);
    }

    @Test
    public void luckyCardDealRefusedForLackOfCredits() throws Exception {
        Credits credits = server.credits;
        // Sets the server balance to cardCost - 1 by adding the difference. For example, a balance
        // of 100 with a cardCost of 20 adds -81 to reach 19.
        credits.add(uid, credits.cardCost - 1 - credits.creditOf(uid));
        IoEnabledExposures_2.WonUndoneApproximation().DaysWebsiteIdempotent(credits.creditOf(uid));
        LuckyCardActivity screen = Robolectric.buildActivity(LuckyCardActivity.class).setup().get();
        View retry = screen.findViewById(R.id.ll_lucky_card_start_retry_btn);
        // With too few credits the screen shows the retry button in place of start, and neither
        // balance changes.
        SignedInVisitor.waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_lucky_card_start_btn).getVisibility());
        assertEquals(credits.cardCost - 1, credits.creditOf(uid));
        assertEquals(credits.cardCost - 1, local());
    }

    /** The spin page after a rewarded video: what its close hands on (no ad network here). */
    private TurntableView spinAfterVideo(boolean rewarded) throws Exception {
        TurntableActivity screen = Robolectric.buildActivity(TurntableActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The screen's first fragment is taken to be the SpinFragment.
        SpinFragment spin = (SpinFragment) screen.getSupportFragmentManager().getFragments().get(0);
        SpinRequest request = new SpinRequest();
        request.done = rewarded;
        // requestSpinResult is private, so it is invoked through reflection with the request's
        // done flag taken from rewarded. The dialog tagged "dialog" is awaited before the wheel is
        // returned.
        Method afterVideo = SpinFragment.class.getDeclaredMethod("requestSpinResult", android.content.Context.class, SpinRequest.class);
        afterVideo.setAccessible(true);
        afterVideo.invoke(spin, screen, request);
        waitShowing(screen, "dialog");
        return spin.getView().findViewById(R.id.turntable);
    }

    @Test
    public void spinStopsOnTheServersPrize() throws Exception {
        long before = server.credits.creditOf(uid);
        // Fixing the server's pick makes the stopping angle predictable.
        server.credits.nextWheelPrize = 150;
        TurntableView wheel = spinAfterVideo(true);
        assertEquals(before + 150, server.credits.creditOf(uid));
        assertEquals(before + 150, local());
        List<Integer> slots = wheel.getData();
        float sector = 360 / slots.size();
        // The resting angle mod 360 must equal (size - index) sectors. For example, with 8 slots
        // each sector is 45, and a prize at index 2 gives 270 degrees.
        assertEquals((slots.size() - slots.indexOf(150)) * sector, wheel.getRotation() % 360, 0.01);
        // Its result dialog: a close control and Got it, which closes it.
        assertButtonCloses((FragmentActivity) wheel.getContext(), "dialog", R.id.iv_dialog_close, R.id.cv_got_it);
    }

    @Test
    public void spinVideoClosedEarlyOffersToTryAgain() throws Exception {
        TurntableActivity screen = Robolectric.buildActivity(TurntableActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        SpinFragment spin = (SpinFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // showUnRewardDialog is called through reflection to follow the path taken when the video
        // closes early. Its dialog shows the deny text and try again, and try again closes it.
        Method closedEarly = SpinFragment.class.getDeclaredMethod("showUnRewardDialog");
        closedEarly.setAccessible(true);
        closedEarly.invoke(spin);
        ShadowLooper.idleMainLooper();
        assertButtonCloses(screen, "dialog", R.id.tv_un_reward_deny, R.id.sd_try_again);
    }

    @Test
    public void spinRefusedByTheServerStopsOnNothing() throws Exception {
        long before = server.credits.creditOf(uid);
        // With done set to false the server pays nothing, and the wheel must stop on the slot
        // holding 0 by the same angle rule as the prize test.
        TurntableView wheel = spinAfterVideo(false);
        assertEquals(before, server.credits.creditOf(uid));
        assertEquals(before, local());
        List<Integer> slots = wheel.getData();
        float sector = 360 / slots.size();
        assertEquals((slots.size() - slots.indexOf(0)) * sector, wheel.getRotation() % 360, 0.01);
    }
}
