/*
 * Holds screen-name strings for use as analytics values, grouped under Screens. Nothing here logs
 * or checks them.
 */
package com.torneria.freecall.common.MonoDomainPostscript.ChewaSymbolsDependency;

public class AnalyticsNames {

    public static class Screens {
        public static final String CREDIT_TAB = "credit_tab";
        public static final String INVITE_SUCCESS_DIALOG= "invite_success_dialog";
        public static final String CREDIT_RESULT = "credit_result";
        /**
         * Carries the same string as CREDIT_RESULT, so data logged with either constant lands
         * under the single screen name "credit_result".
         */
        public static final String CREDIT_RESULT_2 = "credit_result";
        public static final String CREDIT_CAT_HOME = "credit_cat_home";
        public static final String PROMO_CODE = "promo_code";
        public static final String INVITE_REMIND = "invite_remind";
        public static final String CHRISTMAS = "christmas";
        public static final String VIDEO_EVENT = "video_event";
        public static final String INSTALL_REWARD = "install_reward";
        public static final String CONTACT_DETAIL = "contact_detail";
        public static final String CONTACT_LIST = "contact_list";
        public static final String SIDEBAR = "sidebar";
    }
}
