/*
 * Names the string keys under which credit, sign-in, video, reward and dialog state is stored, one
 * key per static field. All but one start with sp_key_credit_. lastRewardTsPrefix ends in an
 * underscore and is built to take a suffix, giving one key per item.
 */
package com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines;

/**
 * The fields are public static but not final, so any code can reassign a key at run time. Renaming
 * or reassigning a key string makes values saved under the old string unreachable through that
 * field.
 */
public class SpKeys  {

    /**
     * 是否展示了注册界面
     */

    public static String newShowRegisterPage = "sp_key_credit_new_show_register_page";

    /**
     * 下次可以播放视频兑换金币的时间
     */

    public static String nextPlayCreditTs = "sp_key_credit_next_play_credit_ts";

    /**
     * 当前播放视频的列表time stamp
     */

    public static String currentFeedDateTs = "sp_key_credit_current_feed_date_ts";

    /**
     * 圣诞节红包领取状态
     */

    public static String christmasRewardStatus = "sp_key_credit_christmas_reward_status";
    /**
     * 上次领取奖励时间戳的前缀
     */

    public static String lastRewardTsPrefix = "sp_key_credit_last_reward_ts_";

    /**
     * 今日兑换金币次数
     */

    public static String todayEarnCreditCount = "sp_key_credit_today_earn_credit_count";

    /**
     * 总兑换金币时间戳
     */

    public static String totalPlayCreditTs = "sp_key_credit_total_play_credit_ts";
    /**
     * 金币信息
     */

    public static String creditInfo = "sp_key_credit_credit_info";

    /**
     * 开始计算兑换金币时刻
     */

    public static String startCountEarnCreditTs = "sp_key_credit_start_count_earn_credit_ts";

    /**
     * 签到金币列表
     */

    public static String signCreditList = "sp_key_credit_sign_credit_list";

    /**
     * 总清零金币时间戳
     */

    public static String totalCleanCreditTs = "sp_key_credit_total_clean_credit_ts";
    /**
     * 是否加过金币
     */

    public static String keyIsAddCredit = "sp_key_credit_key_is_add_credit";
    /**
     * 下次清零金币的时间戳
     */

    public static String nextCleanCreditTs = "sp_key_credit_next_clean_credit_ts";
    /**
     * 当前视频缓存
     */

    public static String currentVideoCache = "sp_key_credit_current_video_cache";
    /**
     * 连续签到天数
     */

    public static String signContinue = "sp_key_credit_sign_continue";
    /**
     * 圣诞节红包 上次弹出框的时间戳
     */

    public static String lastShowChristmasDialogTs = "sp_key_credit_last_show_christmas_dialog_ts";

    /**
     * 签到是否为第二天
     */
    public static String commonCheckInIsSecondDay = "sp_key_common_check_in_is_second_day ";

    /**
    * 剩余金币
    * */
    public static String creditRemain = "sp_key_credit_credit_remain";
    /**
     * These four keys have no description; like the others they are plain strings and fix nothing
     * about the type of value stored under them.
     */
    public static String lastSignDate = "sp_key_credit_last_sign_date";
    public static String nextBoxTs = "sp_key_credit_next_box_ts";
    public static String dailyBonusTs = "sp_key_credit_daily_bonus_ts";
    public static String promptHideTs = "sp_key_credit_prompt_hide_ts";
}
