/*
 * String keys for stored lucky-card values; AD_GUIDE_KEY records that the watch-ad guide is done.
 */
package com.torneria.freecall.luckycard;

public class LuckyCardKeys {
    public static final String WIN_CREDIT_KEY = "sp_key_common_lucky_card_win_credit";
    public static final String AD_GUIDE_KEY = "sp_key_common_lucky_card_ad_guide";
    public static final String PLAY_SUCCESS_KEY = "sp_key_common_lucky_card_play_success";

}
