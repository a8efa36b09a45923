/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which can't be had here: only the members the app
 * calls. An ad loads at once (its callback is posted to the main looper); a full-screen ad shown reports it shown
 * and, a second later, dismissed, a rewarded one the earned reward in between; a banner is a plain view that shows.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
