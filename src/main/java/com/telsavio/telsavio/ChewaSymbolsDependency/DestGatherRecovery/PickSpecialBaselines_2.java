/*
 * Builds ad-action Bundles holding the platform type, platform id and an action code; two methods
 * also add a skip time or a reward. Each Bundle lives only in a local variable of its method,
 * which returns nothing.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery;

import android.os.Bundle;

public class PickSpecialBaselines_2 {

    private static final String KEY_PLATFORM_TYPE = "key_platform_type";
    private static final String KEY_PLATFORM_ID = "key_platform_id";
    private static final String KEY_AD_ACTION = "key_ad_action";
    private static final String KEY_AD_SKIP_TIME = "key_ad_skip_time";
    private static final String KEY_AD_REWARD = "key_ad_reward";

    public static void logDefaultOpen() {
        Bundle bundle = new Bundle();
        // The default open leaves key_platform_id unset and uses action 1.
        bundle.putString(KEY_PLATFORM_TYPE, "");
        bundle.putInt(KEY_AD_ACTION, 1);
    }

    public static void logAction2(String adCacheId, String platformType, String platformId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PLATFORM_TYPE, platformType);
        bundle.putString(KEY_PLATFORM_ID, platformId);
        bundle.putInt(KEY_AD_ACTION, 2);
    }

    public static void logAction3(String adCacheId, String platformType, String platformId ) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PLATFORM_TYPE, platformType);
        bundle.putString(KEY_PLATFORM_ID, platformId);
        bundle.putInt(KEY_AD_ACTION, 3);
    }

    /**
     * time is an int here, so a skip time that needs a long cannot be passed.
     */
    public static void logSkipAction(String platformType, String platformId, int time) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PLATFORM_TYPE, platformType);
        bundle.putString(KEY_PLATFORM_ID, platformId);
        // In this class, skip uses code 5.
        bundle.putInt(KEY_AD_ACTION, 5);
        bundle.putInt(KEY_AD_SKIP_TIME, time);
    }


    public static void logRewardAction(String platformType, String platformId, String adReward) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PLATFORM_TYPE, platformType);
        bundle.putString(KEY_PLATFORM_ID, platformId);
        // In this class, reward uses code 4.
        bundle.putInt(KEY_AD_ACTION, 4);
        bundle.putString(KEY_AD_REWARD, adReward);
    }
}
