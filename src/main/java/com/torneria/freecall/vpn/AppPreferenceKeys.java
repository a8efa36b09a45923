/*
 * Holds shared constants: durations in milliseconds, two count limits, and the string keys under
 * which app and common settings are stored and read by other classes. Nothing here is computed at
 * run time beyond the simple products in the duration fields.
 */
package com.torneria.freecall.vpn;

public class AppPreferenceKeys {

    /**
     * 60000 ms is 60 × 1000, the same scale as the neighbouring durations written as seconds times
     * 1000.
     */
    public static final long oneMinuteMillis = 60000;

    public static final long fiveSecondsMillis = 5 * 1000;

    public static final long oneSecondMillis = 1 * 1000;

    public static final int maxRetries = 10;

    public static final int defaultLimit = 10;

    public static final String localTimestampKey = "sp_key_app_local_timestamp";

    public static final String vipTimeKey = "sp_key_app_vip_time";

    public static final String lastSelectServerGroupKey = "sp_key_app_last_select_server_group";

    // 保存当前服务器
    public static final String currentServerKey = "current_server";
    public static final String currentServerBundleKey = "current_server_bundle";


    public static final String showWelcomeActivityKey = "sp_key_common_show_welcome_activity";
    public static final String showUserGuideKey = "sp_key_common_show_user_guide";


    public static final String defaultServerGroupKey = "sp_key_app_default_server_group";

    public static final String whiteUserKey = "sp_key_app_white_user";

    public static String lastRequestVipTsKey = "sp_key_common_last_request_vip_ts";
    public static final String lastRefreshServerTimeKey = "sp_key_app_last_refresh_server_time";
}
