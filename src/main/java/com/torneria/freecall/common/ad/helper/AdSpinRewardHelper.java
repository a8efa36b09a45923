package com.torneria.freecall.common.ad.helper;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.g0;

import com.torneria.freecall.common.ad.manager.AdCatRewardManager;
import com.torneria.freecall.module.log.EventLogger.AdEventLogger;
import com.telsavio.telsavio.listener.IAdLoadListener;
import com.telsavio.telsavio.listener.IAdVideoShowListener;

/**
 * Same pool and shared base interval as the other reward helpers, with scene event logging. A
 * missing ad returns without loading.
 */
public class AdSpinRewardHelper extends AdHelperBase {

    private static long lastRequestTime;

    public static boolean isAdReady(Context context) {
        return AdCatRewardManager.getInstance().isAdAvailable(context);
    }

    private static boolean isIntervalPassed() {
        return System.currentTimeMillis() - lastShowTime >= SHOW_INTERVAL_MS;
    }

    public static void loadAd(Activity activity) {
        // Requests more than 1000 ms apart pass. lastRequestTime is per class.
        if (activity != null && System.currentTimeMillis() - lastRequestTime > DEBOUNCE_MS) {
            lastRequestTime = System.currentTimeMillis();
            AdCatRewardManager.getInstance().loadAd(activity);
        }
    }

    public static void addListener(@g0 final IAdLoadListener listener) {
        AdCatRewardManager.getInstance().addLoadListener(listener);
    }

    public static void removeListener(@g0 final IAdLoadListener listener) {
        AdCatRewardManager.getInstance().removeLoadListener(listener);
    }
    
    public static void showVideo(@g0 final Activity activity, final String scene, @g0 final IAdVideoShowListener listener) {
        // Blocked calls return without any listener callback.
        if (!isIntervalPassed() || activity == null) return;
        if (!isAdReady(activity)) {
            return;
        }
        // Set before the ad appears to block repeat taps for SHOW_INTERVAL_MS.
        lastShowTime = System.currentTimeMillis();
        // Paired with reportAdClose on close and on show failure.
        reportAdShow(activity.getApplicationContext());
        AdCatRewardManager.getInstance().showAd(activity, new IAdVideoShowListener() {

            @Override
            public void onAdClick(String adId, String adName, int adChannel) {
                AdEventLogger.logAdClick(activity, scene, adId, adName);
            }


            @Override
            public void onAdClose(String adId, String adName) {
                listener.onAdClose(adId, adName);
                reportAdClose(activity.getApplicationContext());
            }

            @Override
            public void onAdShow(String adId, String adName) {
                AdEventLogger.logAdShow(activity, scene, adId, adName);
                listener.onAdShow(adId, adName);
            }
            @Override
            public void onAdShowFailed(String adId, String adName) {
                // Ad id and name are logged as empty strings on failure.
                AdEventLogger.logAdShowFailed(activity, scene, "", "");
                listener.onAdShowFailed(adId, adName);
                reportAdClose(activity.getApplicationContext());
            }

            @Override
            public void onRewarded(String adId, String adName) {
                AdEventLogger.logAdRewarded(activity, scene, adId, adName);
                // The interval restarts from the reward, not from the show.
                lastShowTime = System.currentTimeMillis();
                listener.onRewarded(adId, adName);
            }
        });
    }
}
