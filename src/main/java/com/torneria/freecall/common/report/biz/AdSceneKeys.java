/*
 * Holds the string keys that name ad placement scenes as public static final constants. Each value
 * is its constant's name in lower case, for example AD_SCENES_SPIN is "ad_scenes_spin". The class
 * adds nothing beyond what it inherits from ChewaSymbolsDependency_2.
 */
package com.torneria.freecall.common.report.biz;

public class AdSceneKeys
    extends com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2 {


  public static final String AD_SCENES_VIDEO_REWARD = "ad_scenes_video_reward";
  public static final String AD_SCENES_SHARE = "ad_scenes_share";
  /**
   * This value and AD_SCENES_GAME_REWARD_ end with an underscore, unlike every other key here.
   */
  public static final String AD_SCENES_GAME_ = "ad_scenes_game_";
  public static final String AD_SCENES_GAME_REWARD_ = "ad_scenes_game_reward_";
  public static final String AD_SCENES_CAT_FEED = "ad_scenes_cat_feed";
  public static final String AD_SCENES_FEED_REWARD = "ad_scenes_feed_reward";
  public static final String AD_SCENES_CALL = "ad_scenes_call";
  public static final String AD_SCENES_SPIN = "ad_scenes_spin";
  public static final String AD_SCENES_SPIN_REWARD = "ad_scenes_spin_reward";
  public static final String AD_SCENES_CALL_NATIVE = "ad_scenes_call_native";
  public static final String AD_SCENES_COMMON = "ad_scenes_common";
  public static final String AD_SCENES_SHORT_I = "ad_scenes_short_i";
  public static final String AD_SCENES_SHORT_NATIVE = "ad_scenes_short_native";
  public static final String AD_SCENES_PLAY_CLEAN = "ad_scenes_play_clean";  //清理
  public static final String AD_SCENES_PLAY_CLEAN_REWARD = "ad_scenes_play_clean_reward";  //清理奖励广告
  public static final String AD_SCENES_LUCKY_CARD = "ad_scenes_lucky_card";  //打卡

}
