package com.torneria.freecall.core.IoEnabledExposures;

public class PreferenceKeys {
    /*拨打电话时选择的国际冠号*/
    public static final String USER_SELECT_REGION_CODE = "sp_key_call_user_select_region_code";

    /* 键盘音*/
    public static final String DIAL_KEYBOARD_TONE_SWITCH="sp_key_call_dial_keyboard_tone_switch";

}
