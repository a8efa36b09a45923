/*
 * Wraps one Google Play BillingClient in a lazily created singleton that connects, queries in-app
 * purchases, looks up SKU details, launches the purchase flow, and acknowledges and consumes
 * purchases. initialize must run first, because the other methods use the billingClient it builds
 * and the update callback it registers. Consuming, querying and launching go through
 * executeWhenConnected, which runs the action at once while isConnected is set and otherwise
 * reconnects first. The flag is set on a zero setup code and cleared when the service disconnects.
 * Purchase results go to the shared purchaseListener field, which launchPurchaseFlow replaces, so
 * the latest caller receives later updates.
 */
package com.torneria.freecall.common.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.torneria.freecall.base.AnonWeeklyNeighbour.Logger;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class SizeSwahiliIncorrect_2 implements PurchasesUpdatedListener {

    private static final String TAG = "SizeSwahiliIncorrect";
    /**
     * Marks lastResponseCode before any setup result has arrived.
     */
    public static final int RESPONSE_CODE_UNSET = -1;

    private BillingClient billingClient;
    private boolean isConnected;

    /**
     * Payload from the latest launchPurchaseFlow call, handed to the acknowledgements in
     * onPurchasesUpdated; acknowledgePurchase does not put it in the request.
     */
    private String payload;
    private int lastResponseCode = RESPONSE_CODE_UNSET;
    private PurchaseUpdatesListener purchaseListener;

    private SizeSwahiliIncorrect_2() {}

    /**
     * The holder class loads only on the first call to IdiomFunnelParameters, so the JVM creates
     * the instance once and lazily.
     */
    private static class InstanceHolder {
        private static final SizeSwahiliIncorrect_2 INSTANCE = new SizeSwahiliIncorrect_2();
    }

    public static SizeSwahiliIncorrect_2 IdiomFunnelParameters() {
        return InstanceHolder.INSTANCE;
    }

    public interface SimpleCallback {
        void onDone();
    }

    public interface EulerProductPredicates {
        void KiloTaggingCoalescing(Purchase.PurchasesResult result1, Purchase.PurchasesResult result2);
    }

    public interface PurchaseUpdatesListener {
        void onPurchasesUpdated(int resultCode, List<Purchase> purchaseList);
        void onBillingSetupFinished();
    }

    public interface MonoDomainPostscript {
        void ChewaSymbolsDependency();
        void IoEnabledExposures(int resultCode, DestGatherRecovery_2 purchases);
        void KiloTaggingCoalescing(int resultCode);
    }

    /**
     * Of these methods, this file only calls KiloTaggingCoalescing(int), with the result code when
     * the flow yields no purchase.
     */
    public interface SlabInsertsYesterday {
        void IoEnabledExposures(int responseCode);
        void PickSpecialBaselines(int responseCode, String skuDetails, DestGatherRecovery_2 purchaseDataObj);

        void ChewaSymbolsDependency();

        void KiloTaggingCoalescing(int responseCode);
    }

    /**
     * startPurchaseFlow passes the purchase token in the packageName slot, together with the SKU
     * and the callback.
     */
    public interface ParFieldsExpression {
        void startFlow(String packageName, String skuType, SlabInsertsYesterday callback);
    }

    /**
     * While disconnected, the action waits for the reconnection's success path; a failed setup
     * drops it, and because the listener is null nobody hears of the failure.
     */
    private void executeWhenConnected(final Runnable action) {
        if (isConnected) {
            action.run();
        } else {
            startConnection(null, action);
        }
    }

    public void initialize(final Context context, final PurchaseUpdatesListener listener) {
        Logger.KiloTaggingCoalescing(TAG, "Creating Billing client.");
        purchaseListener = listener;

        // Registers this object as the update listener, so purchase-flow results arrive in
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build();

        // On a zero setup code this notifies the listener and loads purchases already owned; a
        // failure reports the code through onPurchasesUpdated with a null list.
        startConnection(listener, new Runnable() {
            @Override
            public void run() {
                purchaseListener.onBillingSetupFinished();
                Logger.KiloTaggingCoalescing(TAG, "Setup successful. Querying inventory.");
                queryPurchases();
            }
        });
    }

    public void startConnection(final PurchaseUpdatesListener listener, final Runnable executeOnSuccess) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                Logger.KiloTaggingCoalescing(TAG, "Setup finished. Response code: " + responseCode);
                // Each setup result, success or not, is stored here for getLastResponseCode.
                lastResponseCode = responseCode;
                // 0 is BillingClient's OK code, and only then is the client marked connected and
                // the pending action run.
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
            public void onBillingServiceDisconnected() {
                // Clearing the flag makes the next wrapped call reconnect before it runs.
                isConnected = false;
            }
        });
    }

    // Acknowledges the purchase first, then consumes it.
    public void EulerProductPredicates(final String productId, final String purchaseToken,
                                    final String payload, final com.android.billingclient.api.ConsumeResponseListener consumeResponseListener) {
        // A missing token ends the call without invoking consumeResponseListener.
        if (TextUtils.isEmpty(purchaseToken)) {
            return;
        }
        acknowledgePurchase(purchaseToken, payload, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult result) {
                // Consumption runs after the acknowledgement response whatever its code, so a
                // failed acknowledgement still goes on to consume.
                consumePurchase(purchaseToken, payload, consumeResponseListener);
            }
        });
    }

    public void consumePurchase(final String purchaseToken, final String payload,
                                final com.android.billingclient.api.ConsumeResponseListener consumeResponseListener) {
        executeWhenConnected(new Runnable() {
            @Override
            public void run() {
                ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                billingClient.consumeAsync(params, consumeResponseListener);
            }
        });
    }

    public void acknowledgePurchase(final String purchaseToken, final String payload,
                                    final AcknowledgePurchaseResponseListener onAcknowledgeListener) {
        // Unlike consumePurchase, this calls the client directly, without the reconnect wrapper.
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();
        billingClient.acknowledgePurchase(params, onAcknowledgeListener);
    }

    public void queryPurchases() {
        executeWhenConnected(new Runnable() {
            @Override
            public void run() {
                long startQueryTime = System.currentTimeMillis();

                // This queryPurchases call returns synchronously, so the elapsed time logged below
                // covers the whole lookup.
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");

                Logger.SizeSwahiliIncorrect(TAG, "Querying purchases elapsed time: " + (System.currentTimeMillis() - startQueryTime)
                        + "ms");
                handleQueryResult(purchasesResult);
            }
        });
    }

    private void handleQueryResult(Purchase.PurchasesResult result) {
        // A nonzero code stops here, so listeners hear nothing about a failed query.
        if (billingClient == null || result.getResponseCode() != 0) {
            Logger.MonoDomainPostscript(TAG, "Billing client was null or result code ("
                    + result.getResponseCode() + ") was bad - quitting");
            return;
        } else {
            Logger.KiloTaggingCoalescing(TAG, "Query inventory was successful.");
        }
        // A successful query goes through the same path as flow results, with an OK code built
        // here, so owned purchases reach the listener and any that are not yet acknowledged get
        // acknowledged.
        onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), result.getPurchasesList());
    }

    public static void startPurchaseFlow(Activity activity, final String sku, String payload,
                                         final SlabInsertsYesterday buyResponseListenerWrapper,
                                         final ParFieldsExpression purchaseFlowWrapper) {
        // The bought purchase's token goes on to the caller's flow (server check, then consume);
        // any other outcome ends at the wrapper's error hook.
        IdiomFunnelParameters().launchPurchaseFlow(activity, sku, payload, null, new PurchaseUpdatesListener() {
            @Override
            public void onPurchasesUpdated(int resultCode, List<Purchase> purchaseList) {
                // Only the first purchase's token is used; for example, code 0 with an empty list
                // goes to the error hook with code 0.
                if (resultCode == 0 && purchaseList != null && purchaseList.size() > 0) {
                    purchaseFlowWrapper.startFlow(purchaseList.get(0).getPurchaseToken(), sku, buyResponseListenerWrapper);
                } else {
                    buyResponseListenerWrapper.KiloTaggingCoalescing(resultCode);
                }
            }

            @Override
            public void onBillingSetupFinished() {
            }
        });
    }

    private void launchPurchaseFlow(final Activity activity, final String sku, final String payload,
                                    final ArrayList<String> oldSkus, PurchaseUpdatesListener listener) {
        // Replacing the shared listener means later updates, including query results, go to this
        // listener rather than initialize's.
        purchaseListener = listener;
        this.payload = payload;

        // SKU details are fetched first because BillingFlowParams needs a SkuDetails object.
        ClearColorsDetermine(sku, new SkuDetailsResponseListener() {

            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
                int responseCode = billingResult.getResponseCode();
                if (responseCode == 0 && skuDetailsList != null && skuDetailsList.size() > 0) {
                    Runnable purchaseFlowRequest = new Runnable() {
                        @Override
                        public void run() {
                            // oldSkus only changes this log text; the flow params never name an
                            // old SKU.
                            Logger.KiloTaggingCoalescing(TAG, "Launching in-app purchase flow. Replace old SKU? " +
                                    (oldSkus != null));

                            SkuDetails details = skuDetailsList.get(0);
                            BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(details)
                                    .build();

                            billingClient.launchBillingFlow(activity, purchaseParams);
                        }
                    };

                    executeWhenConnected(purchaseFlowRequest);
                } else {
                    // A failed lookup passes the lookup's code and a null list on, so
                    // startPurchaseFlow calls its error hook with that code.
                    if (purchaseListener != null) {
                        purchaseListener.onPurchasesUpdated(responseCode, null);
                    }
                }

            }
        });
    }

    /**
     * Asks for one in-app SKU; this call is not wrapped in executeWhenConnected.
     */
    public void ClearColorsDetermine(String sku, final SkuDetailsResponseListener skuDetailsResponseListener) {
        List<String> skuList = new ArrayList<>();
        skuList.add(sku);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType("inapp");
        billingClient.querySkuDetailsAsync(params.build(), skuDetailsResponseListener);
    }

    public void handlePurchase(Purchase purchase) {}

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<com.android.billingclient.api.Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0 && purchases != null) {
            purchaseListener.onPurchasesUpdated(responseCode, purchases);
            for (com.android.billingclient.api.Purchase purchase : purchases) {
                // Purchases already acknowledged are skipped, and the others are acknowledged with
                // the stored payload while the result is read and then dropped.
                if (purchase.isAcknowledged()) {
                    continue;
                }
                acknowledgePurchase(purchase.getPurchaseToken(), payload, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        billingResult.getResponseCode();
                    }
                });
            }
        } else if (responseCode == 1) {
            Logger.SizeSwahiliIncorrect(TAG, "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
        } else {
            Logger.MonoDomainPostscript(TAG, "onPurchasesUpdated() got unknown resultCode: " + responseCode);
        }
    }

    public boolean areSubscriptionsSupported() {
        // Returns true only when the subscriptions feature check gives code 0, and any other code
        // is logged.
        BillingResult billingResult = billingClient.isFeatureSupported("subscriptions");
        int responseCode = billingResult.getResponseCode();
        if (responseCode != 0) {
            Logger.MonoDomainPostscript(TAG, "areSubscriptionsSupported() got an error response: " + responseCode);
        }
        return responseCode == 0;
    }

    public int getLastResponseCode() {
        // Returns -1 until the first setup result arrives, and after that the most recent setup
        // code.
        return lastResponseCode;
    }
}
