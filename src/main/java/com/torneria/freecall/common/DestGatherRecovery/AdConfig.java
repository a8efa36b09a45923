/*
 * Holds ad, VIP and store settings as static fields. AppInitializer reads storeName, packageName,
 * channelName, channelId and ENCODED_VALUE from here when it sets up the ad cache and the base
 * config. The non-final fields are shared mutable state, so later readers see whatever value was
 * last assigned elsewhere.
 */
package com.torneria.freecall.common.DestGatherRecovery;

import com.torneria.freecall.common.AppConstants;

public class AdConfig {

    public static String packageName = AppConstants.PACKAGE_NAME;
    /**
     * channelName and channelId have no initializer, so until they are assigned they are null and
     * 0, and those are the values the ad cache setup receives.
     */
    public static String channelName;
    public static int channelId;
    public static String storeName = AppConstants.STORE_NAME;

    public static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";



    /**
     * Several pairs share a value, for example CODE_2 and CODE_2_B are both 2. Comparisons cannot
     * tell the two apart, and a switch cannot list both as separate cases.
     */
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_2_B = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_3_B = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_4_B = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_5_B = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_6_B = 6;
    public static final int CODE_1_B = 1;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_99 = 99;


    public static final int CODE_100 = 100;
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;
    public static final int CODE_104 = 104;
    public static final int CODE_105 = 105;
    public static final int CODE_106 = 106;
    public static final int CODE_107 = 107;

    public static final String VIP_HOME_TAB = "vip_home_tab";

    public static final String GOOGLE_API_KEY = "YOUR_GOOGLE_API_KEY";

    /**
     * Both keys are built from KeyBuilder prefixes when the class loads, giving
     * "file_key_install_info" and "sp_key_invite_cnl_from_gp_install_link".
     */
    public static final String INSTALL_INFO_KEY = KeyBuilder.FILE_INSTALL_PREFIX + "info";
    public static final String INVITE_INSTALL_LINK_KEY = KeyBuilder.INVITE_PREFIX + "cnl_from_gp_install_link";


    /**
     * Built from packageName during class initialization. packageName is declared earlier, so it
     * is already set at that point, but a later reassignment of packageName does not change this
     * URL.
     */
    public static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=" + packageName;

    public static final String VIP_KEY_PREFIX = "sp_key_vip_";
    /**
     * These keys are non-final, so any code that reassigns them changes where VIP state is read
     * and written.
     */
    public static String vipSubscribeKey = VIP_KEY_PREFIX + "is_subscribe_vip";
    public static String vipSubscribeInfoKey = VIP_KEY_PREFIX + "subscribe_vip_info";





    public static final String ENCODED_VALUE = "cjCzUrndYuGAmeqBoWhT4A==";









}
