/*
 * Builds analytics event bundles for ad scenes, requests, loads, the cache and show lifecycle, and
 * errors. Each bundle goes to DestGatherRecovery_2.PickSpecialBaselines under one of two event
 * names, ud_ad_action_info or ud_ad_request_info. Before the hand-off, each one passes through
 * IoEnabledExposures(Bundle), which adds attribution fields when they exist. Once
 * JouleFootersImmutable has recorded a non-empty server host, it also adds the stored connection
 * state. The three methods that post ud_ad_request_info report only while the static boolean of
 * the same name, IoEnabledExposures, is true. Several lifecycle methods first call a report method
 * on the top-level KiloTaggingCoalescing_2 in this package, and two methods send Adjust events
 * using static token strings.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public class ChewaSymbolsDependency_2 {
    public static final String SizeSwahiliIncorrect = "ad_scenes_connect";
    public static final String LinesNotifyPerformed = "ad_scenes_resume_connect";
    public static final String SlashTextureCombining = "ad_scenes_credit_request";
    public static final String IdiomFunnelParameters = "ad_scenes_credit_page";
    public static final String InterTimersBleeding = "ad_scenes_credit_dialog";
    public static final String SkinTraitsChromaticity = "ad_scenes_server_vip_reward";
    public static final String MonoDomainPostscript = "ad_scenes_home_vip_reward";
    public static final String EulerProductPredicates = "ad_scenes_home_native";
    public static final String DestGatherRecovery = "ad_scenes_disconnect";
    public static final String SlabInsertsYesterday = "ad_scenes_result_native";

    //冷启动
    public static final String PickSpecialBaselines = "ad_scenes_clod_enter";
    //热启动
    public static final String NibMinderDecoration = "ad_scenes_hot_enter";
    public static final String AnonWeeklyNeighbour = "ad_scenes_region_back";
    public static final String ParFieldsExpression = "ad_scenes_home_banner";
    //Adjust 事件 token
    public static String LemmaPacketsDecomposed = "";
    public static String AdoptTouchesCallbacks = "";
    //为 false 时不上报广告请求类事件
    public static boolean IoEnabledExposures = false;
    /**
     * Event names: the VIP request, the native request and load errors go under
     * ud_ad_request_info, and every other reporting method uses ud_ad_action_info.
     */
    public static final String KiloTaggingCoalescing = "ud_ad_action_info";
    public static final String ChewaSymbolsDependency = "ud_ad_request_info";
    /**
     * Numeric ad_action codes, where each public reporting method writes exactly one of them, so
     * consumers tell event kinds apart inside the shared event name.
     */
    private static final int ACTION_SCENE_CLOSE_ERROR = 23;
    private static final int ACTION_LOAD_ERROR = 22;
    private static final int ACTION_REQUEST_VIP = 21;
    private static final int ACTION_REQUEST_NATIVE = 20;
    private static final int ACTION_SCENE_BANNER = 16;
    private static final int ACTION_HOT_ENTER = 15;
    private static final int ACTION_IDIOM = 13;
    private static final int ACTION_AD_CACHE_CLEAR_SCENE = 12;
    private static final int ACTION_CONNECT = 11;
    private static final int ACTION_ERROR = 10;
    private static final int ACTION_CLEAR = 9;
    private static final int ACTION_CACHE_CLEAR = 8;
    private static final int ACTION_CACHE_TIME = 7;
    private static final int ACTION_CACHE_CHECK = 6;
    private static final int ACTION_SHOW_STAY = 5;
    private static final int ACTION_SHOW = 4;
    private static final int ACTION_CACHE_ADD = 3;
    private static final int ACTION_SCENE_OPEN = 2;
    private static final int ACTION_SCENE_ENTER = 1;

    /**
     * Connection details set by JouleFootersImmutable and copied into every bundle once the host
     * is non-empty; until then they hold the defaults of false, null and 0.
     */
    private static boolean vpnConnected;
    private static String vpnServerHost;
    private static int vpnServerPort;
    private static String vpnServerRegion;
    private static boolean vpnIsVip;

    /**
     * Keeps at most the first 100 characters and returns null or empty input unchanged. Example: a
     * 250-character message becomes its first 100 characters, and a 40-character one stays whole.
     */
    private static String truncateError(String errorInfo) {
        if (TextUtils.isEmpty(errorInfo)) {
            return errorInfo;
        }
        int max = 100;
        int maxLength = errorInfo.length();
        if (errorInfo.length() > max) {
            maxLength = max;
        }
        return errorInfo.substring(0, maxLength);
    }

    /**
     * Reports a clear action with no scene or ad fields, only the action code plus the shared
     * attribution and connection fields.
     */
    public static void ClearColorsDetermine(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(KiloTaggingCoalescing_2.AdAction, ACTION_CLEAR);
        IoEnabledExposures(bundle);
        DestGatherRecovery_2.PickSpecialBaselines(context, KiloTaggingCoalescing, bundle);
    }

    /**
     * Connect action for a scene, which, like all the ud_ad_action_info methods, reports
     * regardless of the IoEnabledExposures flag.
     */
    public static void SizeSwahiliIncorrect(Context context, String scenes) {
        Bundle bundle = new Bundle();
        bundle.putString(KiloTaggingCoalescing_2.AdScenes, scenes);
        bundle.putInt(KiloTaggingCoalescing_2.AdAction, ACTION_CONNECT);
        IoEnabledExposures(bundle);
        DestGatherRecovery_2.PickSpecialBaselines(context, KiloTaggingCoalescing, bundle);
    }

    /**
     * VIP reward request event with action 21.
     */
    public static void SkinTraitsChromaticity(Context context, String scenes, String adType, String adUnitId, String adCacheRequestId) {
        // Returns before building anything when request reporting is off.
        if (!IoEnabledExposures) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(KiloTaggingCoalescing_2.AdScenes, scenes);
        bundle.putString(KiloTaggingCoalescing_2.AdType, adType);
        bundle.putString(KiloTaggingCoalescing_2.AdUnitId, adUnitId);
        // The request id goes under the same ad_cache_id key that action events use for cache ids.
        bundle.putString(KiloTaggingCoalescing_2.AdCacheId, adCacheRequestId);
        bundle.putInt(KiloTaggingCoalescing_2.AdAction, ACTION_REQUEST_VIP);
        IoEnabledExposures(bundle);
        DestGatherRecovery_2.PickSpecialBaselines(context, ChewaSymbolsDependency, bundle);
    }

    /**
     * Native request event with the same fields as the VIP request minus any cache or request id,
     * with action 20.
     */
    public static void SlabInsertsYesterday(Context context, String scenes, String adType, String adUnitId) {
        if (!IoEnabledExposures) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(KiloTaggingCoalescing_2.AdScenes, scenes);
        bundle.putString(KiloTaggingCoalescing_2.AdType, adType);
        bundle.putString(KiloTaggingCoalescing_2.AdUnitId, adUnitId);
        bundle.putInt(KiloTaggingCoalescing_2.AdAction, ACTION_REQUEST_NATIVE);
        IoEnabledExposures(bundle);
        DestGatherRecovery_2.PickSpecialBaselines(context, ChewaSymbolsDependency, bundle);
    }

    /**
     * Load failure event with action 22, carrying the error code, the truncated message, the Play
     * services status and the network type.
     */
    public static void EulerProductPredicates(Context context, String scenes, String adType,
                                       String adUnitId, int errorCode, String errorInfo) {
        if (!IoEnabledExposures) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(KiloTaggingCoalescing_2.AdScenes, scenes);
        bundle.putString(KiloTaggingCoalescing_2.AdType, adType);
        bundle.putString(KiloTaggingCoalescing_2.AdUnitId, adUnitId);
        bundle.putInt(KiloTaggingCoalescing_2.AdAction, ACTION_LOAD_ERROR);
        bundle.putInt(KiloTaggingCoalescing_2.UdAdLoadErrorCode, errorCode);
        // Truncation happens before storing, so the bundle holds at most 100 characters of error
        // text.
        errorInfo = truncateError(errorInfo);
        bundle.putString(KiloTaggingCoalescing_2.UdAdLoadErrorInfo, errorInfo);
        // Stores the raw status code from GoogleApiAvailabilityLight as an int, where 0
        // (ConnectionResult.SUCCESS) means available.
        int isServiceAvailable = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context);
        bundle.putInt(KiloTaggingCoalescing_2.UdGoogleServiceAvailable, isServiceAvailable);
        // Stores wifi, mobile or no net as returned by KiloTaggingCoalescing(Context).
        String network = KiloTaggingCoalescing(context);
        bundle.putString(KiloTaggingCoalescing_2.UdNetwork, network);
        IoEnabledExposures(bundle);
        DestGatherRecovery_2.PickSpecialBaselines(context, ChewaSymbolsDependency, bundle);
    }

    /**
     * Scene enter (action 1) carries only the scene string besides the shared fields, and
     * InterTimersBleeding does the same for scene open (action 2).
     */
    public static void LinesNotifyPerformed(Context context, String scenes) {
        Bundle bundle = new Bundle();
        bundle.putString(KiloTaggingCoalescing_2.AdScenes, scenes);
        bundle.putInt(KiloTaggingCoalescing_2.AdAction, ACTION_SCENE_ENTER);
        IoEnabledExposures(bundle);
        DestGatherRecovery_2.PickSpecialBaselines(context, KiloTaggingCoalescing, bundle);
    }

    public static void InterTimersBleeding(Context context, String scenes) {
        Bundle bundle = new Bundle();
        bundle.putString(KiloTaggingCoalescing_2.AdScenes, scenes);
        bundle.putInt(KiloTaggingCoalescing_2.AdAction, ACTION_SCENE_OPEN);
        IoEnabledExposures(bundle);
        DestGatherRecovery_2.PickSpecialBaselines(context, KiloTaggingCoalescing, bundle);
    }

    /**
     * Action 13 for a scene, with no ad identifiers.
     */
    public static void IdiomFunnelParameters(Context context, String scenes) {
        Bundle bundle = new Bundle();
        bundle.putString(KiloTaggingCoalescing_2.AdScenes, scenes);
        bundle.putInt(KiloTaggingCoalescing_2.AdAction, ACTION_IDIOM);
        IoEnabledExposures(bundle);
        DestGatherRecovery_2.PickSpecialBaselines(context, KiloTaggingCoalescing, bundle);
    }

    public static void MonoDomainPostscript(Context context, String scenes) {
        Bundle bundle = new Bundle();
        bundle.putString(KiloTaggingCoalescing_2.AdScenes, scenes);
        int action = ACTION_HOT_ENTER;
        bundle.putInt(KiloTaggingCoalescing_2.AdAction, action);
        IoEnabledExposures(bundle);
        DestGatherRecovery_2.PickSpecialBaselines(context, KiloTaggingCoalescing, bundle);
    }

    /**
     * Reports a cache clear for a scene (action 12) together with the truncated reason under
     * ud_ad_error.
     */
    public static void AnonWeeklyNeighbour(Context context, String scenes, String adType, String adUnitId, String error) {
        Bundle bundle = new Bundle();
        bundle.putString(KiloTaggingCoalescing_2.AdScenes, scenes);
        bundle.putString(KiloTaggingCoalescing_2.AdType, adType);
        bundle.putString(KiloTaggingCoalescing_2.AdUnitId, adUnitId);
        error = truncateError(error);
        bundle.putString(KiloTaggingCoalescing_2.UdAdError, error);
        bundle.putInt(KiloTaggingCoalescing_2.AdAction, ACTION_AD_CACHE_CLEAR_SCENE);
        IoEnabledExposures(bundle);
        DestGatherRecovery_2.PickSpecialBaselines(context, KiloTaggingCoalescing, bundle);
    }

    /**
     * Generic error action 10, where only the truncated message is set and no scene or ad
     * identifiers.
     */
    public static void ThenCiphersStretching(Context context, String error) {
        Bundle bundle = new Bundle();
        error = truncateError(error);
        bundle.putString(KiloTaggingCoalescing_2.UdAdError, error);
        bundle.putInt(KiloTaggingCoalescing_2.AdAction, ACTION_ERROR);
        IoEnabledExposures(bundle);
        DestGatherRecovery_2.PickSpecialBaselines(context, KiloTaggingCoalescing, bundle);
    }

    /**
     * Cache clear action 8 with the cache id, scene, type and unit id; unlike AnonWeeklyNeighbour
     * it carries the cache id but no error text.
     */
    public static void EchoServiceAuthorities(Context context, String cacheId, String scenes, String type, String unitId) {
        Bundle bundle = new Bundle();
        bundle.putString(KiloTaggingCoalescing_2.AdScenes, scenes);
        bundle.putString(KiloTaggingCoalescing_2.AdType, type);
        bundle.putString(KiloTaggingCoalescing_2.AdCacheId, cacheId);
        bundle.putString(KiloTaggingCoalescing_2.AdUnitId, unitId);
        bundle.putInt(KiloTaggingCoalescing_2.AdAction, ACTION_CACHE_CLEAR);
        IoEnabledExposures(bundle);
        DestGatherRecovery_2.PickSpecialBaselines(context, KiloTaggingCoalescing, bundle);
    }

    /**
     * Banner scene action 16, carrying the scene string only.
     */
    public static void ParFieldsExpression(Context context, String scenes) {
        Bundle bundle = new Bundle();
        bundle.putString(KiloTaggingCoalescing_2.AdScenes, scenes);
        bundle.putInt(KiloTaggingCoalescing_2.AdAction, ACTION_SCENE_BANNER);
        IoEnabledExposures(bundle);
        DestGatherRecovery_2.PickSpecialBaselines(context, KiloTaggingCoalescing, bundle);
    }

    /**
     * Show-stay action 5, where showTime is stored unchanged as a long in whatever unit the caller
     * uses.
     */
    public static void DestGatherRecovery(Context context, String cacheId,
                                      String scenes, String type, String unitId, long showTime) {
        Bundle bundle = new Bundle();
        bundle.putString(KiloTaggingCoalescing_2.AdScenes, scenes);
        bundle.putString(KiloTaggingCoalescing_2.AdType, type);
        bundle.putString(KiloTaggingCoalescing_2.AdCacheId, cacheId);
        bundle.putString(KiloTaggingCoalescing_2.AdUnitId, unitId);
        bundle.putInt(KiloTaggingCoalescing_2.AdAction, ACTION_SHOW_STAY);
        bundle.putLong(KiloTaggingCoalescing_2.UdAdShowStayTime, showTime);
        IoEnabledExposures(bundle);
        DestGatherRecovery_2.PickSpecialBaselines(context, KiloTaggingCoalescing, bundle);
    }

    public static void CheckFastestRearrange(Context context, String cacheId, String scenes,
                                        String type, String unitId, long cacheTime) {

        // Refers to the top-level KiloTaggingCoalescing_2 in this package, not the nested key
        // class below, and calls it before posting the action 7 cache-time event.
        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.KiloTaggingCoalescing_2.reportPlay(context,
                cacheId, scenes, type, unitId);
        Bundle bundle = new Bundle();
        bundle.putString(KiloTaggingCoalescing_2.AdScenes, scenes);
        bundle.putString(KiloTaggingCoalescing_2.AdType, type);
        bundle.putString(KiloTaggingCoalescing_2.AdCacheId, cacheId);
        bundle.putString(KiloTaggingCoalescing_2.AdUnitId, unitId);
        bundle.putInt(KiloTaggingCoalescing_2.AdAction, ACTION_CACHE_TIME);
        bundle.putLong(KiloTaggingCoalescing_2.AdCacheTime, cacheTime);
        IoEnabledExposures(bundle);
        DestGatherRecovery_2.PickSpecialBaselines(context, KiloTaggingCoalescing, bundle);
    }

    /**
     * Calls reportClick on the package helper with the same ids, then posts action 4.
     */
    public static void PickSpecialBaselines(Context context, String cacheId,
                                  String scenes, String type, String unitId, long cacheTime) {

        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.KiloTaggingCoalescing_2.reportClick(context,
                cacheId, scenes, type, unitId);
        Bundle bundle = new Bundle();
        bundle.putString(KiloTaggingCoalescing_2.AdScenes, scenes);
        bundle.putString(KiloTaggingCoalescing_2.AdType, type);
        bundle.putString(KiloTaggingCoalescing_2.AdCacheId, cacheId);
        bundle.putString(KiloTaggingCoalescing_2.AdUnitId, unitId);
        bundle.putInt(KiloTaggingCoalescing_2.AdAction, ACTION_SHOW);
        IoEnabledExposures(bundle);
        DestGatherRecovery_2.PickSpecialBaselines(context, KiloTaggingCoalescing, bundle);
    }

    public static void NilLongerReturned(Context context,
                                       String cacheId, String scenes, String type, String unitId) {

        // Calls reportDismiss on the package helper, then posts action 6 with the same ids.
        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.KiloTaggingCoalescing_2.reportDismiss(context,
                cacheId, scenes, type, unitId);
        Bundle bundle = new Bundle();
        bundle.putString(KiloTaggingCoalescing_2.AdScenes, scenes);
        bundle.putString(KiloTaggingCoalescing_2.AdType, type);
        bundle.putString(KiloTaggingCoalescing_2.AdCacheId, cacheId);
        bundle.putString(KiloTaggingCoalescing_2.AdUnitId, unitId);
        bundle.putInt(KiloTaggingCoalescing_2.AdAction, ACTION_CACHE_CHECK);
        IoEnabledExposures(bundle);
        DestGatherRecovery_2.PickSpecialBaselines(context, KiloTaggingCoalescing, bundle);
    }

    public static void ThemeGatewayGaussian(Context context, String cacheId,
                                       String scenes, String type, String unitId, long cacheTime, int errorCode, String error) {
        // Calls reportShow, then posts action 23 with the cache time, the error code and the
        // truncated message under ud_error_code and ud_error_msg.
        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.KiloTaggingCoalescing_2.reportShow(context,
                cacheId, scenes, type, unitId);
        Bundle bundle = new Bundle();
        bundle.putString(KiloTaggingCoalescing_2.AdScenes, scenes);
        bundle.putString(KiloTaggingCoalescing_2.AdType, type);
        bundle.putString(KiloTaggingCoalescing_2.AdCacheId, cacheId);
        bundle.putString(KiloTaggingCoalescing_2.AdUnitId, unitId);
        bundle.putInt(KiloTaggingCoalescing_2.AdAction, ACTION_SCENE_CLOSE_ERROR);
        bundle.putLong(KiloTaggingCoalescing_2.AdCacheTime, cacheTime);
        bundle.putInt(KiloTaggingCoalescing_2.UdErrorCode, errorCode);
        error = truncateError(error);
        bundle.putString(KiloTaggingCoalescing_2.UdErrorMsg, error);
        IoEnabledExposures(bundle);
        DestGatherRecovery_2.PickSpecialBaselines(context, KiloTaggingCoalescing, bundle);
    }

    /**
     * 广告请求，缓存时长记为 0
     */
    public static void SlashTextureCombining(Context context, String cacheId, String scenes, String type, String unitId) {
        // Delegating means a request posts the same action 3 event as a finished load, and only
        // ad_cache_time tells them apart.
        YardsWrittenOverhang(context, cacheId, scenes, type, unitId, 0L);
    }

    /**
     * 广告加载完成
     */
    public static void YardsWrittenOverhang(Context context,
                                        String cacheId, String scenes, String type, String unitId, long cacheTime) {
        // reportShow runs first, then the bundle with action 3 and the given cache time.
        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.KiloTaggingCoalescing_2.reportShow(context, cacheId, scenes, type, unitId);
        Bundle bundle = new Bundle();
        bundle.putString(KiloTaggingCoalescing_2.AdScenes, scenes);
        bundle.putString(KiloTaggingCoalescing_2.AdType, type);
        bundle.putString(KiloTaggingCoalescing_2.AdCacheId, cacheId);
        bundle.putString(KiloTaggingCoalescing_2.AdUnitId, unitId);
        bundle.putInt(KiloTaggingCoalescing_2.AdAction, ACTION_CACHE_ADD);
        bundle.putLong(KiloTaggingCoalescing_2.AdCacheTime, cacheTime);
        IoEnabledExposures(bundle);
        DestGatherRecovery_2.PickSpecialBaselines(context, KiloTaggingCoalescing, bundle);
    }

    public static void NibMinderDecoration() {
        // Sends whatever token LemmaPacketsDecomposed holds at call time, and SugarLevelsAggregate
        // does the same with AdoptTouchesCallbacks.
        Adjust.trackEvent(new AdjustEvent(LemmaPacketsDecomposed));
    }

    public static void SugarLevelsAggregate() {
        Adjust.trackEvent(new AdjustEvent(AdoptTouchesCallbacks));
    }

    // 附加渠道归因信息，以及已记录的 VPN 连接信息
    public static void IoEnabledExposures(Bundle bundle) {
        // A null bundle is ignored, so the reporting methods need no check of their own.
        if (bundle == null) {
            return;
        }
        // Attribution comes from a shared instance; when it is null the channel and utm keys are
        // left out, otherwise each getter's value is stored as returned.
        com.telsavio.telsavio.EulerProductPredicates.CampaignParams idInfo = com.telsavio.telsavio.EulerProductPredicates.ChewaSymbolsDependency_2.DestGatherRecovery().NibMinderDecoration();
        if (idInfo != null) {
            bundle.putString(KiloTaggingCoalescing_2.Cnl, idInfo.getChannel());
            bundle.putString(KiloTaggingCoalescing_2.UtmSource, idInfo.getUtmSource());
            bundle.putString(KiloTaggingCoalescing_2.UtmCampaign, idInfo.getUtmCampaign());
            bundle.putString(KiloTaggingCoalescing_2.UtmMedium, idInfo.getUtmMedium());
            bundle.putString(KiloTaggingCoalescing_2.UtmContent, idInfo.getUtmContent());
            bundle.putString(KiloTaggingCoalescing_2.UtmCountry, idInfo.getUtmCountry());
            bundle.putString(KiloTaggingCoalescing_2.UtmCreative, idInfo.getUtmCreativeId());
        }
        // A null or empty host means no connection is recorded, so all five connection keys are
        // skipped together whatever the other fields hold.
        if (TextUtils.isEmpty(vpnServerHost)) {
            return;
        }
        bundle.putBoolean(KiloTaggingCoalescing_2.KiloTaggingCoalescing, vpnConnected);
        bundle.putString(KiloTaggingCoalescing_2.ChewaSymbolsDependency, vpnServerHost);
        bundle.putInt(KiloTaggingCoalescing_2.IoEnabledExposures, vpnServerPort);
        bundle.putString(KiloTaggingCoalescing_2.PickSpecialBaselines, vpnServerRegion);
        bundle.putBoolean(KiloTaggingCoalescing_2.NibMinderDecoration, vpnIsVip);
    }

    /**
     * Overwrites all five connection fields at once for every later event, and passing an empty
     * host stops the connection keys from being added.
     */
    public static void JouleFootersImmutable(boolean connected,
                                   String serverHost, int serverPort, String region, boolean isVip) {
        vpnConnected = connected;
        vpnServerHost = serverHost;
        vpnServerPort = serverPort;
        vpnServerRegion = region;
        vpnIsVip = isVip;
    }

    /**
     * Classifies the active network from NetworkInfo: wifi for TYPE_WIFI, mobile for TYPE_MOBILE,
     * and no net when nothing is connected or the type is anything else, such as ethernet.
     */
    public static String KiloTaggingCoalescing(Context context) {
        String NETWORK_WIFI = "wifi";
        String NETWORK_MOBILE = "mobile";
        String NETWORK_NO = "no net";
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm.getActiveNetworkInfo();        //获取NetworkInfo对象

        if (active != null && active.isConnected()) {
            if (active.getType() == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_WIFI;
            } else if (active.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NETWORK_MOBILE;
            }
        } else {
            return NETWORK_NO;
        }
        return NETWORK_NO;
    }

    /**
     * Bundle key names shared by the reporting methods, where the five ad_connect keys are public
     * and the rest are package-private.
     */
    public static class KiloTaggingCoalescing_2 {
        static final String AdCacheId = "ad_cache_id";
        static final String AdScenes = "ad_scenes";
        static final String AdUnitId = "ad_unit_id";
        public static final String KiloTaggingCoalescing = "ad_connect_state";
        public static final String ChewaSymbolsDependency = "ad_connect_host";
        public static final String IoEnabledExposures = "ad_connect_port";
        public static final String PickSpecialBaselines = "ad_connect_region";
        public static final String NibMinderDecoration = "ad_connect_is_vip";
        static final String AdType = "ad_type";
        static final String Cnl = "cnl";
        static final String UtmSource = "utm_source";
        static final String UtmCampaign = "utm_campaign";
        static final String UtmMedium = "utm_medium";
        static final String UtmContent = "utm_content";
        static final String UtmCountry = "utm_country";
        static final String UtmCreative = "utm_creative";
        static final String UdErrorCode = "ud_error_code";
        static final String UdErrorMsg = "ud_error_msg";
        static final String AdCacheTime = "ad_cache_time";
        static final String AdAction = "ad_action";
        static final String UdAdShowStayTime = "ud_ad_show_stay_time";
        static final String UdAdError = "ud_ad_error";
        static final String UdAdLoadErrorCode = "ud_ad_load_error_code";
        static final String UdAdLoadErrorInfo = "ud_ad_load_error_info";
        static final String UdGoogleServiceAvailable = "ud_google_service_available";
        static final String UdNetwork = "ud_network";
    }
}
