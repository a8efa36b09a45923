/*
 * Drives one placement's rewarded video. loadAd asks RewardAdManager for a video at most once per
 * DEBOUNCE_MS, and showVideo waits out the shared SHOW_INTERVAL_MS cooldown before showing.
 * Callbacks are logged with the scene and relayed to the caller's IAdVideoShowListener. AdCache is
 * initialised before the show and released on close or error.
 */
package com.torneria.freecall.common.ad.helper;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.telsavio.handler.DestGatherRecovery.RewardAdManager;
import com.telsavio.telsavio.listener.DestGatherRecovery_2;
import com.torneria.freecall.module.log.EventLogger.AdEventLogger;
import com.telsavio.telsavio.listener.AdLoadListener;
import com.telsavio.telsavio.listener.IAdVideoShowListener;

public class AdCatRewardHelper extends AdHelperBase {

    private static long lastRequestTime;

    public static String getAvailableState(Activity activity) {
        // Returns "available" only for a non-null Activity with a ready video, and an empty string
        // otherwise.
        return (activity != null && isAvailable(activity)) ? "available" : "";
    }

    public static boolean isAvailable(Activity activity) {
        return activity != null && RewardAdManager.SugarLevelsAggregate(activity);
    }

    private static boolean isShowIntervalPassed() {
        return System.currentTimeMillis() - lastShowTime >= SHOW_INTERVAL_MS;
    }

    public static void loadAd(Activity activity) {
        // More than 1000 ms must pass. A call at t=5000 sends a request and stores 5000; t=6000
        // (difference 1000) is dropped, and t=6001 sends a second request.
        if (activity != null && System.currentTimeMillis() - lastRequestTime > DEBOUNCE_MS) {
            lastRequestTime = System.currentTimeMillis();
            RewardAdManager.EchoServiceAuthorities(activity);
        }
    }

    public static void addListener(@NonNull final AdLoadListener listener) {
        addRewardLoadListener(listener);
    }

    public static void removeListener(@NonNull final AdLoadListener listener) {
        removeRewardLoadListener(listener);
    }
    public static void showVideo(@NonNull final Activity activity, @NonNull final IAdVideoShowListener listener, final String scene) {
        // If the cooldown has not passed or no video is ready, the listener gets no callback at
        // all. The not-ready case also starts a load, so a later call can succeed.
        if (!isShowIntervalPassed() || activity == null) return;
        if (!isAvailable(activity)) {
            loadAd(activity);
            return;
        }
        // The cooldown is stamped before showing, so a quick second call is blocked. It is stamped
        // again on reward, which restarts the 3000 ms from that moment for every reward helper.
        lastShowTime = System.currentTimeMillis();
        reportAdShow(activity.getApplicationContext());
        RewardAdManager.LeaveVariantResolving(activity, scene, null, new DestGatherRecovery_2() {

            @Override
            public void DestGatherRecovery(String adCacheId, String adName, String adId) {
            }


            @Override
            public void KiloTaggingCoalescing(String adCacheId, String adName, String adId, int adChannel) {
                AdEventLogger.logAdClick(activity, scene, adId, adName);
            }

            @Override
            public void IoEnabledExposures(String adCacheId, String adName, String adId) {

                AdEventLogger.logAdShow(activity, scene, adId, adName);
                listener.onAdShow(adId, adName);
            }

            @Override
            public void ChewaSymbolsDependency(String adCacheId, String adName, String adId) {
                listener.onAdClose(adId, adName);
                reportAdClose(activity.getApplicationContext());
            }

            @Override
            public void NibMinderDecoration(String adCacheId, String adName, String adId) {
                AdEventLogger.logAdRewarded(activity, scene, adId, adName);

                lastShowTime = System.currentTimeMillis();
                listener.onRewarded(adId, adName);
            }

            @Override
            public void onAdError(String adCacheId, String adName, String adId, int errorCode, String errorMsg) {

                // The failure is logged with an empty id and name, but the listener still receives
                // the ids from the callback.
                AdEventLogger.logAdShowFailed(activity, scene, "", "");
                listener.onAdShowFailed(adId, adName);
                reportAdClose(activity.getApplicationContext());
            }
        });
    }
}
