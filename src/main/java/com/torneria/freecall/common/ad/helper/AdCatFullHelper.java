/*
 * Runs the same interstitial flow as AdCallHelper, with two differences. loadAd drops any call
 * within 500 ms of the last load it allowed. showAdWithScene logs an ad request before checking
 * the Context. Shows are tagged with the caller's scene and pair AdCache.init on show with
 * AdCache.release on close.
 */
package com.torneria.freecall.common.ad.helper;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.handler.DestGatherRecovery.IoEnabledExposures_2;
import com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines.InterstitialAdFactory;
import com.torneria.freecall.module.log.EventLogger.AdEventLogger;
import com.torneria.freecall.common.report.biz.UacReport;
import com.telsavio.telsavio.listener.AdListenerAdapter;

public class AdCatFullHelper extends AdHelperBase {

    /**
     * Holds the time of the last allowed load request, in System.currentTimeMillis() milliseconds,
     * despite its name. It starts at 0, so the first loadAd always passes.
     */
    private static long lastShowTime2;

    public static boolean isAdReady(Context context) {
        return IoEnabledExposures_2.InterTimersBleeding(context);
    }

    public static void loadAd(Activity activity) {

        // For example, a load at t=10000 stores 10000. A call at t=10400 (difference 400, not
        // above 500) is dropped, and one at t=10600 goes through.
        if (System.currentTimeMillis() - lastShowTime2 <= 500) {
            return;
        }
        lastShowTime2 = System.currentTimeMillis();
        InterstitialAdFactory.getInstance().EulerProductPredicates(activity);
    }

    public static void showAdWithScene(@NonNull final Context context, final String scene) {
        // The request is logged before the interstitial is asked, so it counts even when no ad ends
        // up showing.
        AdEventLogger.logAdRequest(context, scene);
        // The interstitial needs an Activity to show.
        if (!(context instanceof Activity)) {
            return;
        }
        IoEnabledExposures_2.JouleFootersImmutable((Activity) context, scene, new AdListenerAdapter() {

            @Override
            public void KiloTaggingCoalescing(String adCacheId, String adName, String adId, int adChannel) {
                AdEventLogger.logAdClick(context, scene, adId, adName);
            }

            @Override
            public void IoEnabledExposures(String adCacheId, String adName, String adId) {
                AdEventLogger.logAdShow(context, scene, adId, adName);
                reportAdShow(context);
                UacReport.reportAdShow(context);
            }

            @Override
            public void ChewaSymbolsDependency(String adCacheId, String adName, String adId) {
                reportAdClose(context);
            }
        });
    }
}
