package com.telsavio.handler;

import android.app.Activity;

/**
 * Result of a rewarded show, told when the ad closes: whether the reward was earned, the time
 * the show started and the time of the last reward (ms).
 */
public interface ChewaSymbolsDependency_2 {
    void KiloTaggingCoalescing(boolean rewarded, long lastShowTime, long lastRewardTime, Activity activity);
}
