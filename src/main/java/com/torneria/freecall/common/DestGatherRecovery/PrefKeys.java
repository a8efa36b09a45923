/*
 * Names preference keys for home screen, install reporting and rating state; most are
 * "sp_key_home_" plus a suffix. Most of them are non-final statics, so another class can reassign
 * one and change where that value is stored.
 */
package com.torneria.freecall.common.DestGatherRecovery;

public class PrefKeys {
    public static final String PREFIX = "sp_key_home_" ;
    public static String FIRST_OPEN_TS = PREFIX + "first_open_ts";
    public static String INSTALL_REFERRER_INFO = PREFIX + "install_referrer_info";
    public static String RATE = PREFIX + "rate";
    public static String REPORT_INSTALL_INFO_SUCCESSFUL = PREFIX + "report_install_info_successful";
    public static String POST_BACK_INSTALL_INFO = PREFIX + "post_back_install_info";
    public static String KEY_CLICK_STARS_NUM = PREFIX + "key_click_stars_num";
    public static final String KEY_LAST_SHOW_FIVE_STAR = PREFIX + "key_last_show_five_star";
    /**
     * Written out in full rather than built, but it has the same text as APP_VERSION_CODE_KEY
     * (BASE_PREFIX plus "app_version_code"), so both constants refer to one stored value.
     */
    public static final String BASE_APP_VERSION_CODE = "sp_key_base_app_version_code";
    public static String HAS_REPORT_INSTALL_INFO = PREFIX + "has_report_install_info";
    public static String FIRST_OPEN_DATE = PREFIX + "first_open_date";
    public static String OPEN_APP_COUNT = PREFIX + "open_app_count";
    public static String DID_REPORT_24H_RETENTION = PREFIX + "did_report_24h_retention";
    public static String LAST_REPORT_DATE= PREFIX + "last_report_date";

    public static final String APP_VERSION_CODE_KEY = KeyBuilder.BASE_PREFIX + "app_version_code";

    public static final String USER_AGREED_KEY = KeyBuilder.BASE_PREFIX + "user_did_agree_user_agreement";
}
