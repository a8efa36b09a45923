/*
 * Reports buy steps as ud_buy_sec_num analytics events. Both methods write the action code, set,
 * number and region code. reportSetWithType also writes the set type, so events from reportSet
 * carry no ud_buy_sec_num_set_type key at all. A null context makes either method return without
 * logging.
 */
package com.torneria.freecall.common.report.biz;

import android.content.Context;
import android.os.Bundle;

public class BuySecNumReport {
    /**
     * Values for the setType argument of reportSetWithType; the method writes whatever int it is
     * given.
     */
    public static final int SET_TYPE_1 = 1;
    public static final int SET_TYPE_2 = 2;
    public static final int SET_TYPE_3 = 3;
    public static final int SET_TYPE_4 = 4;

    /**
     * Values for the action argument of both methods, written unchecked as an int under ACTION.
     */
    public static class ActionCodes {
        public static final int ACTION_0 = 0;
        public static final int ACTION_1 = 1;
        public static final int ACTION_2 = 2;
        public static final int ACTION_3 = 3;
        public static final int ACTION_4 = 4;
        public static final int ACTION_5 = 5;
    }

    public static class BuySecNumKeys
            extends com.torneria.freecall.common.MonoDomainPostscript.ChewaSymbolsDependency.AnalyticsEvents.EventParams {
        public static final String ACTION = "ud_buy_sec_num_action";
        public static final String SET = "ud_buy_sec_num_set";
        public static final String SET_TYPE = "ud_buy_sec_num_set_type";
        public static final String NUMBER = "ud_buy_sec_num_number";
        public static final String REGION_CODE = "ud_buy_sec_num_region_code";
    }

    /**
     * Null strings for set, number or regionCode are still put into the bundle; only the context
     * is checked.
     */
    public static void reportSetWithType(Context context, int action, String set, int setType, String number, String regionCode) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(BuySecNumKeys.ACTION, action);
        bundle.putString(BuySecNumKeys.SET, set);
        bundle.putInt(BuySecNumKeys.SET_TYPE, setType);
        bundle.putString(BuySecNumKeys.NUMBER, number);
        bundle.putString(BuySecNumKeys.REGION_CODE, regionCode);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_buy_sec_num", bundle);
    }

    public static void reportSet(Context context, int action, String set, String number, String regionCode) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(BuySecNumKeys.ACTION, action);
        bundle.putString(BuySecNumKeys.SET, set);
        bundle.putString(BuySecNumKeys.NUMBER, number);
        bundle.putString(BuySecNumKeys.REGION_CODE, regionCode);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_buy_sec_num", bundle);
    }
}
