/*
 * Holds string constants shared by the invite code. InviteHelper and InviteRepository pass most of
 * them to StorageFacade as storage keys, and three are plain names for the 3, 5 and 10 friend
 * tiers.
 */
package com.torneria.freecall.invite;

public class InviteCacheKeys {
    public static final String currentCountCreditsKey = "sp_key_invite_current_count_credits";
    public static final String currentCountUsersKey = "sp_key_invite_current_count_users";
    public static final String currentInfoResponseKey = "sp_key_invite_current_info_response";
    public static final String currentConfigResponseKey = "sp_key_invite_current_config_response";
    /**
     * InviteRepository.isConfigStale reads this key. The repository writes the current time here
     * after each successful config fetch. When the key is absent it reads as 0, so the config
     * counts as stale.
     */
    public static final String lastRequestConfigTsKey = "sp_key_invite_last_request_config_ts";
    /**
     * InviteHelper.isInviteRewardFinished reads this key and treats a missing value as false.
     */
    public static final String installRewardInvitedFinishKey = "sp_key_invite_install_reward_invited_finish";
    /**
     * These three tier names lack the sp_key_invite_ prefix that every storage key in this class
     * carries.
     */
    public static final String invite3FriendsName = "invite_3_friends";
    public static final String invite5FriendsName = "invite_5_friends";
    public static final String invite10FriendsName = "invite_10_friends";
    public static final String spInvite3FriendsKey = "sp_key_invite_invite_3_friends";
    public static final String spInvite5FriendsKey = "sp_key_invite_invite_5_friends";
    public static final String spInvite10FriendsKey = "sp_key_invite_invite_10_friends";
    public static final String installByInviteCodeKey = "sp_key_invite_install_by_invite_code";
    public static final String inviteRemainLastShowTsKey = "sp_key_invite_invite_remain_last_show_ts";
    public static final String invitePageLastShowTsKey = "sp_key_invite_invite_page_last_show_ts";
}
