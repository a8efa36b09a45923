/*
 * Collects shared keys and small values for the second-number feature, including the storage key
 * under which SecondNumberUtils caches the own-numbers JSON.
 */
package com.torneria.freecall.secondnumber;

public class SecondNumberConstants {
    public static final String LIST_JSON_KEY = "sp_key_invite_sec_num_list_json";
    public static final String RESULT_TYPE_KEY = "result_type";
    public static final String SHOW_GUIDE_DIALOG_KEY = "sp_key_sec_num_sec_num_show_guide_dialog";
    public static final String IS_BUY_CREDIT_KEY = "is_buy_credit";
    public static final String PARAMS_DETAIL_KEY = "sec_num_params_detail";
    public static final int VALUE_TWO = 2;
    public static final int VALUE_ONE = 1;
    /**
     * The only mutable member, shared process-wide, starting at 0.
     */
    public static long lastUpdateTime = 0;

}
