/*
 * Shared constants for the purchase screens: type codes, a one-minute duration, result keys, and
 * the storage keys under which show timestamps are saved.
 */
package com.torneria.freecall.purchase;

public class PurchaseConstants {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    /**
     * The L suffix makes 60 * 1000 a long, giving 60000 milliseconds.
     */
    public static final long ONE_MINUTE_MILLIS = 60 * 1000L;

    public static final String PURCHASE_RESULT = "purchase_result";
    public static final String PURCHASE_RESULT_SKUID = "purchase_result_skuid";
    public static final String PURCHASE_RESULT_CREDIT = "purchase_result_credit";


    /**
     * 充值页面上次展示时间
     */
    public static final String KEY_PURCHASE_PAGE_LAST_SHOW_TS = "sp_key_purchase_purchase_page_last_show_ts";

    public static final String KEY_NEXT_AD_SHOW_AD_TS = "sp_key_purchase_next_ad_show_ad_ts";


    /**
     * 充值提醒弹窗上次展示的时间戳
     */
    public static final String KEY_PURCHASE_REMAIN_LAST_SHOW_TS = "sp_key_purchase_purchase_remain_last_show_ts";

}
