/*
 * Reports in-app subscription and purchase steps to analytics. Most steps go out under one event
 * name, ud_vip_subscribe_detail, told apart by a vip_action code: 2 for a SKU click, 3 for a
 * successful subscription, 4 for a subscribe error, 5 for another SKU action and 6 for a query
 * error. Purchase checks and the ud_iap and ud_sub purchase events use their own names. The shared
 * static openSource is attached to every event except the purchase check, so callers set it before
 * reporting. The two error reports fill their bundle inside a network-state callback.
 */
package com.torneria.freecall.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.github.shadowsocks.net.HttpsTester;
import com.github.shadowsocks.preference.MMKVStore;

public class VipReport {

    /**
     * Where the VIP flow was opened from. It is empty until a caller assigns it, and it keeps its
     * last value for all later reports until it is assigned again.
     */
    public static String openSource = "";


    public static void reportSubscribeError(Context context, String skuId, int billingResponseCode, String extraDebugMessage, int responseCode) {
        // the network state is resolved asynchronously before the event is sent
        HttpsTester.KiloTaggingCoalescing.NibMinderDecoration(context, networkState -> {
            // Everything here, including the store reads below, runs when the callback fires. The
            // values therefore reflect that moment, not the time reportSubscribeError was called.
            Bundle bundle = new Bundle();
            bundle.putInt("vip_action", 4);
            bundle.putString("vip_sku_id", skuId);
            bundle.putString("open_source", openSource);
            bundle.putInt("error_code", billingResponseCode);
            bundle.putString("error_description", extraDebugMessage);
            bundle.putInt("google_response_code", responseCode);
            bundle.putInt("network_state", networkState);
            MMKVStore store = MMKVStore.KiloTaggingCoalescing;
            // The store's boolean is turned into 1 or 0 so it fits an int parameter.
            bundle.putInt("vpn_connect", store.DestGatherRecovery() ? 1 : 0);
            // The three store values are joined into one string shaped
            // host:<a>;port:<b>;IosCode:<c>.
            bundle.putString("vpn_state", "host:" + store.IoEnabledExposures() + ";port:" + store.NibMinderDecoration() + ";IosCode:" + store.PickSpecialBaselines());
            com.bribeza.base.SizeSwahiliIncorrect.AnalyticsLogger.logEvent(context, "ud_vip_subscribe_detail", bundle);
            return null;
        });
    }

    public static void reportAction(Context context, int code){
    }

    public static void reportQueryError(Context context, int billingResponseCode, String extraDebugMessage, int responseCode) {
        // the network state is resolved asynchronously before the event is sent
        HttpsTester.KiloTaggingCoalescing.NibMinderDecoration(context, networkState -> {
            Bundle bundle = new Bundle();
            // Carries the same fields as the subscribe error except the SKU id, with action code 6
            // instead of 4.
            bundle.putInt("vip_action", 6);
            bundle.putString("open_source", openSource);
            bundle.putInt("error_code", billingResponseCode);
            bundle.putString("error_description", extraDebugMessage);
            bundle.putInt("google_response_code", responseCode);
            bundle.putInt("network_state", networkState);
            MMKVStore store = MMKVStore.KiloTaggingCoalescing;
            bundle.putInt("vpn_connect", store.DestGatherRecovery() ? 1 : 0);
            bundle.putString("vpn_state", "host:" + store.IoEnabledExposures() + ";port:" + store.NibMinderDecoration() + ";IosCode:" + store.PickSpecialBaselines());
            com.bribeza.base.SizeSwahiliIncorrect.AnalyticsLogger.logEvent(context, "ud_vip_subscribe_detail", bundle);
            return null;
        });

    }

    public static void reportSkuClick(Context context, String skuId) {
        Bundle bundle = new Bundle();
        bundle.putInt("vip_action", 2);
        bundle.putString("vip_sku_id", skuId);
        bundle.putString("open_source", openSource);
        com.bribeza.base.SizeSwahiliIncorrect.AnalyticsLogger.logEvent(context, "ud_vip_subscribe_detail", bundle);
    }

    public static void reportCheckPurchases(Context context, String jsonPurchase, String orderId, long postTime, long purchaseTime, String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("purchase_json", jsonPurchase);
        // postTime is recorded as current_time, so the caller decides which clock value that key
        // carries.
        bundle.putLong("current_time", postTime);
        bundle.putLong("purchase_time", purchaseTime);
        bundle.putString("order_id", orderId);
        bundle.putString("product_id", productId);
        com.bribeza.base.SizeSwahiliIncorrect.AnalyticsLogger.logEvent(context, "ud_vip_check_purchases", bundle);
    }

    /**
     * Unlike the error reports, this logs at once, without waiting for the network state.
     */
    public static void reportSubscribeSuccess(@NonNull Context context, String skuId, String price, String orderId, String purchaseJson) {
        Bundle bundle = new Bundle();
        bundle.putInt("vip_action", 3);
        bundle.putString("vip_sku_id", skuId);
        bundle.putString("open_source", openSource);
        bundle.putString("price", price);
        bundle.putString("order_id", orderId);
        bundle.putString("purchase_json", purchaseJson);
        com.bribeza.base.SizeSwahiliIncorrect.AnalyticsLogger.logEvent(context, "ud_vip_subscribe_detail", bundle);
    }

    /**
     * Logs ud_iap when skuType is 0 and ud_sub when skuType is 1. Any other skuType builds the
     * bundle but logs nothing.
     */
    public static void reportIapPurchase(@NonNull Context context, int skuType, String goodsId, String price, String orderId) {
        Bundle bundle = new Bundle();
        // The currency is fixed to USD whatever the price string holds, and the price goes under
        // "value" as a string, not as a number.
        bundle.putString("currency", "USD");
        bundle.putString("value", price);
        bundle.putString("open_source", openSource);
        bundle.putString("sku_id", goodsId);
        bundle.putString("order_id", orderId);
        if (skuType == 0) {
            com.bribeza.base.SizeSwahiliIncorrect.AnalyticsLogger.logEvent(context, "ud_iap", bundle);
        } else if (skuType == 1) {
            com.bribeza.base.SizeSwahiliIncorrect.AnalyticsLogger.logEvent(context, "ud_sub", bundle);
        }
    }
    public static void reportSkuAction(Context context, String skuId) {
        Bundle bundle = new Bundle();
        bundle.putInt("vip_action", 5);
        bundle.putString("vip_sku_id", skuId);
        bundle.putString("open_source", openSource);
        com.bribeza.base.SizeSwahiliIncorrect.AnalyticsLogger.logEvent(context, "ud_vip_subscribe_detail", bundle);
    }
}
