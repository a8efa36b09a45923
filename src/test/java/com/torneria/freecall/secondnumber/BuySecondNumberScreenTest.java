/*
 * Taps through BuySecondNumberActivity under Robolectric against the StubServer, then checks both
 * the pages shown and the server's credits and owned numbers. The activity swaps pages inside
 * buy_second_fragment_container, and page reads whichever one is current. tapRow waits for a page
 * of a given class to list rows, lays the list out and clicks row 0, and firstPlan chains the
 * region and number pages into the plans page. buyFirstNumberWithCredits clicks the first plan's
 * credit price, and tapConfirm presses the confirm dialog, which lands on BuyResultInfoFragment,
 * whose result_type and is_buy_credit arguments the tests read. readAndTap checks the result
 * page's layout, then presses its button.
 */
package com.torneria.freecall.secondnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.secondnumber.fragment.BuyResultInfoFragment;
import com.torneria.freecall.secondnumber.fragment.BuySelectDetailFragment;
import com.torneria.freecall.secondnumber.fragment.BuySelectNumberFragment;
import com.torneria.freecall.secondnumber.fragment.BuySelectRegionFragment;
import com.torneria.freecall.start.ControlsShowTest;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;
import com.torneria.freecall.welcome.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

/**
 * The buy-number screen against the stand-in server: region, number, plan, the credits confirm
 * dialog and the result page, as a user taps through them; a plan's money price ends unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BuySecondNumberScreenTest {

    private StubServer server;
    private String uid;
    /**
     * Built in setUp but created only by each test's setup() call, after the test has set the
     * server's credits, so the screen's first requests see that state; tearDown destroys it.
     */
    private ActivityController<BuySecondNumberActivity> controller;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        uid = SignedInVisitor.signIn();
        controller = Robolectric.buildActivity(BuySecondNumberActivity.class);
    }

    @After
    public void tearDown() {
        // Destroying the screen clears its view models, which leave the number manager's lists.
        controller.pause().stop().destroy();
    }

    private static Fragment page(BuySecondNumberActivity activity) {
        // Null until the activity has put a page in the container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.buy_second_fragment_container);
    }

    private static void tapRow(BuySecondNumberActivity activity, Class<?> pageClass, int listId) throws Exception {
        // The page swap and the list's filling are both asynchronous, so the test waits for the
        // right page class, its view and at least one row.
        SignedInVisitor.waitFor(() -> pageClass.isInstance(page(activity)) && page(activity).getView() != null
                && ((RecyclerView) page(activity).getView().findViewById(listId)).getAdapter().getItemCount() > 0);
        RecyclerView list = page(activity).getView().findViewById(listId);
        // A fixed 1080×1920 measure and layout gives the list laid-out holders; without a layout
        // pass, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** The user's number on the server whose digits end with the shown ones, or null. */
    private com.torneria.freecall.stubserver.Numbers.Owned owned(String digits) {
        // The match is by suffix because the caller passes digits read from the screen. For
        // example, "+14165550103" ends with "4165550103".
        for (com.torneria.freecall.stubserver.Numbers.Owned o : server.numbers.ownedBy(uid)) {
            if (o.number.endsWith(digits)) {
                return o;
            }
        }
        // Null when nothing matches; the renewal test dereferences the result without a check.
        return null;
    }

    /** Taps the first region and number; returns the first plan's row. */
    private static View firstPlan(BuySecondNumberActivity activity) throws Exception {
        tapRow(activity, BuySelectRegionFragment.class, R.id.recycler_view_buy_select_region);
        tapRow(activity, BuySelectNumberFragment.class, R.id.recycler_view_buy_select_number);
        return shownPlan(activity);
    }

    /** Waits for the plans page to list its plans; returns the first plan's row. */
    private static View shownPlan(BuySecondNumberActivity activity) throws Exception {
        // Plans are child views added to ll_buy_sec_container, not rows of a RecyclerView, so the
        // wait counts children.
        SignedInVisitor.waitFor(() -> page(activity) instanceof BuySelectDetailFragment && page(activity).getView() != null
                && ((ViewGroup) page(activity).getView().findViewById(R.id.ll_buy_sec_container)).getChildCount() > 0);
        return ((ViewGroup) page(activity).getView().findViewById(R.id.ll_buy_sec_container)).getChildAt(0);
    }

    /** Taps the credits confirm dialog's button, which shows with its word, and waits for the result page. */
    private static void tapConfirm(BuySecondNumberActivity activity, String tag) throws Exception {
        // The tag differs by flow: "buy_confirm" for a first purchase, "renewal_confirm" for a
        // renewal.
        SignedInVisitor.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
        // Runs pending main-looper work so the dialog is laid out before its height and visibility
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup buy = dialog.findViewById(R.id.fl_start_buy_btn);
        TextView word = dialog.findViewById(R.id.tv_start_buy_btn);
        // The button must be visible with a real height, and its word must be a direct child with
        // text, not an empty or detached label.
        assertTrue(buy.isShown() && buy.getHeight() > 0 && word.getParent() == buy && word.getText().length() > 0);
        buy.performClick();
        // A credit purchase ends on the result page whether it succeeds or fails.
        SignedInVisitor.waitFor(() -> page(activity) instanceof BuyResultInfoFragment);
    }

    /** The result page reads down: its title, then the number or the reason, then its 48 dp button with its word, which is tapped. */
    private static void readAndTap(BuySecondNumberActivity activity, int detailId, int buttonId) {
        // Runs pending work so the result page's views are laid out before positions are compared.
        shadowOf(Looper.getMainLooper()).idle();
        View result = page(activity).getView();
        View title = result.findViewById(R.id.tv_purchase_result);
        View detail = result.findViewById(detailId);
        View button = result.findViewById(buttonId);
        for (View shown : new View[]{title, detail, button}) {
            ControlsShowTest.assertShown(shown);
        }
        // Each view's bottom is at or above the next one's top, so title, detail and button read
        // down without overlap.
        assertTrue(title.getBottom() <= detail.getTop() && detail.getBottom() <= button.getTop());
        // 48 dp is converted to pixels with the display density, allowing 1 px either way. For
        // example, at density 2.0 the height must be 95 to 97.
        assertEquals(48 * activity.getResources().getDisplayMetrics().density, button.getHeight(), 1);
        button.performClick();
        // Runs the click's effects, such as finishing or a page change, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps through to the result page, paying the first plan in credits; returns the number bought. */
    private String buyFirstNumberWithCredits(BuySecondNumberActivity activity) throws Exception {
        View plan = firstPlan(activity);
        // Read before the price is tapped, because the page is replaced by the result page.
        String shown = ((TextView) page(activity).getView().findViewById(R.id.tv_sec_num_detail_num)).getText().toString();
        plan.findViewById(R.id.num_price_detail_credit).performClick();
        tapConfirm(activity, "buy_confirm");
        // Keeps digits only, so a formatted number such as "+1 416-555-0103" becomes "14165550103"
        // for owned() to match.
        return shown.replaceAll("[^0-9]", "");
    }

    @Test
    public void aNumbersMoneyPriceOnAFreshStartEndsUnpaidOnTheFailurePage() throws Exception {
        // The app's start (its launcher screen) sets up billing; Play Billing is not available here.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Counted before the screen opens, so the last assertion proves no number was added.
        int owned = server.numbers.ownedBy(uid).size();
        BuySecondNumberActivity activity = controller.setup().get();

        firstPlan(activity).findViewById(R.id.num_price_detail_money).performClick();

        SignedInVisitor.waitFor(() -> page(activity) instanceof BuyResultInfoFragment);
        // The money price leads to a result with is_buy_credit false and result_type false.
        assertFalse(page(activity).requireArguments().getBoolean("is_buy_credit"));
        assertFalse(page(activity).requireArguments().getBoolean("result_type"));
        assertEquals(owned, server.numbers.ownedBy(uid).size());
    }

    @Test
    public void buyingANumberWithCreditsTakesTheCreditsAndGivesTheNumber() throws Exception {
        // 1000 credits covers the 500-credit first plan.
        server.credits.add(uid, 1000);
        long before = server.credits.creditOf(uid);
        int owned = server.numbers.ownedBy(uid).size();
        BuySecondNumberActivity activity = controller.setup().get();

        String digits = buyFirstNumberWithCredits(activity);

        assertTrue(page(activity).requireArguments().getBoolean("result_type"));
        readAndTap(activity, R.id.tv_buy_success_sce_num, R.id.tv_purchase_done_btn);
        assertTrue(activity.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The first plan costs 500, and nothing else changed the balance.
        assertEquals(before - 500, server.credits.creditOf(uid));
        assertEquals(owned + 1, server.numbers.ownedBy(uid).size());
        assertFalse(digits.isEmpty());
        assertTrue(owned(digits) != null);
    }

    @Test
    public void tooFewCreditsEndOnTheFailurePageWithNothingBought() throws Exception {
        // Adding the negative of the balance leaves exactly zero; a balance of 700 gets -700.
        server.credits.add(uid, -server.credits.creditOf(uid));
        int owned = server.numbers.ownedBy(uid).size();
        BuySecondNumberActivity activity = controller.setup().get();

        buyFirstNumberWithCredits(activity);

        assertFalse(page(activity).requireArguments().getBoolean("result_type"));
        // The failed purchase took nothing from the zero balance.
        assertEquals(0, server.credits.creditOf(uid));
        assertEquals(owned, server.numbers.ownedBy(uid).size());
        // OK leads back to the plans.
        readAndTap(activity, R.id.tv_purchase_fail_desc, R.id.tv_purchase_result_btn);
        SignedInVisitor.waitFor(() -> page(activity) instanceof BuySelectDetailFragment);
    }

    @Test
    public void renewingFromTheNumberSettingsAddsThePlanToTheExpiry() throws Exception {
        server.credits.add(uid, 1000);
        long before = server.credits.creditOf(uid);
        com.torneria.freecall.stubserver.Numbers.Owned owned = owned(buyFirstNumberWithCredits(controller.setup().get()));
        // The server keeps the expiry in milliseconds, and the bean below takes seconds, hence the
        // division by 1000.
        long expiry = owned.expireTime;
        com.torneria.freecall.secondnumber.bean.OwnNumberBean bean = new com.torneria.freecall.secondnumber.bean.OwnNumberBean();
        bean.phoneNumber = owned.number;
        bean.expireTime = expiry / 1000;

        // The settings screen of the number opens the buy flow at the plans, as a renewal.
        SecNumManageActivity manage = Robolectric.buildActivity(SecNumManageActivity.class,
                new android.content.Intent().putExtra("extra_key_sec_number_do", bean)).setup().get();
        // The settings screen only starts an intent; the test builds the buy screen from it by
        // hand on the next lines.
        manage.findViewById(R.id.fl_start_buy_btn).performClick();
        android.content.Intent renewal = org.robolectric.Shadows.shadowOf(manage).getNextStartedActivity();
        // A separate controller for the renewal screen, which opens at the plans, so shownPlan is
        // used without tapping a region or number.
        ActivityController<BuySecondNumberActivity> renewing = Robolectric.buildActivity(BuySecondNumberActivity.class, renewal);
        BuySecondNumberActivity activity = renewing.setup().get();
        shownPlan(activity).findViewById(R.id.num_price_detail_credit).performClick();
        tapConfirm(activity, "renewal_confirm");
        boolean renewed = page(activity).requireArguments().getBoolean("result_type");
        // Destroyed here because tearDown only destroys controller.
        renewing.pause().stop().destroy();

        assertTrue(renewed);
        // 30 days in milliseconds is 2,592,000,000. That is past the int range, so the L suffix
        // keeps the product from overflowing.
        assertEquals(expiry + 30L * 24 * 3600 * 1000, owned.expireTime);
        // 1000 in all: 500 for the purchase and 500 for the renewal.
        assertEquals(before - 1000, server.credits.creditOf(uid));
    }
}
