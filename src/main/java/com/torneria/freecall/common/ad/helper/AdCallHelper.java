package com.torneria.freecall.common.ad.helper;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.g0;

import com.torneria.freecall.common.ad.manager.AdManager;
import com.torneria.freecall.module.log.EventLogger.AdEventLogger;
import com.torneria.freecall.module.log.EventLogger.AdRewardLogger;
import com.telsavio.telsavio.listener.IAdShowListener;

/**
 * Shows the AdManager ad with per-scene event logging.
 */
public class AdCallHelper extends AdHelperBase {

    public static boolean isAdReady(Context context) {
        return AdManager.getInstance().isAdAvailable(context);
    }

    public static void loadAd(Activity activity) {
        AdManager.getInstance().loadAd(activity);
    }

    /**
     * Nothing is logged when no ad is shown. Any availability check happens inside AdManager.
     */
    public static void showAdWithScene(@g0 final Context context, final String scene) {
        AdManager.getInstance().showAd(context, new IAdShowListener() {

            @Override
            public void onAdClick(String adId, String adName, int adChannel) {
                AdEventLogger.logAdClick(context, scene, adId, adName);
            }

            @Override
            public void onAdShow(String adId, String adName) {
                // Order on show: scene event, cache-manager show report, then the reward record.
                // onAdClose reports the close so the cache manager sees a matching pair.
                AdEventLogger.logAdShow(context, scene, adId, adName);
                reportAdShow(context);
                AdRewardLogger.recordAdShow(context);
            }

            @Override
            public void onAdClose(String adId, String adName) {
                reportAdClose(context);
            }
        });
    }
}
