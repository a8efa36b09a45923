package com.telsavio.telsavio.listener;

/**
 * Rewarded-video callbacks the app's reward helpers give their callers: the ad unit id and the
 * platform type of the ad clicked, shown, closed, rewarded or failed to show.
 */
public interface IAdVideoShowListener {
    void onAdClick(String adId, String adName, int adChannel);

    void onAdShow(String adId, String adName);

    void onAdClose(String adId, String adName);

    void onRewarded(String adId, String adName);

    void onAdShowFailed(String adId, String adName);
}
