/*
 * Shared constants for the vpn package: key strings for stored values such as the current server,
 * welcome and guide flags, refresh and VIP timestamps and server-group choices, plus millisecond
 * durations and two numeric limits.
 */
package com.torneria.freecall.vpn;

/**
 *   主要存储key
 */
public class SugarLevelsAggregate {

    public static final String KEY_CURRENT_SERVER = "current_server";
    public static final String KEY_CURRENT_SERVER_BUNDLE = "current_server_bundle";
    public static final String KEY_COMMON_SHOW_WELCOME_ACTIVITY = "sp_key_common_show_welcome_activity";
    public static final String KEY_COMMON_SHOW_USER_GUIDE = "sp_key_common_show_user_guide";
    /**
     * 60 * 1000 = 60000 ms; the values are long so sums with currentTimeMillis stay in long
     * arithmetic.
     */
    public static final long ONE_MINUTE_MS = 60 * 1000;
    public static final long FIVE_SECONDS_MS = 5 * 1000;
    public static final long ONE_SECOND_MS = 1000;
    public static final String KEY_APP_LOCAL_TIMESTAMP = "sp_key_app_local_timestamp";
    public static final String KEY_APP_WHITE_USER = "sp_key_app_white_user";
    public static final String KEY_APP_LAST_REFRESH_SERVER_TIME = "sp_key_app_last_refresh_server_time";
    /**
     * INT_LIMIT_ONE and INT_LIMIT_TWO both hold 10.
     */
    public static final int INT_LIMIT_ONE = 10;
    public static final int INT_LIMIT_TWO = 10;
    public static final String KEY_APP_LAST_SELECT_SERVER_GROUP = "sp_key_app_last_select_server_group";
    public static final String KEY_APP_DEFAULT_SERVER_GROUP = "sp_key_app_default_server_group";
    public static final String KEY_APP_VIP_TIME = "sp_key_app_vip_time";


    /**
     * Unlike the other keys this one is not final, so code can reassign it at run time.
     */
    public static String lastRequestVipTsKey = "sp_key_common_last_request_vip_ts";
}
