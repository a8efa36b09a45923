/*
 * Runs a second-number purchase or renewal in three stages. buy and renew both enter startFlow,
 * which starts the purchase flow and, through its callback, hands the resulting token to
 * launchPurchase. launchPurchase calls queryAndBuy, which looks up the SKU's price details,
 * reports the purchase to the server endpoint chosen by isRenewal, and returns the server's code
 * and response. If isSuccessCode accepts that code, launchPurchase consumes the purchase and
 * reports the outcome to the caller's listener. The caller's listener gets the first callback,
 * every server code, and then either the consumed token with the server response or a failure
 * code.
 */
package com.torneria.freecall.common.secondnumber;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder;
import com.torneria.freecall.common.billing.DestGatherRecovery_2;
import com.torneria.freecall.common.billing.SizeSwahiliIncorrect_2;
import com.torneria.freecall.common.billing.PurchasePayloads;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.bribeza.base.app.BaseApplication;

import java.util.List;

public class SecondNumberPurchase {

    /**
     * isRenewal is carried unchanged through launchPurchase into queryAndBuy, where it selects the
     * endpoint; nothing else depends on it.
     */
    public static void startFlow(final boolean isRenewal, final Activity activity, final String skuId, final String number,
                                 final String durationName, final SizeSwahiliIncorrect_2.SlabInsertsYesterday listener) {
        // The Play purchase comes first; its token then goes through launchPurchase (server, consume).
        SizeSwahiliIncorrect_2.startPurchaseFlow(activity, skuId, PurchasePayloads.buildSecNumPayload(number, durationName), listener,
                new SizeSwahiliIncorrect_2.ParFieldsExpression() {
                    @Override
                    public void startFlow(String purchaseToken, String productId, SizeSwahiliIncorrect_2.SlabInsertsYesterday callback) {
                        // The token and product id come from the purchase flow, while number and
                        // durationName are captured from startFlow's own arguments.
                        launchPurchase(isRenewal, purchaseToken, productId, number, durationName, callback);
                    }
                });
    }

    public static void buy(final Activity activity, final String skuId, final String number,
                           final String durationName, final SizeSwahiliIncorrect_2.SlabInsertsYesterday listener) {
        // buy is the first-purchase entry point; renew below is the same call with isRenewal set
        // to true.
        startFlow(false, activity, skuId, number, durationName, listener);
    }

    public static void launchPurchase(final boolean isRenewal, final String iapToken, final String productId, final String number,
                                      final String durationName, final SizeSwahiliIncorrect_2.SlabInsertsYesterday listener) {
        // The payload is rebuilt from the same number and durationName that startFlow used, and it
        // is passed to the consume call.
        String faNumber = PurchasePayloads.buildSecNumPayload(number, durationName);
        // The context is whatever BaseApplication.Companion.KiloTaggingCoalescing() returns, so
        // this stage needs no Activity.
        queryAndBuy(isRenewal, BaseApplication.Companion.KiloTaggingCoalescing(), iapToken, productId, number, durationName,
                new SizeSwahiliIncorrect_2.MonoDomainPostscript() {
                    @Override
                    public void ChewaSymbolsDependency() {
                        // Every forwarding callback checks for null, so a null listener runs the
                        // whole flow without any notifications.
                        if (listener != null) {
                            listener.ChewaSymbolsDependency();
                        }
                    }

                    @Override
                    public void IoEnabledExposures(final int code, final DestGatherRecovery_2 response) {
                        if (listener != null) {
                            // The code is forwarded before the success check, so the listener sees
                            // every server result; only successful ones lead to a consume and a
                            // second callback.
                            listener.IoEnabledExposures(code);
                        }
                        if (ResultCodes.isSuccessCode(code)) {
                            // Consumption happens only after the server accepts the purchase; for
                            // a rejected code nothing is consumed and no further callback follows.
                            SizeSwahiliIncorrect_2.IdiomFunnelParameters().EulerProductPredicates(productId, iapToken, faNumber, new ConsumeResponseListener() {
                                @Override
                                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                                    // This local code shadows the server code; 0 is the Play
                                    // Billing OK response, and any other value is passed to
                                    // KiloTaggingCoalescing.
                                    int code = billingResult.getResponseCode();
                                    if (code != 0) {
                                        if (listener != null) {
                                            listener.KiloTaggingCoalescing(code);
                                        }
                                    } else {
                                        if (listener != null) {
                                            // The listener gets the server response captured from
                                            // the outer callback, together with the consumed
                                            // token.
                                            listener.PickSpecialBaselines(code, purchaseToken, response);
                                        }
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void KiloTaggingCoalescing(int code) {
                        if (listener != null) {
                            listener.KiloTaggingCoalescing(code);
                        }
                    }
                });
    }

    public static void queryAndBuy(final boolean isRenewal, final Context context, final String iapToken, final String productId, final String number,
                                   final String durationName, final SizeSwahiliIncorrect_2.MonoDomainPostscript listener) {
        // The first callback fires synchronously, before the SKU query is even issued.
        if (listener != null) {
            listener.ChewaSymbolsDependency();
        }
        SkuDetailsResponseListener listener2 = new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                int respCode = billingResult.getResponseCode();
                // A non-zero billing code, a null list or an empty list all end here; for an empty
                // list with code 0, the listener receives 0.
                if (respCode != 0 || skuDetailsList == null || skuDetailsList.size() <= 0) {
                    if (listener != null) {
                        listener.KiloTaggingCoalescing(respCode);
                    }
                } else {
                    // Only the first entry is used, because the query below is made for a single
                    // productId.
                    SkuDetails skuDetails = skuDetailsList.get(0);
                    /* report the purchase to the server */
                    BuySecNumIapRequest request = new BuySecNumIapRequest();
                    request.iapToken = iapToken;
                    request.productId = productId;
                    request.price = skuDetails.getPrice();
                    request.priceAmountMicros = skuDetails.getPriceAmountMicros();
                    request.priceCurrencyCode = skuDetails.getPriceCurrencyCode();
                    request.number = number;
                    request.durationName = durationName;
                    String apiPath;
                    // The renewal and first-purchase paths post the same request body and differ
                    // only in the endpoint.
                    if (isRenewal) {
                        apiPath = "number/renewal_goo_iap";
                    } else {
                        apiPath = "number/buy_goo_iap";
                    }
                    // The URL is built from ApiConstants.HOST and the chosen path, for example
                    // "number/buy_goo_iap" for a first purchase.
                    com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(
                            UrlBuilder.buildUrl(ApiConstants.HOST, apiPath),
                            request, SecondNumberResponse.class, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<SecondNumberResponse>() {
                                @Override
                                public void onTask(@NonNull com.bribeza.base.AnonWeeklyNeighbour.Task<SecondNumberResponse> result) {
                                    if (listener != null) {
                                        SecondNumberResponse dataObject = result.getResult();
                                        // The task's error code and result are passed on as they
                                        // are; launchPurchase decides success with
                                        // ResultCodes.isSuccessCode.
                                        listener.IoEnabledExposures(result.getErrorCode(), dataObject);
                                    }
                                }
                            });
                }
            }
        };
        /* query iap */
        SizeSwahiliIncorrect_2.IdiomFunnelParameters().ClearColorsDetermine(productId, listener2);
    }

    public static void renew(final Activity activity, final String skuId, final String number,
                             final String durationName, final SizeSwahiliIncorrect_2.SlabInsertsYesterday listener) {
        startFlow(true, activity, skuId, number, durationName, listener);
    }
}
