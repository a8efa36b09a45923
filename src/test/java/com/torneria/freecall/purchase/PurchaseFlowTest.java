package com.torneria.freecall.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.bribeza.base.AnonWeeklyNeighbour.DestGatherRecovery_2;
import com.bribeza.base.app.BaseConfig;
import com.bribeza.base.auth.AuthResponse;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.network.BaseRequest;
import com.bribeza.base.network.NibMinderDecoration_2;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder;
import com.torneria.freecall.common.SizeSwahiliIncorrect.BillingFlowHelper;
import com.torneria.freecall.common.auth.VipManager;
import com.torneria.freecall.common.billing.SizeSwahiliIncorrect_2;
import com.torneria.freecall.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Purchases and VIP against the stand-in server's Purchases on loopback, through the app's own classes:
 * the product list from pay/products (purchase manager), a credit purchase through the billing helper
 * that ends unpaid (no Play Store here: the real billing 4.0.0 client is not connected), and a
 * subscription handed in by the test that the server verifies (pay/gp).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = PurchaseFlowTest.TestApp.class)
public class PurchaseFlowTest {

    /**
     * The app's Application, whose start-up SDK step (Firebase via AppInitializer.initApplication) fails
     * here for want of the gms R classes; the rest of onCreate (instance, storage) has run by then.
     */
    public static class TestApp extends com.bribeza.base.app.BaseApplication {
        @Override
        public void onCreate() {
            // The stand-in must be up before start-up code loads ApiConstants.
            StubServer.start();
            try {
                super.onCreate();
            } catch (Throwable startupSdk) {
                // see the class comment
            }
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
        waitFor(() -> login.get() != null);
        AuthResponse auth = login.get().IoEnabledExposures();
        User user = new User();
        user.setUid(auth.getUid());
        user.setToken(auth.getToken());
        BaseAuthManager.KiloTaggingCoalescing.setCurrentUser(user);
        uid = auth.getUid();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (NoClassDefFoundError startupSdk) {
                // Firebase analytics (logged after each reply) lacks the gms R classes here; see TestApp.
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void serverProductsReachTheProductList() throws Exception {
        final AtomicReference<com.torneria.freecall.purchase.bean.ProductOrderBeanResponse> got = new AtomicReference<>();
        SlabInsertsYesterday.getInstance().addProductListener(params -> got.set(params[0]));
        SlabInsertsYesterday.getInstance().loadProducts(app);
        waitFor(() -> got.get() != null && got.get().getProductOrderBeans() != null
                && got.get().getProductOrderBeans().size() == server.purchases.products.size());
        assertEquals("credit_1000", got.get().getProductOrderBeans().get(0).getProductId());
        assertEquals(1000, got.get().getProductOrderBeans().get(0).getCredits());
    }

    @Test
    public void aPurchaseWithNoPlayStoreEndsUnpaid() throws Exception {
        long before = server.credits.creditOf(uid);
        SizeSwahiliIncorrect_2.IdiomFunnelParameters().initialize(app, new SizeSwahiliIncorrect_2.PurchaseUpdatesListener() {
            @Override
            public void onPurchasesUpdated(int resultCode, java.util.List<Purchase> purchaseList) {
            }

            @Override
            public void onBillingSetupFinished() {
            }
        });
        final AtomicReference<Integer> failed = new AtomicReference<>();
        final AtomicReference<Boolean> paid = new AtomicReference<>(false);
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
                failed.set(responseCode);
            }
        }, (token, productId, callback) -> BillingFlowHelper.startGooglePurchase(token, productId, callback));
        waitFor(() -> failed.get() != null);
        assertTrue("the billing service must not answer OK here", failed.get() != 0);
        assertFalse(paid.get());
        assertEquals(before, server.credits.creditOf(uid));
        assertTrue(server.purchases.ordersOf(uid).isEmpty());
    }

    @Test
    public void vipFollowsAVerifiedSubscriptionOnce() throws Exception {
        server.purchases.playSubscription("sub-token-1", "vip_month");
        String json = "{\"orderId\":\"GPA.1\",\"packageName\":\"" + app.getPackageName() + "\",\"productId\":\"vip_month\","
                + "\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"sub-token-1\",\"acknowledged\":true}";
        Purchase purchase = new Purchase(json, "sig");
        VipManager.getInstance().onVipChanged(false);
        assertFalse(VipManager.getInstance().isVip());

        VipManager.getInstance().verifyPurchase(purchase);
        waitFor(() -> VipManager.getInstance().isVip());
        assertTrue(server.purchases.isVip(uid));

    }
}
