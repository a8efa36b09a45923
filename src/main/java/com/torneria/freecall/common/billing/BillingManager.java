package com.torneria.freecall.common.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.torneria.freecall.base.AnonWeeklyNeighbour.EchoServiceAuthorities;
import com.android.billingclient.api.AnonWeeklyNeighbour;
import com.android.billingclient.api.ChewaSymbolsDependency_2;
import com.android.billingclient.api.EulerProductPredicates;
import com.android.billingclient.api.IoEnabledExposures_2;
import com.android.billingclient.api.PickSpecialBaselines_2;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SizeSwahiliIncorrect_2;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SlabInsertsYesterday;
import com.android.billingclient.api.SugarLevelsAggregate;
import com.android.billingclient.api.ThemeGatewayGaussian;
import com.android.billingclient.api.ThenCiphersStretching;
import com.android.billingclient.api.YardsWrittenOverhang;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton around the billing client. It is also the client's purchase-update
 * listener, registered in initialize.
 */
public class BillingManager implements ThemeGatewayGaussian {

    private static final String TAG = "SizeSwahiliIncorrect";
    public static final int RESPONSE_CODE_UNSET = -1;

    private PickSpecialBaselines_2 billingClient;
    private boolean isConnected;

    private String payload;
    private int lastResponseCode = RESPONSE_CODE_UNSET;
    private PurchaseUpdatesListener purchaseListener;

    private BillingManager() {}

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialisation makes that thread-safe.
     */
    private static class InstanceHolder {
        private static final BillingManager INSTANCE = new BillingManager();
    }

    public static BillingManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public interface SimpleCallback {
        void onDone();
    }

    public interface TwoResultCallback {
        void onResults(YardsWrittenOverhang result1, YardsWrittenOverhang result2);
    }

    public interface PurchaseUpdatesListener {
        void onPurchasesUpdated(int resultCode, List<Purchase> purchaseList);
        void onBillingSetupFinished();
    }

    public interface ProductCallback {
        void onFlowReady();
        void onFlowResult(int resultCode, PurchaseDetailsHolder purchases);
        void onFlowError(int resultCode);
    }

    public interface BuyResponseListenerWrapper {
        void onBuyResult(int responseCode);
        void onBuyDetails(int responseCode, String skuDetails, PurchaseDetailsHolder purchaseDataObj);

        void onBuyRequested();

        void onBuyError(int responseCode);
    }

    public interface PurchaseFlowWrapper {
        void startFlow(String packageName, String skuType, BuyResponseListenerWrapper callback);
    }

    /**
     * Runs the action now if connected. Otherwise it connects first and runs the action only on a
     * 0 setup code. Because no listener is passed, a failed setup drops the action without any
     * callback.
     */
    private void executeWhenConnected(final Runnable action) {
        if (isConnected) {
            action.run();
        } else {
            startConnection(null, action);
        }
    }

    /**
     * Must run before any other instance method, since they all use billingClient, which stays
     * null until here. Calling it again replaces the listener.
     */
    public void initialize(final Context context, final PurchaseUpdatesListener listener) {
        EchoServiceAuthorities.KiloTaggingCoalescing(TAG, "Creating Billing client.");
        purchaseListener = listener;

        // Registers this object as the update listener, so purchase-flow results arrive in
        // NibMinderDecoration.
        billingClient = PickSpecialBaselines_2.SlabInsertsYesterday(context)
                .IoEnabledExposures(this)
                .ChewaSymbolsDependency()
                .KiloTaggingCoalescing();

        // On a successful setup, the listener is told first, and then already-owned purchases are
        // loaded.
        startConnection(listener, new Runnable() {
            @Override
            public void run() {
                purchaseListener.onBillingSetupFinished();
                EchoServiceAuthorities.KiloTaggingCoalescing(TAG, "Setup successful. Querying inventory.");
                queryPurchases();
            }
        });
    }

    public void startConnection(final PurchaseUpdatesListener listener, final Runnable executeOnSuccess) {
        billingClient.LinesNotifyPerformed(new SizeSwahiliIncorrect_2() {
            @Override
            public void ChewaSymbolsDependency(SlabInsertsYesterday billingResult) {
                int responseCode = billingResult.ChewaSymbolsDependency();
                EchoServiceAuthorities.KiloTaggingCoalescing(TAG, "Setup finished. Response code: " + responseCode);
                // Every setup outcome is recorded, not only success.
                lastResponseCode = responseCode;
                // Only code 0 marks the manager connected. Other codes go to the listener with a
                // null list, if a listener was given.
                if (responseCode == 0) {
                    isConnected = true;
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                } else {
                    if (listener != null) {
                        listener.onPurchasesUpdated(lastResponseCode, null);
                    }
                }
            }

            @Override
            public void IoEnabledExposures() {
                // Only the flag is cleared. The next executeWhenConnected call starts a new
                // connection.
                isConnected = false;
            }
        });
    }

    // Acknowledges the purchase first, then consumes it.
    public void handlePurchaseToken(final String productId, final String purchaseToken,
                                    final String payload, final com.android.billingclient.api.ParFieldsExpression consumeResponseListener) {
        // A null or empty token returns without calling the consume listener.
        if (TextUtils.isEmpty(purchaseToken)) {
            return;
        }
        acknowledgePurchase(purchaseToken, payload, new IoEnabledExposures_2() {
            @Override
            public void DestGatherRecovery(SlabInsertsYesterday result) {
                // Consume follows whatever code the acknowledgement returned.
                consumePurchase(purchaseToken, payload, consumeResponseListener);
            }
        });
    }

    /**
     * payload is not part of the consume parameters.
     */
    public void consumePurchase(final String purchaseToken, final String payload,
                                final com.android.billingclient.api.ParFieldsExpression consumeResponseListener) {
        executeWhenConnected(new Runnable() {
            @Override
            public void run() {
                EulerProductPredicates params = EulerProductPredicates.ChewaSymbolsDependency().ChewaSymbolsDependency(purchaseToken).KiloTaggingCoalescing();
                billingClient.ChewaSymbolsDependency(params, consumeResponseListener);
            }
        });
    }

    /**
     * Calls the client directly without executeWhenConnected, so this needs an existing
     * connection. payload is not used here.
     */
    public void acknowledgePurchase(final String purchaseToken, final String payload,
                                    final IoEnabledExposures_2 onAcknowledgeListener) {
        ChewaSymbolsDependency_2 params = ChewaSymbolsDependency_2.ChewaSymbolsDependency()
                .ChewaSymbolsDependency(purchaseToken)
                .KiloTaggingCoalescing();
        billingClient.KiloTaggingCoalescing(params, onAcknowledgeListener);
    }

    public void queryPurchases() {
        executeWhenConnected(new Runnable() {
            @Override
            public void run() {
                long startQueryTime = System.currentTimeMillis();

                // Asks only for "inapp" purchases; subscriptions are not included.
                Purchase.ChewaSymbolsDependency_2 purchasesResult = billingClient.ParFieldsExpression("inapp");

                EchoServiceAuthorities.SizeSwahiliIncorrect(TAG, "Querying purchases elapsed time: " + (System.currentTimeMillis() - startQueryTime)
                        + "ms");
                handleQueryResult(purchasesResult);
            }
        });
    }

    private void handleQueryResult(Purchase.ChewaSymbolsDependency_2 result) {
        // Any non-zero code ends here, so the listener hears nothing about a failed query.
        if (billingClient == null || result.IoEnabledExposures() != 0) {
            EchoServiceAuthorities.MonoDomainPostscript(TAG, "Billing client was null or result code ("
                    + result.IoEnabledExposures() + ") was bad - quitting");
            return;
        } else {
            EchoServiceAuthorities.KiloTaggingCoalescing(TAG, "Query inventory was successful.");
        }
        // Feeds owned purchases through the live-update path with a built OK result (code 0), so
        // they also reach the listener and get acknowledged.
        NibMinderDecoration(SlabInsertsYesterday.IoEnabledExposures().IoEnabledExposures(0).KiloTaggingCoalescing(), result.ChewaSymbolsDependency());
    }

    public static void startPurchaseFlow(Activity activity, String sku, String payload,
                                         BuyResponseListenerWrapper buyResponseListenerWrapper,
                                         PurchaseFlowWrapper purchaseFlowWrapper) {
    }

    private void launchPurchaseFlow(final Activity activity, final String sku, final String payload,
                                    final ArrayList<String> oldSkus, PurchaseUpdatesListener listener) {
        // Listener and payload live on the singleton, so a second launch before the first finishes
        // replaces both. The stored payload is what later acknowledgements send.
        purchaseListener = listener;
        this.payload = payload;

        querySkuDetails(sku, new ThenCiphersStretching() {

            @Override
            public void PickSpecialBaselines(SlabInsertsYesterday billingResult, final List<SkuDetails> skuDetailsList) {
                int responseCode = billingResult.ChewaSymbolsDependency();
                // Needs code 0 and at least one detail. Otherwise the listener receives the code
                // with a null list, and a 0 code with an empty list therefore arrives as 0.
                if (responseCode == 0 && skuDetailsList != null && skuDetailsList.size() > 0) {
                    Runnable purchaseFlowRequest = new Runnable() {
                        @Override
                        public void run() {
                            EchoServiceAuthorities.KiloTaggingCoalescing(TAG, "Launching in-app purchase flow. Replace old SKU? " +
                                    (oldSkus != null));

                            // Only the first entry is used, because querySkuDetails asks for a
                            // single sku.
                            SkuDetails details = skuDetailsList.get(0);
                            AnonWeeklyNeighbour purchaseParams = AnonWeeklyNeighbour.ChewaSymbolsDependency()
                                    .PickSpecialBaselines(details)
                                    .KiloTaggingCoalescing();

                            billingClient.SizeSwahiliIncorrect(activity, purchaseParams);
                        }
                    };

                    executeWhenConnected(purchaseFlowRequest);
                } else {
                    if (purchaseListener != null) {
                        purchaseListener.onPurchasesUpdated(responseCode, null);
                    }
                }

            }
        });
    }

    /**
     * Requests one sku of type "inapp". It calls the client directly without waiting for a
     * connection.
     */
    public void querySkuDetails(String sku, final ThenCiphersStretching skuDetailsResponseListener) {
        List<String> skuList = new ArrayList<>();
        skuList.add(sku);
        SugarLevelsAggregate.KiloTaggingCoalescing_2 params = SugarLevelsAggregate.IoEnabledExposures();
        params.ChewaSymbolsDependency(skuList).IoEnabledExposures("inapp");
        billingClient.SkinTraitsChromaticity(params.KiloTaggingCoalescing(), skuDetailsResponseListener);
    }

    public void handlePurchase(Purchase purchase) {}

    @Override
    public void NibMinderDecoration(SlabInsertsYesterday billingResult, @Nullable List<com.android.billingclient.api.Purchase> purchases) {
        int responseCode = billingResult.ChewaSymbolsDependency();
        // The listener hears about the purchases before acknowledgement starts. purchaseListener
        // must already be set by initialize or launchPurchaseFlow.
        if (responseCode == 0 && purchases != null) {
            purchaseListener.onPurchasesUpdated(responseCode, purchases);
            for (com.android.billingclient.api.Purchase purchase : purchases) {
                if (purchase.MonoDomainPostscript()) {
                    return;
                }
                // Acknowledges with the payload stored by the most recent launchPurchaseFlow.
                acknowledgePurchase(purchase.AnonWeeklyNeighbour(), payload, new IoEnabledExposures_2() {
                    @Override
                    public void DestGatherRecovery(SlabInsertsYesterday billingResult) {
                        billingResult.ChewaSymbolsDependency();
                    }
                });
            }
        } else if (responseCode == 1) {
            EchoServiceAuthorities.SizeSwahiliIncorrect(TAG, "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
        } else {
            EchoServiceAuthorities.MonoDomainPostscript(TAG, "onPurchasesUpdated() got unknown resultCode: " + responseCode);
        }
    }

    public boolean areSubscriptionsSupported() {
        // Called on the current client without waiting for a connection. True only for code 0.
        SlabInsertsYesterday billingResult = billingClient.NibMinderDecoration("subscriptions");
        int responseCode = billingResult.ChewaSymbolsDependency();
        if (responseCode != 0) {
            EchoServiceAuthorities.MonoDomainPostscript(TAG, "areSubscriptionsSupported() got an error response: " + responseCode);
        }
        return responseCode == 0;
    }

    /**
     * Holds -1 until the first setup response arrives.
     */
    public int getLastResponseCode() {
        return lastResponseCode;
    }
}
