/*
 * Logs one named analytics event for each user action, such as making a call, showing or clicking
 * an ad, or gaining credit or time. Each method except reportCreditSuccess takes the caller's
 * Context and sends no parameters. reportCreditSuccess carries a source integer and finds its
 * Context elsewhere.
 */
package com.torneria.freecall.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bribeza.base.app.BaseApplication;

public class UacReport {

    /**
     * Each of these methods passes a new empty Bundle rather than null, so the event is logged
     * with no parameters.
     */
    public static void reportClickRegions(@NonNull Context context) {
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_uac_click_regions", new Bundle());
    }

    public static void reportGetCredit(@NonNull Context context) {
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_uac_get_credit", new Bundle());
    }

    public static void reportAdClickInterstitial(@NonNull Context context) {
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_uac_ad_click_interstitial", new Bundle());
    }

    public static void reportConnectVpn(@NonNull Context context) {
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_uac_connect_vpn", new Bundle());
    }

    public static void reportMakeCall(@NonNull Context context) {
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_uac_make_call", new Bundle());
    }

    public static void reportActiveHome(@NonNull Context context) {
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_uac_active_home", new Bundle());
    }

    public static void reportGetVipTime(@NonNull Context context) {
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_uac_get_vip_time", new Bundle());
    }

    public static void reportAdShow(@NonNull Context context) {
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_uac_ad_show", new Bundle());
    }

    public static void reportGetNormalTime(@NonNull Context context) {
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_uac_get_normal_time", new Bundle());
    }

    /**
     * The source value goes through unchecked under the plain key "source", which lacks the ud_
     * prefix that the event names use.
     */
    public static void reportCreditSuccess(int source) {
        Bundle bundle = new Bundle();
        bundle.putInt("source", source);
        // The Context comes from BaseApplication's companion rather than from a parameter, which
        // is why this method alone takes no Context argument.
        Context con = BaseApplication.Companion.KiloTaggingCoalescing();
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(con, "ud_uac_credit_success", bundle);
    }

    public static void reportAdClickNative(@NonNull Context context) {
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_uac_ad_click_native", new Bundle());
    }

    public static void reportUnlockedVipServers(@NonNull Context context) {
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_uac_unlocked_vip_servers", new Bundle());
    }

    public static void reportAdClickRewardVideo(@NonNull Context context) {
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_uac_ad_click_reward_video", new Bundle());
    }
}
