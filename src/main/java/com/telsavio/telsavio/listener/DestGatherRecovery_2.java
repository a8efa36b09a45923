package com.telsavio.telsavio.listener;

/**
 * Adds the rewarded-video callbacks to the adapter: DestGatherRecovery when the show starts and
 * NibMinderDecoration when the reward is earned (both abstract), and PickSpecialBaselines, an
 * optional hook with an empty default.
 */
public abstract class DestGatherRecovery_2 extends AdListenerAdapter{

    public abstract void DestGatherRecovery(String adUnitName, String adPlatformType, String adUnitId);

    public abstract void NibMinderDecoration(String adUnitName, String adPlatformType, String adUnitId);

    public void PickSpecialBaselines(String adUnitName, String adPlatformType, String adUnitId) {
    }
}
