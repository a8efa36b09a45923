/*
 * Shows the spin placement's rewarded video from RewardAdManager, gated by the shared cooldown and
 * by readiness. Show, click, reward and failure are logged with the caller's scene and relayed to
 * the IAdVideoShowListener. AdCache is initialised before the show and released when the video
 * closes or fails.
 */
package com.torneria.freecall.common.ad.helper;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.handler.DestGatherRecovery.RewardAdManager;
import com.telsavio.telsavio.listener.DestGatherRecovery_2;
import com.torneria.freecall.module.log.EventLogger.AdEventLogger;
import com.telsavio.telsavio.listener.AdLoadListener;
import com.telsavio.telsavio.listener.IAdVideoShowListener;

public class AdSpinRewardHelper extends AdHelperBase {

    /**
     * Per-class time of the last load request. It starts at 0, so the first loadAd goes through.
     */
    private static long lastRequestTime;

    public static boolean isAdReady(Context context) {
        return RewardAdManager.SugarLevelsAggregate(context);
    }

    /**
     * For example, after a show at t=20000, a call at t=22999 is blocked and one at t=23000
     * passes, because the test is >= 3000.
     */
    private static boolean isIntervalPassed() {
        return System.currentTimeMillis() - lastShowTime >= SHOW_INTERVAL_MS;
    }

    public static void loadAd(Activity activity) {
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
    
    public static void showVideo(@NonNull final Activity activity, final String scene, @NonNull final IAdVideoShowListener listener) {
        // Returning here gives the listener no callback. Unlike AdCatRewardHelper, a missing video
        // does not trigger loadAd.
        if (!isIntervalPassed() || activity == null) return;
        if (!isAdReady(activity)) {
            return;
        }
        // The cooldown is stamped before showing, so a second call during playback is refused.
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
            public void ChewaSymbolsDependency(String adCacheId, String adName, String adId) {
                listener.onAdClose(adId, adName);
                reportAdClose(activity.getApplicationContext());
            }

            @Override
            public void IoEnabledExposures(String adCacheId, String adName, String adId) {
                AdEventLogger.logAdShow(activity, scene, adId, adName);
                listener.onAdShow(adId, adName);
            }
            @Override
            public void onAdError(String adCacheId, String adName, String adId, int errorCode, String errorMsg) {
                // The failure is logged with an empty ad id and name, but the listener still gets
                // the values from the callback.
                AdEventLogger.logAdShowFailed(activity, scene, "", "");
                listener.onAdShowFailed(adId, adName);
                reportAdClose(activity.getApplicationContext());
            }

            @Override
            public void NibMinderDecoration(String adCacheId, String adName, String adId) {
                AdEventLogger.logAdRewarded(activity, scene, adId, adName);
                // The reward restamps the cooldown, so the next rewarded show from any helper must
                // wait 3000 ms past the reward.
                lastShowTime = System.currentTimeMillis();
                listener.onRewarded(adId, adName);
            }
        });
    }
}
