/*
 * String constants for storage keys prefixed sp_key_invite_ and a few plain invite_ names, shared
 * so that code writing and reading the same stored value uses one key.
 */
package com.torneria.freecall.invite;

public class InviteKeys {

    public static final String SP_KEY_INVITE_CURRENT_COUNT_CREDITS = "sp_key_invite_current_count_credits";
    public static final String SP_KEY_INVITE_CURRENT_COUNT_USERS = "sp_key_invite_current_count_users";

    /**
     * InviteRepository stores the parsed invite/count response under this key, not the invite/info
     * one.
     */
    public static final String SP_KEY_INVITE_CURRENT_INFO_RESPONSE = "sp_key_invite_current_info_response";

    /**
     * InviteRepository stores the invite/info response under this key, and the timestamp key below
     * decides when it expires.
     */
    public static final String SP_KEY_INVITE_CURRENT_CONFIG_RESPONSE = "sp_key_invite_current_config_response";
    /**
     * Epoch milliseconds of the last successful config fetch; a missing value reads as 0, so the
     * config counts as expired.
     */
    public static final String SP_KEY_INVITE_LAST_REQUEST_CONFIG_TS = "sp_key_invite_last_request_config_ts";

    public static final String INVITE_5_FRIENDS = "invite_5_friends";
    public static final String SP_KEY_INVITE_INVITE_5_FRIENDS = "sp_key_invite_invite_5_friends";

    public static final String INVITE_3_FRIENDS = "invite_3_friends";
    public static final String SP_KEY_INVITE_INVITE_3_FRIENDS = "sp_key_invite_invite_3_friends";

    public static final String INVITE_10_FRIENDS = "invite_10_friends";
    public static final String SP_KEY_INVITE_INVITE_10_FRIENDS = "sp_key_invite_invite_10_friends";

    public static final String SP_KEY_INVITE_INVITE_REMAIN_LAST_SHOW_TS = "sp_key_invite_invite_remain_last_show_ts";

    public static final String SP_KEY_INVITE_INSTALL_REWARD_INVITED_FINISH = "sp_key_invite_install_reward_invited_finish";
    public static final String SP_KEY_INVITE_INSTALL_BY_INVITE_CODE = "sp_key_invite_install_by_invite_code";

    public static final String SP_KEY_INVITE_INVITE_PAGE_LAST_SHOW_TS = "sp_key_invite_invite_page_last_show_ts";
}
