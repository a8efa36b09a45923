/*
 * Storage keys for lucky card state; LuckyCardAdsAdapter reads and writes KEY_AD_GUIDE.
 */
package com.torneria.freecall.luckycard;

public class LuckyCardPrefs {
    public static final String KEY_PLAY_SUCCESS = "sp_key_common_lucky_card_play_success";
    public static final String KEY_AD_GUIDE = "sp_key_common_lucky_card_ad_guide";
    public static final String KEY_WIN_CREDIT = "sp_key_common_lucky_card_win_credit";
}
