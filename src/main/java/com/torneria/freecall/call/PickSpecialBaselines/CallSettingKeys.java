/*
 * Holds constant string keys for call settings: the dial keypad tone switch, the user's chosen
 * region code, the HD line switch and the VPN-notice opt-out.
 */
package com.torneria.freecall.call.PickSpecialBaselines;

public class CallSettingKeys {
    /**
     * 是否显示拨号提示音
     */
    public final static String KEY_DIAL_KEYBOARD_TONE_SWITCH = "sp_key_call_dial_keyboard_tone_switch";

    //用户选择的国家编号
    public final static String KEY_USER_SELECT_REGION_CODE = "sp_key_call_user_select_region_code";

    public final static String KEY_HD_LINE_SWITCH = "sp_key_call_key_for_hd_line_switch";
    public final static String KEY_CONFIRM_VPN_NOT_NOTIFY = "sp_key_call_call_confirm_vpn_not_notify";
}
