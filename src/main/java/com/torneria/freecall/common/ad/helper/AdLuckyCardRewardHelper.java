package com.torneria.freecall.common.ad.helper;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.g0;

import com.torneria.freecall.common.ad.manager.AdCatRewardManager;
import com.telsavio.telsavio.listener.IAdLoadListener;
import com.telsavio.telsavio.listener.IAdVideoShowListener;

/**
 * Shares the AdCatRewardManager pool and the base lastShowTime with the other reward helpers, but
 * logs no scene events. The scene argument is unused.
 */
public class AdLuckyCardRewardHelper extends AdHelperBase {

    private static long lastRequestTime;

    public static boolean isAdReady(Context context) {
        return AdCatRewardManager.getInstance().isAdAvailable(context);
    }

    private static boolean isIntervalPassed() {
        return System.currentTimeMillis() - lastShowTime >= SHOW_INTERVAL_MS;
    }

    public static void loadAd(Activity activity) {
        // Debounced to more than 1000 ms apart per class.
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
        if (!isIntervalPassed() || activity == null) return;
        // Unlike AdCatRewardHelper, no load is triggered here. The caller gets no callback and
        // must call loadAd itself.
        if (!isAdReady(activity)) {
            return;
        }
        // Set before showing so taps within SHOW_INTERVAL_MS are ignored; refreshed on reward.
        lastShowTime = System.currentTimeMillis();
        // This show report is paired with reportAdClose on both close and show failure.
        reportAdShow(activity.getApplicationContext());
        AdCatRewardManager.getInstance().showAd(activity, new IAdVideoShowListener() {

            @Override
            public void onAdClick(String adId, String adName, int adChannel) {
            }


            @Override
            public void onAdClose(String adId, String adName) {
                listener.onAdClose(adId, adName);
                reportAdClose(activity.getApplicationContext());
            }

            @Override
            public void onAdShow(String adId, String adName) {
                listener.onAdShow(adId, adName);
            }

            @Override
            public void onRewarded(String adId, String adName) {
                lastShowTime = System.currentTimeMillis();
                listener.onRewarded(adId, adName);
            }

            @Override
            public void onAdShowFailed(String adId, String adName) {
                listener.onAdShowFailed(adId, adName);
                reportAdClose(activity.getApplicationContext());
            }
        });
    }
}
