/*
 * Supplies the server location and endpoint strings the app's network code is built on: a host, a
 * base URL, several full page URLs derived from the host, relative API path segments and two
 * header names. The host and base URL both come from the "freecall.server" system property, read
 * while the class initializes. Static fields initialize top to bottom, so HOST must stay above
 * every field built from it, or those fields would see null. Derived URLs are fixed once at class
 * load, so reassigning a non-final field such as HOST later does not update them.
 */
package com.torneria.freecall.common.DestGatherRecovery;

public class ApiConstants {
    // "freecall.server" (host:port) points the app at the stand-in server (stubs/.../stubserver), over https.
    public static String HOST = System.getProperty("freecall.server", "api.service.example");
    public static String BASE_URL = System.getProperty("freecall.server") == null ? "http://203.0.113.10:30001/web-mobile/" : "https://" + System.getProperty("freecall.server") + "/web-mobile/";
    /**
     * Built by UrlBuilder.buildUrl from HOST and a relative segment, so it needs HOST to have been
     * assigned on the line above.
     */
    public static String GAME_HOME_URL = com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(HOST, "game/home");
    public static String GAME_URL = com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(HOST, "static/indiacall/game");
    public static final String PRIVACY_POLICY_URL = com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(HOST, "privacy-policy");
    public static final String CALLING_RATES_URL = com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(HOST, "static/calling-rates/index.html");
    /**
     * A plain key string, not a path or URL.
     */
    public static String LIGHTNING_PARTY = "lightning_party";

    /**
     * Path segments are relative and carry no leading slash. This one and INSTALL_CALL_PATH are
     * non-final and can be changed at runtime, unlike most paths below.
     */
    public static String CONNECT_USER_PATH = "connect/user";
    public static String INSTALL_CALL_PATH = "install_call";
    public static final String SIGN_PATH = "sign";
    public static final String SIGN_STATUS_PATH = "sign/status";
    public static final String AVATAR_DEFAULT_PATH = "avatar/default";
    public static final String AVATAR_GETURL_PATH = "avatar/geturl";
    public static final String REGISTER_PATH = "register";
    public static final String LOGIN_VISITOR_PATH = "login/visitor";
    public static final String LOGIN_GOOGLE_PATH = "login/google";
    public static final String LOGIN_FACEBOOK_PATH = "login/facebook";
    public static final String LOGIN_MAIL_PATH = "login/mail";
    public static final String LOGIN_PWD_PATH = "login/pwd";
    public static final String PROFILE_PATH = "profile";
    public static final String BIND_GOOGLE_PATH = "bind/google";
    public static final String BIND_FACEBOOK_PATH = "bind/facebook";
    public static final String BIND_MAIL_PATH = "bind/mail";
    public static final String REGISTER_MAIL_PATH = "register/mail";
    public static final String FORGET_MAIL_PATH = "forget/mail";
    public static final String FORGET_SMS_PATH = "forget/sms";
    public static final String MAIL_CODE_PATH = "mail/code";
    public static final String SMS_CODE_PATH = "sms/code";
    public static final String PWD_RESET_PATH = "pwd/reset";
    public static final String PROFILE_UPDATE_PATH = "profile/update";
    public static final String FCM_PATH = "fcm";
    public static final String CFG_PATH = "cfg";
    public static final String CFG_SSV3_PATH = "cfg/ssv3";
    /**
     * Header names are non-final too, so code reading them at request time sees any reassignment.
     */
    public static String AUTHORIZATION_HEADER = "Authorization";
    public static String AUTH_HEADER = "X-Yolo-Auth";
    public static final String EXCHANGE_TOKEN_PATH = "exchange_token";
    public static final String EVENT_REWARD_PATH = "event/reward";
    public static final String DELETE_ACCOUNT_PATH = "delete_account";
    public static final String PAY_PRODUCTS_PATH = "pay/products";
    public static final String PAY_GOO_IAP_PATH = "pay/goo_iap";
    public static final String PAY_GP_PATH = "pay/gp";
    public static final String PAY_HISTORY_PATH = "pay/history";
    public static final String CREDIT_INFO_PATH = "credit/info";
    public static final String CREDIT_TASK_PATH = "credit/task";
    public static final String BOX_1_PATH = "box/1";
    public static final String BOX_2_PATH = "box/2";
    public static final String INVITE_INFO_PATH = "invite/info";
    public static final String INVITE_COUNT_PATH = "invite/count";
    public static final String INVITE_BY_PATH = "invite/by";
    /**
     * The only path here with a trailing slash, so anything appended to it does not need its own
     * separator.
     */
    public static final String FEEDBACK_PATH = "feedback/";
    public static final String NUMBER_OWN_PATH = "number/own";
    public static final String NUMBER_RENEWAL_PATH = "number/renewal";
    public static final String NUMBER_AVAILABLE_COUNTRY_PATH = "number/available_country";
    public static final String NUMBER_CONVERSATION_LIST_PATH = "number/conversation_list";
    public static final String NUMBER_CONVERSATION_PATH = "number/conversation";
    public static final String NUMBER_SEND_SMS_PATH = "number/send_sms";
    public static final String NUMBER_BUY_CREDIT_PATH = "number/buy_credit";
    public static final String NUMBER_BUY_GOO_IAP_PATH = "number/buy_goo_iap";
    public static final String NUMBER_GET_AVAILABLE_NUMBER_PATH = "number/get_available_number";
    public static final String NUMBER_RENEWAL_GOO_IAP_PATH = "number/renewal_goo_iap";
    public static final String NUMBER_ALIAS_PATH = "number/alias";
    public static final String NUMBER_RENEWAL_PRICE_PATH = "number/renewal_price";
    public static final String SIP_SERVER_PATH = "sip_server";
    public static final String CALL_CALLEE_RATE_PATH = "call/callee_rate";
    public static final String GAME_REWARD_PATH = "game/reward";
    public static final String GAME_REWARD_POOL_PATH = "game/reward_pool";
    public static final String CONTACTS_ADD_PATH = "contacts/add";
    public static final String CONTACTS_UPDATE_PATH = "contacts/update";
    public static final String CONTACTS_DEL_PATH = "contacts/del";
    public static final String CONTACTS_GET_PATH = "contacts/get";
    public static final String AD_WHEEL_PATH = "ad/wheel";
    public static final String AD_BOX_DOUBLE_PATH = "ad/box_double";
    public static final String AD_SIGN_DOUBLE_PATH = "ad/sign_double";
    public static final String AD_REPORT_PATH = "ad/report";
    public static final String AD_VIDEO_PATH = "ad/video";
    public static final String BOARD_WHEEL_PATH = "board/wheel";
    public static final String PLAYINGCARD_DEAL_PATH = "playingcard/deal";
    public static final String PLAYINGCARD_BID_PATH = "playingcard/bid";
    public static final String VIDEO_LIST_PATH = "video/list";
    public static final String VIDEO_REWARD_PATH = "video/reward";
    public static final String VIDEO_LIKE_PATH = "video/like";
    public static final String BIND_PHONE_PATH = "bind/phone";
    /**
     * Like the URLs at the top of the class, it is computed once from HOST and is non-final.
     */
    public static String BUY_PRODUCTS_URL = com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(HOST, "buy_products");

    public static String VIP_STATUS_URL = com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(HOST, "vip/status");
    public static String VIP_SUBSCRIPTION_COMPLETE_URL = com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(HOST, "vip/subscriptions/googleplay/complete");

    /**
     * Prefixes HOST verbatim, so a port from the property carries through. ShareUrlBuilder uses
     * this as the root of share links.
     */
    public static final String HTTPS_HOST = "https://" + HOST;
}
