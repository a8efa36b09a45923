package com.torneria.freecall.common.ad.helper;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.g0;

import com.torneria.freecall.common.ad.manager.AdFullManager;
import com.torneria.freecall.module.log.EventLogger.AdEventLogger;
import com.torneria.freecall.module.log.EventLogger.AdRewardLogger;
import com.telsavio.telsavio.listener.IAdShowListener;

public class AdCatFullHelper extends AdHelperBase {

    /**
     * Time of the last accepted load request, not of a show.
     */
    private static long lastShowTime2;

    public static boolean isAdReady(Context context) {
        return AdFullManager.getInstance().isAdAvailable(context);
    }

    public static void loadAd(Activity activity) {

        // Calls within 500 ms of the last accepted request are dropped. The timestamp moves only
        // when a request goes through.
        if (System.currentTimeMillis() - lastShowTime2 <= 500) {
            return;
        }
        lastShowTime2 = System.currentTimeMillis();
        AdFullManager.getInstance().loadAd(activity);
    }

    public static void showAdWithScene(@g0 final Context context, final String scene) {
        // The request is logged before AdFullManager is asked, so it counts even when no ad ends
        // up showing.
        AdEventLogger.logAdRequest(context, scene);
        AdFullManager.getInstance().showFullAd(context, new IAdShowListener() {

            @Override
            public void onAdClick(String adId, String adName, int adChannel) {
                AdEventLogger.logAdClick(context, scene, adId, adName);
            }

            @Override
            public void onAdShow(String adId, String adName) {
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
