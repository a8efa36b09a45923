/*
 * Tests PurchaseNativeActivity through an ActivityController that setUp builds fresh for each test
 * and tearDown destroys, with a visitor signed in and the StubServer supplying products, credits
 * and orders. openCards creates the screen and waits until its grid holds one card per server
 * product. The tests then tap a card and read either the error panel or the server's balance and
 * order list. For the paid case, the billing helper singleton's private billingClient field is
 * swapped by reflection for FakePlay and restored afterwards. The purchase itself is then pushed
 * into the helper's onPurchasesUpdated.
 */
package com.torneria.freecall.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.torneria.freecall.R;
import com.torneria.freecall.common.billing.SizeSwahiliIncorrect_2;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

import java.util.Collections;

/**
 * The buy-credits screen against the stand-in server: its cards come from pay/products; with no Play
 * Store a tapped card ends unpaid with the screen's message; a purchase the test hands to the billing
 * listener is credited once by pay/goo_iap and shows in the order list.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PurchaseScreenTest {

    private StubServer server;
    private String uid;
    /**
     * Only built in setUp; openCards runs setup, and tearDown then takes it through pause, stop
     * and destroy.
     */
    private ActivityController<PurchaseNativeActivity> controller;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        uid = SignedInVisitor.signIn();
        controller = Robolectric.buildActivity(PurchaseNativeActivity.class);
    }

    @After
    public void tearDown() {
        // Finishes the lifecycle, so each test's activity is destroyed before the next test builds
        // its own.
        controller.pause().stop().destroy();
    }

    private GridView openCards() throws Exception {
        // setup runs create, start and resume; the products arrive asynchronously after that,
        // hence the wait below.
        PurchaseNativeActivity activity = controller.setup().get();
        GridView grid = activity.findViewById(R.id.purchase_grid_view);
        // Waits until the adapter exists and its count equals the server's product count, so a
        // half-loaded grid is never used.
        SignedInVisitor.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == server.purchases.products.size());
        return grid;
    }

    /** Taps the first card and waits for the unpaid end (no Play Store here). */
    private void tapFirstCardUnpaid(GridView grid) throws Exception {
        grid.performItemClick(null, 0, 0);
        View error = controller.get().findViewById(R.id.rl_purchase_error_notify);
        // The error panel becoming visible is the only end signal this helper waits for.
        SignedInVisitor.waitFor(() -> error.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theCardsAreTheServerProducts() throws Exception {
        GridView grid = openCards();

        // Adapter items are ProductOrderBean objects, so position 0 is expected to be credit_1000.
        assertEquals("credit_1000", ((com.torneria.freecall.purchase.bean.ProductOrderBean) grid.getAdapter().getItem(0)).getProductId());
        // Loaded: the load error's image and Retry stay hidden.
        assertEquals(View.GONE, controller.get().findViewById(R.id.rl_error).getVisibility());
    }

    @Test
    public void aCardTappedWithNoPlayStoreEndsUnpaidAndCreditsNothing() throws Exception {
        long before = server.credits.creditOf(uid);
        int orders = server.purchases.ordersOf(uid).size();
        tapFirstCardUnpaid(openCards());

        assertEquals(controller.get().getString(R.string.purchase_failed_unpaid),
                ((TextView) controller.get().findViewById(R.id.tv_error)).getText().toString());
        assertEquals(before, server.credits.creditOf(uid));
        assertEquals(orders, server.purchases.ordersOf(uid).size());
    }

    /**
     * The Play side of a paid purchase, for that test only: a connected billing client that answers
     * the product's details and records what the app acknowledges and consumes.
     */
    static final class FakePlay extends com.android.billingclient.api.BillingClient {
        /**
         * Tokens seen by acknowledgePurchase and consumeAsync; the paid test checks both for
         * iap-token-1.
         */
        final java.util.Set<String> acknowledged = new java.util.HashSet<>();
        final java.util.Set<String> consumed = new java.util.HashSet<>();
        /**
         * Response code 0 is the billing OK code; every stubbed call answers with this one result.
         */
        private final BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();

        /**
         * 2 is the billing client's CONNECTED state, so the helper treats this client as
         * connected.
         */
        @Override public int getConnectionState() { return 2; }
        @Override public BillingResult isFeatureSupported(String feature) { return ok; }
        @Override public BillingResult launchBillingFlow(android.app.Activity activity, com.android.billingclient.api.BillingFlowParams params) { return ok; }
        @Override public Purchase.PurchasesResult queryPurchases(String type) { return new Purchase.PurchasesResult(ok, new java.util.ArrayList<>()); }
        /**
         * Records the token, then answers OK on the calling thread, so the app's acknowledge
         * callback runs at once.
         */
        @Override public void acknowledgePurchase(com.android.billingclient.api.AcknowledgePurchaseParams params, com.android.billingclient.api.AcknowledgePurchaseResponseListener listener) {
            acknowledged.add(params.getPurchaseToken());
            listener.onAcknowledgePurchaseResponse(ok);
        }
        /**
         * Same pattern as acknowledge: the token is recorded and OK is returned along with it.
         */
        @Override public void consumeAsync(com.android.billingclient.api.ConsumeParams params, com.android.billingclient.api.ConsumeResponseListener listener) {
            consumed.add(params.getPurchaseToken());
            listener.onConsumeResponse(ok, params.getPurchaseToken());
        }
        @Override public void endConnection() { }
        @Override public void launchPriceChangeConfirmationFlow(android.app.Activity a, com.android.billingclient.api.PriceChangeFlowParams p, com.android.billingclient.api.PriceChangeConfirmationListener l) { }
        @Override public void queryPurchaseHistoryAsync(String type, com.android.billingclient.api.PurchaseHistoryResponseListener l) { }
        @Override public void queryPurchasesAsync(String type, com.android.billingclient.api.PurchasesResponseListener l) { }
        /**
         * Answers with one in-app SkuDetails built from the first requested sku at a fixed price,
         * so whichever product the app asks for comes back; a JSON error becomes an
         * AssertionError.
         */
        @Override public void querySkuDetailsAsync(com.android.billingclient.api.SkuDetailsParams params, com.android.billingclient.api.SkuDetailsResponseListener listener) {
            try {
                listener.onSkuDetailsResponse(ok, Collections.singletonList(new com.android.billingclient.api.SkuDetails(
                        "{\"productId\":\"" + params.getSkusList().get(0) + "\",\"type\":\"inapp\",\"price\":\"$0.99\","
                                + "\"price_amount_micros\":990000,\"price_currency_code\":\"USD\"}")));
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
        }
        /**
         * Setup completes at once with OK, so any connection attempt the app makes succeeds right
         * away.
         */
        @Override public void startConnection(com.android.billingclient.api.BillingClientStateListener listener) { listener.onBillingSetupFinished(ok); }
        @Override public boolean isReady() { return true; }
    }

    @Test
    public void aPaidPurchaseIsCreditedOnceAndListed() throws Exception {
        GridView grid = openCards();
        FakePlay play = new FakePlay();
        // billingClient is private, so it is read and replaced by reflection on the helper
        // instance returned by IdiomFunnelParameters.
        java.lang.reflect.Field client = SizeSwahiliIncorrect_2.class.getDeclaredField("billingClient");
        client.setAccessible(true);
        Object realClient = client.get(SizeSwahiliIncorrect_2.IdiomFunnelParameters());
        client.set(SizeSwahiliIncorrect_2.IdiomFunnelParameters(), play);
        // try/finally restores the original client even when an assertion inside the test fails.
        try {
            handInAPaidPurchase(grid, play);
        } finally {
            // The process-wide billing helper gets its own client back, not connected.
            client.set(SizeSwahiliIncorrect_2.IdiomFunnelParameters(), realClient);
            // isConnected is cleared as well, so the helper's connected flag matches the restored
            // client.
            java.lang.reflect.Field connected = SizeSwahiliIncorrect_2.class.getDeclaredField("isConnected");
            connected.setAccessible(true);
            connected.set(SizeSwahiliIncorrect_2.IdiomFunnelParameters(), false);
        }
    }

    private void handInAPaidPurchase(GridView grid, FakePlay play) throws Exception {
        // The tap opens the purchase flow; the test hands in the paid purchase as Play would.
        grid.performItemClick(null, 0, 0);
        // The snapshot is taken after the tap, so only the purchase handed in below can change the
        // balance.
        long before = server.credits.creditOf(uid);
        int orders = server.purchases.ordersOf(uid).size();
        // The server is told that iap-token-1 is a valid purchase of credit_1000 before the app
        // sends that token.
        server.purchases.playPurchase("iap-token-1", "credit_1000");
        // acknowledged is false in the JSON, and the test later checks that FakePlay saw an
        // acknowledge for this token.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.2\",\"packageName\":\"" + controller.get().getPackageName()
                + "\",\"productId\":\"credit_1000\",\"purchaseTime\":1,\"purchaseState\":0,"
                + "\"purchaseToken\":\"iap-token-1\",\"acknowledged\":false}", "sig");
        BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();

        // Calls the helper's purchase listener directly with OK and the single purchase; from here
        // the app's handling reaches both the server and FakePlay.
        SizeSwahiliIncorrect_2.IdiomFunnelParameters().onPurchasesUpdated(ok, Collections.singletonList(purchase));
        // Waits for exactly one new order, then checks the balance rose by 1000, the credits of
        // credit_1000.
        SignedInVisitor.waitFor(() -> server.purchases.ordersOf(uid).size() == orders + 1);
        assertEquals(before + 1000, server.credits.creditOf(uid));
        // Consumption is waited for separately because it can land after the server's credit;
        // acknowledgement is then only asserted.
        SignedInVisitor.waitFor(() -> play.consumed.contains("iap-token-1"));
        assertTrue(play.acknowledged.contains("iap-token-1"));

        // The same purchase again: the server refuses the used token and adds nothing.
        SizeSwahiliIncorrect_2.IdiomFunnelParameters().onPurchasesUpdated(ok, Collections.singletonList(purchase));
        // A refused repeat sends no signal, so the test waits a fixed 2000 ms by polling the clock
        // through waitFor, then checks that nothing changed.
        long settled = System.currentTimeMillis() + 2000;
        SignedInVisitor.waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(before + 1000, server.credits.creditOf(uid));
        assertEquals(orders + 1, server.purchases.ordersOf(uid).size());

        // A new order history screen is built; its list must grow to exactly one row more than
        // before.
        PurchaseOrdersActivity orderList = Robolectric.buildActivity(PurchaseOrdersActivity.class).setup().get();
        RecyclerView list = orderList.findViewById(R.id.recycler_purchase_history);
        SignedInVisitor.waitFor(() -> list.getAdapter().getItemCount() == orders + 1);
    }
}
