/*
 * Static wrapper over the shared interstitial. isAdReady and loadAd delegate directly.
 * showAdWithScene turns the show, click and close callbacks into scene-tagged log events, with
 * AdCache init on show and release on close.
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

/**
 * Shows the interstitial (IoEnabledExposures_2) with per-scene event logging.
 */
public class AdCallHelper extends AdHelperBase {

    public static boolean isAdReady(Context context) {
        // Readiness comes from IoEnabledExposures_2.InterTimersBleeding, not from the factory that
        // loadAd uses.
        return IoEnabledExposures_2.InterTimersBleeding(context);
    }

    /**
     * There is no debounce here, unlike AdCatFullHelper.loadAd, so every call reaches the factory.
     */
    public static void loadAd(Activity activity) {
        InterstitialAdFactory.getInstance().EulerProductPredicates(activity);
    }

    /**
     * Nothing is logged when no ad is shown. Any availability check happens inside IoEnabledExposures_2.
     */
    public static void showAdWithScene(@NonNull final Context context, final String scene) {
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
                // A show logs the event, calls AdCache.init through reportAdShow and sends the UAC
                // show report. The matching AdCache.release comes only from the close callback
                // below.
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
