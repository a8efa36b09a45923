/*
 * Starts a Google Play purchase and, once the result code is accepted, consumes the item, relaying
 * each stage to a SlabInsertsYesterday listener. The consume result decides between the error
 * callback and PickSpecialBaselines, which receives the purchase token and the original purchase
 * response. showGpPurchaseDialog instead runs the activity-based flow through
 * SizeSwahiliIncorrect_2.startPurchaseFlow. Both paths attach a freshly built credit payload.
 */
package com.torneria.freecall.common.SizeSwahiliIncorrect;

import android.app.Activity;
import android.app.Application;

import com.torneria.freecall.common.billing.DestGatherRecovery_2;
import com.torneria.freecall.common.billing.BillingResultCodes;
import com.torneria.freecall.common.billing.SizeSwahiliIncorrect_2;
import com.torneria.freecall.common.billing.PurchasePayloads;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.bribeza.base.app.BaseApplication;

public class BillingFlowHelper {
    public static void startGooglePurchase(String type, String skuId, final SizeSwahiliIncorrect_2.SlabInsertsYesterday listener) {
        Application application = BaseApplication.Companion.KiloTaggingCoalescing();
        // Built once, so the purchase and the later consume call use the same payload.
        final String payload = PurchasePayloads.buildCreditPayload();
        IoEnabledExposures_2.WonUndoneApproximation().ThemeGatewayGaussian(application, type, skuId, new SizeSwahiliIncorrect_2.MonoDomainPostscript() {
            @Override
            public void ChewaSymbolsDependency() {
                listener.ChewaSymbolsDependency();
            }

            @Override
            public void KiloTaggingCoalescing(int responseCode) {
                if (listener != null) {
                    listener.KiloTaggingCoalescing(responseCode);
                }
            }

            @Override
            public void IoEnabledExposures(int responseCode, final DestGatherRecovery_2 response) {
                // The listener hears the purchase result before consumption starts.
                if (listener != null) {
                    listener.IoEnabledExposures(responseCode);
                }
                final String skuType = type;
                final String productId = skuId;
                // Only codes that isExpectedResult accepts lead to consumption; otherwise the flow
                // stops after the notice above.
                if (BillingResultCodes.isExpectedResult(responseCode)) {
                    SizeSwahiliIncorrect_2.IdiomFunnelParameters().EulerProductPredicates(productId, skuType, payload, new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                            int responseCode = billingResult.getResponseCode();
                            // 0 is the billing OK code; any other code goes to the error callback,
                            // and success passes the token plus the original purchase response.
                            if (responseCode != 0) {
                                if (listener != null)
                                    listener.KiloTaggingCoalescing(responseCode);
                            } else {
                                if (listener != null)
                                    listener.PickSpecialBaselines(responseCode, purchaseToken, response);
                            }
                        }
                    });
                }
            }
        });
    }

    public static void showGpPurchaseDialog(
        Activity activity,
        String productId,
        SizeSwahiliIncorrect_2.SlabInsertsYesterday buyResponseListenerWrapper,
        SizeSwahiliIncorrect_2.ParFieldsExpression onStartShowGpPurchaseDialogListener) {
        // Each dialog gets a newly built credit payload.
        SizeSwahiliIncorrect_2.startPurchaseFlow(activity, productId, PurchasePayloads.buildCreditPayload(),
                buyResponseListenerWrapper, onStartShowGpPurchaseDialogListener);
    }
}
