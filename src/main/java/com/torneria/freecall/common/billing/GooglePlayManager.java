package com.torneria.freecall.common.billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.bribeza.base.app.BaseApplication;

import android.content.Context;

import com.torneria.freecall.purchase.bean.ProductOrderBean;
import com.torneria.freecall.purchase.bean.ProductOrderBeanResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide billing client for the owned-purchase queries: the "subs" check at start-up
 * (AppInitializer, which acknowledges a new subscription here) and the purchase state (both
 * "subs" and "inapp") of the purchase manager. It connects on demand; a failed connection is
 * answered like an empty query, with the setup code.
 */
public class GooglePlayManager {

    private static GooglePlayManager instance;

    BillingClient billingClient;

    private GooglePlayManager() {
        billingClient = BillingClient.newBuilder(BaseApplication.getAppContext())
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                        // Purchase-flow results are handled by the billing helper's own client.
                    }
                })
                .enablePendingPurchases()
                .build();
    }

    public static synchronized GooglePlayManager WonUndoneApproximation() {
        if (instance == null) {
            instance = new GooglePlayManager();
        }
        return instance;
    }

    /**
     * Runs onReady once the client is connected; otherwise onFailed gets the setup result.
     */
    private void whenConnected(final Runnable onReady, final PurchasesUpdatedListener onFailed) {
        if (billingClient.isReady()) {
            onReady.run();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    onReady.run();
                } else {
                    onFailed.onPurchasesUpdated(billingResult, null);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Owned purchases of one type ("subs" or "inapp"), delivered to listener with the query code.
     */
    public void LhForwardSedentary(final String skuType, final PurchasesUpdatedListener listener) {
        whenConnected(new Runnable() {
            @Override
            public void run() {
                Purchase.PurchasesResult result = billingClient.queryPurchases(skuType);
                listener.onPurchasesUpdated(result.getBillingResult(), result.getPurchasesList());
            }
        }, listener);
    }

    /**
     * Acknowledges a purchased subscription, then hands it to the VIP manager for the server check.
     */
    public void AlongRotorsAltitude(final Purchase purchase) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    com.torneria.freecall.common.auth.VipManager.getInstance().verifyPurchase(purchase);
                }
            }
        });
    }

    /**
     * Both owned-purchase lists, subscriptions first; each result carries an empty list when the
     * query failed.
     */
    public void LeaveVariantResolving(final SizeSwahiliIncorrect_2.EulerProductPredicates callback) {
        LhForwardSedentary("subs", new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(final BillingResult subsCode, final List<Purchase> subs) {
                LhForwardSedentary("inapp", new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult inAppCode, List<Purchase> inApp) {
                        callback.KiloTaggingCoalescing(
                                new Purchase.PurchasesResult(subsCode, subs != null ? subs : new ArrayList<Purchase>()),
                                new Purchase.PurchasesResult(inAppCode, inApp != null ? inApp : new ArrayList<Purchase>()));
                    }
                });
            }
        });
    }

    public interface ProductsCallback {
        void onFailed();

        void onProductsLoaded(int code, List<SkuDetails> products);
    }

    /**
     * Play details ("inapp") of the products the server sells, as pay/products last listed them;
     * a client that does not connect answers onFailed.
     */
    public void queryProducts(Context context, final ProductsCallback callback) {
        final List<String> skus = new ArrayList<>();
        ProductOrderBeanResponse order = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getValue(
                com.torneria.freecall.purchase.SlabInsertsYesterday.KEY_PURCHASE_ORDER, null, ProductOrderBeanResponse.class);
        if (order != null && order.getProductOrderBeans() != null) {
            for (ProductOrderBean product : order.getProductOrderBeans()) {
                skus.add(product.getProductId());
            }
        }
        whenConnected(new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType("inapp").build();
                billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                        callback.onProductsLoaded(billingResult.getResponseCode(), list);
                    }
                });
            }
        }, new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                callback.onFailed();
            }
        });
    }
}
