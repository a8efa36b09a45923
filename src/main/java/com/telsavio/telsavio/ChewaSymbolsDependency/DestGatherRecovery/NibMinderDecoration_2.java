/*
 * Logs ad actions for a platform and ad id as one Firebase event through
 * DestGatherRecovery_2.PickSpecialBaselines, so nothing is sent while analytics is disabled or the
 * context is null. Every method builds a new Bundle holding the platform type, platform id and ad
 * id, then adds its action code. Three methods also add one extra field: show time, skip time or
 * reward.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery;

import android.content.Context;
import android.os.Bundle;

/**
 * All events share the name event_ad_telsavio_unit and are told apart by key_ad_action: open 1, click
 * 2, reward 3, skip 4, complete 5, close 6, show 7. Each code must stay unique across these
 * methods.
 */
public class NibMinderDecoration_2 {
    /**
     * Every method here logs under this one event name, which is why the action code is the only
     * field that tells the events apart.
     */
    private static final String AD_KEY = "event_ad_telsavio_unit";
    private static final String KEY_PLATFORM_TYPE = "key_platform_type";
    private static final String KEY_PLATFORM_ID = "key_platform_id";
    private static final String KEY_AD_ID = "key_ad_id";
    private static final String KEY_AD_ACTION = "key_ad_action";
    /**
     * These three keys are filled only by logAdSkip, logAdShow and logAdReward respectively.
     */
    private static final String KEY_AD_SKIP_TIME = "key_ad_skip_time";
    private static final String KEY_AD_SHOW_TIME = "key_ad_show_time";
    private static final String KEY_AD_REWARD = "key_ad_reward";

    /**
     * Complete carries no timing or reward field, only the three identifiers and the code.
     */
    public static void logAdComplete(Context context, String platformType, String platformId, String adId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PLATFORM_TYPE, platformType);
        bundle.putString(KEY_AD_ID, adId);
        bundle.putString(KEY_PLATFORM_ID, platformId);
        bundle.putInt(KEY_AD_ACTION, 5);
        DestGatherRecovery_2.PickSpecialBaselines(context, AD_KEY, bundle);
    }

    public static void logAdOpen(Context context, String platformType, String platformId, String adId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PLATFORM_TYPE, platformType);
        bundle.putString(KEY_AD_ID, adId);
        bundle.putString(KEY_PLATFORM_ID, platformId);
        bundle.putInt(KEY_AD_ACTION, 1);
        DestGatherRecovery_2.PickSpecialBaselines(context, AD_KEY, bundle);
    }


    /**
     * adShowTime is stored unchanged as a long; this method neither sets nor checks its unit.
     */
    public static void logAdShow(Context context, String platformType, String platformId, String adId, long adShowTime) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PLATFORM_TYPE, platformType);
        bundle.putString(KEY_AD_ID, adId);
        bundle.putString(KEY_PLATFORM_ID, platformId);
        bundle.putInt(KEY_AD_ACTION, 7);
        bundle.putLong(KEY_AD_SHOW_TIME, adShowTime);
        DestGatherRecovery_2.PickSpecialBaselines(context, AD_KEY, bundle);
    }

    public static void logAdClick(Context context, String platformType, String platformId, String adId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PLATFORM_TYPE, platformType);
        bundle.putString(KEY_AD_ID, adId);
        bundle.putString(KEY_PLATFORM_ID, platformId);
        bundle.putInt(KEY_AD_ACTION, 2);
        DestGatherRecovery_2.PickSpecialBaselines(context, AD_KEY, bundle);
    }


    /**
     * adReward is passed through as a string and logged as given.
     */
    public static void logAdReward(Context context, String platformType, String platformId, String adId, String adReward) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PLATFORM_TYPE, platformType);
        bundle.putString(KEY_AD_ID, adId);
        bundle.putString(KEY_PLATFORM_ID, platformId);
        bundle.putInt(KEY_AD_ACTION, 3);
        bundle.putString(KEY_AD_REWARD, adReward);
        DestGatherRecovery_2.PickSpecialBaselines(context, AD_KEY, bundle);
    }

    /**
     * Close and complete have separate codes, so an ad that plays through and is then closed
     * yields two events if both methods are called.
     */
    public static void logAdClose(Context context, String platformType, String platformId, String adId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PLATFORM_TYPE, platformType);
        bundle.putString(KEY_AD_ID, adId);
        bundle.putString(KEY_PLATFORM_ID, platformId);
        bundle.putInt(KEY_AD_ACTION, 6);
        DestGatherRecovery_2.PickSpecialBaselines(context, AD_KEY, bundle);
    }

    /**
     * skipTime is stored unchanged as a long under key_ad_skip_time, alongside action 4.
     */
    public static void logAdSkip(Context context, String platformType, String platformId, String adId, long skipTime) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PLATFORM_TYPE, platformType);
        bundle.putString(KEY_AD_ID, adId);
        bundle.putString(KEY_PLATFORM_ID, platformId);
        bundle.putInt(KEY_AD_ACTION, 4);
        bundle.putLong(KEY_AD_SKIP_TIME, skipTime);
        DestGatherRecovery_2.PickSpecialBaselines(context, AD_KEY, bundle);
    }
}
