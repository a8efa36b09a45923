/*
 * Handles the short-video placements. One path shows a native ad in a caller's container; the
 * other shows an interstitial through IoEnabledExposures_2. Both log click and show events under
 * fixed scene strings. When the native source is not ready, showShortNativeAd starts a preload and
 * does not retry. preloadAll loads both the short native source and the interstitial factory.
 */
package com.torneria.freecall.common.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torneria.freecall.module.log.EventLogger.AdEventLogger;
import com.telsavio.telsavio.listener.AdListenerAdapter;

public class AdShortHelper {

    /**
     * Unlike AdNativeHelper, no request is logged and nothing is hidden when no ad is ready; the
     * container keeps its current visibility.
     */
    public static void showShortNativeAd(@NonNull final Context context, final ViewGroup container, final ShortAdListener listener) {
        if (container == null) {
            return;
        }

        if (com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines.EulerProductPredicates.EchoServiceAuthorities().SlabInsertsYesterday(context)) {
            com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines.EulerProductPredicates.EchoServiceAuthorities().PageUplinkFaeroese(context, "ad_scenes_short_native", container, new AdListenerAdapter() {

                @Override
                public void KiloTaggingCoalescing(String adCacheId, String adName, String adId, int adChannel) {
                    AdEventLogger.logAdClick(context, "ad_scenes_short_native", adId, adName);
                    if (listener != null) {
                        listener.onClick();
                    }
                }

                @Override
                public void IoEnabledExposures(String adCacheId, String adName, String adId) {
                    AdEventLogger.logAdShow(context, "ad_scenes_short_native", adId, adName);
                    container.setVisibility(View.VISIBLE);
                    ((View)container.getParent()).setVisibility(View.VISIBLE);
                    if (listener != null) {
                        listener.onShow();
                    }
                }

                @Override
                public void ChewaSymbolsDependency(String adCacheId, String adName, String adId) {

                }
            });
        } else {
        	// No retry follows this load, so the caller must call showShortNativeAd again later.
        	preload(context);
        }
    }
    
    /**
     * Uses the same check that showShortNativeAd gates on.
     */
    public static boolean isAdReady(Context context) {
        return com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines.EulerProductPredicates.EchoServiceAuthorities().SlabInsertsYesterday(context);
    }
    
    public static void preloadAll(Activity activity) {
    	com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines.EulerProductPredicates.EchoServiceAuthorities().EulerProductPredicates(activity);
    	com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines.InterstitialAdFactory.getInstance().EulerProductPredicates(activity);
    }
    
    public static void preload(Context context) {
    	com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines.EulerProductPredicates.EchoServiceAuthorities().EulerProductPredicates(context);
    }

    public static void showShortInterstitial(Context context) {

        // The request is logged before the readiness and Activity checks, so it is counted even
        // when nothing shows.
        AdEventLogger.logAdRequest(context, "ad_scenes_short_i");

        // If either check fails the method returns silently, and a Context that is not an Activity
        // never shows anything.
        if (!com.telsavio.handler.DestGatherRecovery.IoEnabledExposures_2.InterTimersBleeding(context)
                || !(context instanceof Activity)) {
            return;
        }

        com.telsavio.handler.DestGatherRecovery.IoEnabledExposures_2.JouleFootersImmutable((Activity) context, "ad_scenes_short_i", new AdListenerAdapter() {

            @Override
            public void KiloTaggingCoalescing(String adCacheId, String adName, String adId, int adChannel) {
                AdEventLogger.logAdClick(context, "ad_scenes_short_i", adId, adName);
            }

            @Override
            public void IoEnabledExposures(String adCacheId, String adName, String adId) {
                // This path only logs events. Unlike AdCallHelper, it makes no AdCache or UAC
                // calls on show or close.
                AdEventLogger.logAdShow(context, "ad_scenes_short_i", adId, adName);
            }

            @Override
            public void ChewaSymbolsDependency(String adCacheId, String adName, String adId) {
            }
        });
    }

    public interface ShortAdListener {
        void onShow();
        void onClick();
    }
}
