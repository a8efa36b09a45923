/*
 * Defines analytics event names for Firebase Analytics. The nested classes extend the SDK's Param,
 * UserProperty and Event holders, so app code can reach the SDK's built-in constants and the app's
 * own through one class name. Only UdEvents adds members; the other two are empty and only inherit
 * the SDK constants. Each added value is a plain string used as the logged name, so renaming a
 * constant leaves the logged data unchanged, while editing its string logs under a different event
 * name.
 */
package com.torneria.freecall.common.MonoDomainPostscript.ChewaSymbolsDependency;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsEvents {
    /**
     * Static fields are inherited, so EventParams.X resolves to the field
     * FirebaseAnalytics.Param.X and callers need only this import.
     */
    public static class EventParams extends FirebaseAnalytics.Param {
    }
    /**
     * The same inheritance applies to user-property names; no app-specific property names are
     * declared here.
     */
    public static class UserProperties extends FirebaseAnalytics.UserProperty {
    }
    /**
     * Inherits the SDK's standard event names and adds the app's own, all lower snake case with
     * the "ud_" prefix. Firebase accepts event names of up to 40 letters, digits and underscores
     * starting with a letter, and reserves prefixes such as "firebase_". The longest name here,
     * UD_IAP_BUY_CREDITS_ENTRANCE_ACTION, is 34 characters.
     */
    public static class UdEvents extends FirebaseAnalytics.Event {
        /**
         * Each string in this class is distinct. A repeated value would fold two constants into
         * one event in the reports.
         */
        public static final String UD_ABTEST_CONNECT_INFO = "ud_abtest_connect_info";
        public static final String UD_SPLASH_OPEN = "ud_splash_open";
        public static final String UD_WELCOME = "ud_welcome";
        public static final String UD_HOME_OPEN = "ud_home_open";
        public static final String UD_HOME_SHOWN = "ud_home_shown";
        public static final String UD_AUTH = "ud_auth";
        public static final String UD_IAP = "ud_iap";
        public static final String UD_IAP_BUY_CREDITS_PAGE = "ud_iap_buy_credits_page";
        public static final String UD_IAP_BUY_CREDITS_ENTRANCE_ACTION = "ud_iap_buy_credits_entrance_action";
        public static final String UD_VIP_SUBSCRIBE = "ud_vip_subscribe";
        public static final String UD_VIP_SUBSCRIBE_DETAIL = "ud_vip_subscribe_detail";
        public static final String UD_VIP_CHECK_PURCHASES = "ud_vip_check_purchases";
        public static final String UD_900_CREDIT = "ud_900_credit";
        public static final String UD_TAB_CREDIT_INVITE = "ud_tab_credit_invite";
        public static final String UD_BOX = "ud_box";
        public static final String UD_SIDEBAR = "ud_sidebar";
        public static final String UD_CALL_RESULT_CARD = "ud_call_result_card";
        public static final String UD_VIDEO = "ud_video";
        public static final String UD_VIDEO_PLAY = "ud_video_play";
        public static final String UD_VIDEO_PLAY_DETAIL= "ud_video_play_detail";
        public static final String UD_SHARE_PAGE = "ud_share_page";
        public static final String UD_INVITE_PAGE = "ud_invite_page";
        public static final String UD_REMIND_INVITE = "ud_remind_invite";
        public static final String UD_CALL_RESULT_REVIEW= "ud_call_result_review";
        public static final String UD_CALL_DETAIL = "ud_call_detail";
        public static final String UD_RECEIVE_CALL_DETAIL = "ud_receive_call_detail";
        public static final String UD_INSTALL_BY_INVITED = "ud_install_by_invited";
        public static final String UD_24H_RETENTION= "ud_24h_retention";
        public static final String UD_FCM_INVITE_REWARD= "ud_fcm_invite_reward";

        public static final String UD_VPN_PERMISSION_CONFIRM = "ud_vpn_permission_confirm";
        public static final String UD_UAC_UNLOCKED_VIP_SERVERS = "ud_uac_unlocked_vip_servers";
        public static final String UD_UAC_AD_CLICK_REWARD_VIDEO = "ud_uac_ad_click_reward_video";
        public static final String UD_UAC_AD_SHOW = "ud_uac_ad_show";
        public static final String UD_UAC_AD_CLICK_INTERSTITIAL = "ud_uac_ad_click_interstitial";
        public static final String UD_UAC_AD_CLICK_NATIVE = "ud_uac_ad_click_native";
        public static final String UD_UAC_ACTIVE_HOME = "ud_uac_active_home";
        public static final String UD_LUCKY_CARD = "ud_lucky_card";
        public static final String UD_UAC_GET_VIP_TIME = "ud_uac_get_vip_time";
        public static final String UD_UAC_CLICK_REGIONS = "ud_uac_click_regions";
        public static final String UD_UAC_CONNECT_VPN = "ud_uac_connect_vpn";
        public static final String UD_APP_OPEN = "ud_app_open";
        public static final String UD_LUCKY_SPIN = "ud_lucky_spin";
        public static final String UD_UAC_GET_NORMAL_TIME = "ud_uac_get_normal_time";
        public static final String UD_APP_PLAY_STORE_INSTALL= "ud_app_play_store_install";
        public static final String UD_CONNECT_VPN = "ud_connect_vpn";
        public static final String UD_UAC_MAKE_CALL = "ud_uac_make_call";
        public static final String UD_UAC_CREDIT_SUCCESS ="ud_uac_credit_success";
        public static final String UD_UAC_GET_CREDIT = "ud_uac_get_credit";
        public static final String UD_BUY_SEC_NUM= "ud_buy_sec_num";
        public static final String UD_SUB="ud_sub";
        public static final String UD_TURN_TABLE="ud_turn_table";
        public static final String UD_REMOTE_PUSH_ACTION="ud_remote_push_action";
        /**
         * The prefix is part of the logged string, so filtering on "ud_2s_" matches exactly these
         * three events.
         */
        public static final String UD_2S_API = "ud_2s_api";
        public static final String UD_2S_CONN_SIP = "ud_2s_conn_sip";
        public static final String UD_2S_PING_SIP = "ud_2s_ping_sip";
        public static final String UD_CAT_HOME_INVITE = "ud_cat_home_invite";
        public static final String UD_AD_ACTION = "ud_ad_action";

        /**
         * Likewise, filtering on "ud_game_" matches exactly these three events.
         */
        public static final String UD_GAME_HOME = "ud_game_home";
        public static final String UD_GAME_PLAY = "ud_game_play";
        public static final String UD_GAME_RANK = "ud_game_rank";

        /**
         * At 30 characters this name is within the SDK's 40-character limit. Longer new names
         * would not be accepted as event names.
         */
        public static final String UD_INSTALL_REQUEST_INSTALL_URL = "ud_install_request_install_url";
    }
}
