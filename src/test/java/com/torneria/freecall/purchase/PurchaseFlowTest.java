/*
 * Runs three Robolectric tests against a local StubServer, with a visitor signed in before each
 * one. Each test drives a process-wide app object (the product loader, the billing helper,
 * VipManager) and then polls with SignedInVisitor.waitFor until the asynchronous result arrives.
 * It checks that result against the server's own records of products, credits, orders and VIP
 * state, read through the server handle and the uid that setUp keeps.
 */
package com.torneria.freecall.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.billingclient.api.Purchase;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.SizeSwahiliIncorrect.BillingFlowHelper;
import com.torneria.freecall.common.auth.VipManager;
import com.torneria.freecall.common.billing.SizeSwahiliIncorrect_2;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Purchases and VIP against the stand-in server's Purchases on loopback, through the app's own classes:
 * the product list from pay/products (purchase manager), a credit purchase through the billing helper
 * that ends unpaid (no Play Store here: the real billing 4.0.0 client is not connected), and a
 * subscription handed in by the test that the server verifies (pay/gp).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PurchaseFlowTest {

    /**
     * Handle on the running server; its purchases and credits fields are what the assertions
     * compare the app's results with.
     */
    private StubServer server;
    private Application app;
    private String uid;

    @BeforeClass
    public static void startServer() {
        // Up before the app's start loads ApiConstants.
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // startServer throws its result away, so each test takes the handle here.
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // Every test starts signed in as a visitor; the returned uid keys each server lookup
        // below.
        uid = SignedInVisitor.signIn();
    }

    @Test
    public void serverProductsReachTheProductList() throws Exception {
        final AtomicReference<com.torneria.freecall.purchase.bean.ProductOrderBeanResponse> got = new AtomicReference<>();
        // The listener gets a varargs array and keeps only its first element; it overwrites on
        // every callback, so the wait below always checks the latest response.
        SlabInsertsYesterday.getInstance().addProductListener(params -> got.set(params[0]));
        SlabInsertsYesterday.getInstance().loadProducts(app);
        // The wait ends only once the list size equals the server's product count, so an empty or
        // partial response keeps polling instead of failing.
        SignedInVisitor.waitFor(() -> got.get() != null && got.get().getProductOrderBeans() != null
                && got.get().getProductOrderBeans().size() == server.purchases.products.size());
        // Position 0 is expected to be the server's first product, credit_1000, worth 1000
        // credits.
        assertEquals("credit_1000", got.get().getProductOrderBeans().get(0).getProductId());
        assertEquals(1000, got.get().getProductOrderBeans().get(0).getCredits());
    }

    @Test
    public void aPurchaseWithNoPlayStoreEndsUnpaid() throws Exception {
        // Balance and order count before the attempt, so the end can show nothing was credited or
        // recorded.
        long before = server.credits.creditOf(uid);
        int orders = server.purchases.ordersOf(uid).size();
        // The helper is initialized with a listener that does nothing; this test reads the outcome
        // only from the purchase callback below.
        SizeSwahiliIncorrect_2.IdiomFunnelParameters().initialize(app, new SizeSwahiliIncorrect_2.PurchaseUpdatesListener() {
            @Override
            public void onPurchasesUpdated(int resultCode, java.util.List<Purchase> purchaseList) {
            }

            @Override
            public void onBillingSetupFinished() {
            }
        });
        // Stays null until the failure callback runs; the wait below uses that as the end signal.
        final AtomicReference<Integer> failed = new AtomicReference<>();
        final AtomicReference<Boolean> paid = new AtomicReference<>(false);
        // The last argument forwards to startGooglePurchase unchanged, so the helper's own
        // purchase start runs with its token, product and callback.
        BillingFlowHelper.showGpPurchaseDialog(null, "credit_1000", new SizeSwahiliIncorrect_2.SlabInsertsYesterday() {
            @Override
            public void IoEnabledExposures(int responseCode) {
            }

            @Override
            public void PickSpecialBaselines(int responseCode, String purchaseToken, com.torneria.freecall.common.billing.DestGatherRecovery_2 data) {
                paid.set(true);
            }

            @Override
            public void ChewaSymbolsDependency() {
            }

            @Override
            public void KiloTaggingCoalescing(int responseCode) {
                // Failure callback: stores the response code, which ends the wait.
                failed.set(responseCode);
            }
        }, (token, productId, callback) -> BillingFlowHelper.startGooglePurchase(token, productId, callback));
        SignedInVisitor.waitFor(() -> failed.get() != null);
        // Response code 0 is the billing OK code; any other value counts as the expected failure.
        assertTrue("the billing service must not answer OK here", failed.get() != 0);
        assertFalse(paid.get());
        assertEquals(before, server.credits.creditOf(uid));
        assertEquals(orders, server.purchases.ordersOf(uid).size());
    }

    @Test
    public void vipFollowsAVerifiedSubscriptionOnce() throws Exception {
        // The server is told about token sub-token-1 for vip_month before the app sends the same
        // token for verification.
        server.purchases.playSubscription("sub-token-1", "vip_month");
        // packageName comes from the app itself; productId and purchaseToken match the
        // subscription registered above.
        String json = "{\"orderId\":\"GPA.1\",\"packageName\":\"" + app.getPackageName() + "\",\"productId\":\"vip_month\","
                + "\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"sub-token-1\",\"acknowledged\":true}";
        Purchase purchase = new Purchase(json, "sig");
        // VipManager keeps its state across tests through getInstance, so VIP is forced off and
        // checked before the verification.
        VipManager.getInstance().onVipChanged(false);
        assertFalse(VipManager.getInstance().isVip());

        // verifyPurchase answers asynchronously, hence the wait; the server is then checked as
        // well, so client and server must agree.
        VipManager.getInstance().verifyPurchase(purchase);
        SignedInVisitor.waitFor(() -> VipManager.getInstance().isVip());
        assertTrue(server.purchases.isVip(uid));

    }
}
