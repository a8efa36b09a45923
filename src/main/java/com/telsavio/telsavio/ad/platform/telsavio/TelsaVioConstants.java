package com.telsavio.telsavio.ad.platform.telsavio;

/**
 * yoadx广告 常量
 */
public class TelsaVioConstants {
    /**
     * Suffixes below are appended after the platform and ad id key from TelsaVioPushManager.buildKey
     * to name the stored show count, click count and last show time.
     */
    public static final int PLATFORM_TYPE_SECOND = 2;
    public static final int DEFAULT_PRIORITY = 1;
    public static final int DEFAULT_LEVEL = 3;
    public static final int DEFAULT_TIMEOUT_MS = 6000;
    public static final int DEFAULT_RETRY = 3;
    public static final int Max_Retry_Count = 4;
    public static final double DEFAULT_MULTIPLIER = 2.0;
    public static final int MIN_COUNT = 1;
    public static final double DEFAULT_WEIGHT_RATIO = 0.01;
    public static final int DEFAULT_SKIP_TIME = 2;
    /**
     * Bundle key under which the serialized push bean is passed to the ad activities.
     */
    public static String KEY_PUSH_BEAN = "key_push_bean";
    public static final String SHOW_COUNT_SUFFIX = "_show_count";
    public static final String CLICK_COUNT_SUFFIX = "_click_count";
    public static final String LAST_SHOW_TIME_SUFFIX = "_last_show_time";
    public static final String SPLASH_SUFFIX = "_splash";
    public static final String INTERSTITIAL_IMG_SUFFIX = "_interstitial_img";
    public static final String INTERSTITIAL_BTN_SUFFIX = "_interstitial_btn";
    public static final String NATIVE_SUFFIX = "_native";
    public static final String OBSERVE_PACKAGE_INSTALL_SUBFIX = "observe_package_install_subfix";
}
