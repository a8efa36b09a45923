/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x late line / 20.x API), whose
 * served 19.0.1 package lacks this class. Only the members the app calls. It loads nothing:
 * every load ends in the platform's no-fill/error callback.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
