/*
 * Shows a rewarded video from RewardAdManager using the shared cooldown and its own load debounce.
 * Show, close, reward and failure are relayed to the caller's listener. AdCache init on show is
 * paired with release on close or error.
 */
package com.torneria.freecall.common.ad.helper;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.handler.DestGatherRecovery.RewardAdManager;
import com.telsavio.telsavio.listener.DestGatherRecovery_2;
import com.telsavio.telsavio.listener.AdLoadListener;
import com.telsavio.telsavio.listener.IAdVideoShowListener;

/**
 * Shares the rewarded-ad manager (RewardAdManager) pool and the base lastShowTime with the other reward helpers, but
 * logs no scene events. The scene argument is unused.
 */
public class AdLuckyCardRewardHelper extends AdHelperBase {

    private static long lastRequestTime;

    public static boolean isAdReady(Context context) {
        return RewardAdManager.SugarLevelsAggregate(context);
    }

    private static boolean isIntervalPassed() {
        return System.currentTimeMillis() - lastShowTime >= SHOW_INTERVAL_MS;
    }

    public static void loadAd(Activity activity) {
        // This class keeps its own lastRequestTime. A load here therefore does not stop
        // AdCatRewardHelper or AdSpinRewardHelper from loading within the same second.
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
        // Returning early gives the listener no callback. Unlike AdCatRewardHelper.showVideo, a
        // missing video does not start a load, so callers must call loadAd themselves.
        if (!isIntervalPassed() || activity == null) return;
        if (!isAdReady(activity)) {
            return;
        }
        // The cooldown is stamped before the show to block repeats during the 3000 ms window.
        lastShowTime = System.currentTimeMillis();
        reportAdShow(activity.getApplicationContext());
        RewardAdManager.LeaveVariantResolving(activity, scene, null, new DestGatherRecovery_2() {

            @Override
            public void DestGatherRecovery(String adCacheId, String adName, String adId) {
            }


            @Override
            public void KiloTaggingCoalescing(String adCacheId, String adName, String adId, int adChannel) {
            }


            @Override
            public void ChewaSymbolsDependency(String adCacheId, String adName, String adId) {
                listener.onAdClose(adId, adName);
                reportAdClose(activity.getApplicationContext());
            }

            @Override
            public void IoEnabledExposures(String adCacheId, String adName, String adId) {
                listener.onAdShow(adId, adName);
            }

            @Override
            public void NibMinderDecoration(String adCacheId, String adName, String adId) {
                // The cooldown restarts at reward time, so the next show from any reward helper
                // waits 3000 ms after the reward.
                lastShowTime = System.currentTimeMillis();
                listener.onRewarded(adId, adName);
            }

            @Override
            public void onAdError(String adCacheId, String adName, String adId, int errorCode, String errorMsg) {
                listener.onAdShowFailed(adId, adName);
                reportAdClose(activity.getApplicationContext());
            }
        });
    }
}
