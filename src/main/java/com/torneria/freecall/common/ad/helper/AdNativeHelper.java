/*
 * Shows the call-screen native ad in a caller's container, or hides the container and waits to
 * retry. A request is logged each time showNativeAd runs. When the native source reports ready,
 * the ad is placed under scene ad_scenes_call_native, and on show the container and its parent
 * become visible. Otherwise a single static pending listener waits on the source, and its callback
 * re-enters showNativeAd, which logs another request.
 */
package com.torneria.freecall.common.ad.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torneria.freecall.module.log.EventLogger.AdEventLogger;
import com.telsavio.telsavio.listener.AdListenerAdapter;

public class AdNativeHelper {

    /**
     * Holds at most one waiting retry across all calls. A new wait unregisters the previous one,
     * so an earlier container is no longer retried.
     */
    private static com.telsavio.telsavio.listener.AdEventListener sPendingLoadListener;

    public static void showNativeAd(@NonNull final Context context, final ViewGroup container, final NativeAdListener listener) {
        // A null container returns before logging, so no request is counted.
        if (container == null) {
            return;
        }

        AdEventLogger.logAdRequest(context, "ad_scenes_call_native");

        if (com.telsavio.handler.SizeSwahiliIncorrect.NibMinderDecoration_2.BsFindingAttachments().SlabInsertsYesterday(context)) {
            com.telsavio.handler.SizeSwahiliIncorrect.NibMinderDecoration_2.BsFindingAttachments().PageUplinkFaeroese(context, "ad_scenes_call_native", container, new AdListenerAdapter() {

                @Override
                public void KiloTaggingCoalescing(String adCacheId, String adName, String adId, int adChannel) {
                    AdEventLogger.logAdClick(context, "ad_scenes_call_native", adId, adName);
                    if (listener != null) {
                        listener.onClick();
                    }
                }

                @Override
                public void IoEnabledExposures(String adCacheId, String adName, String adId) {
                    AdEventLogger.logAdShow(context, "ad_scenes_call_native", adId, adName);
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
            // Both container and parent stay hidden while no ad is ready, mirroring the show path
            // that reveals both.
            container.setVisibility(View.GONE);
            ((View)container.getParent()).setVisibility(View.GONE);
            // Retry showing once a native ad has finished loading; only the latest request waits
            if (sPendingLoadListener != null) {
                com.telsavio.handler.SizeSwahiliIncorrect.NibMinderDecoration_2.BsFindingAttachments().IdiomFunnelParameters(sPendingLoadListener);
            }
            com.telsavio.handler.SizeSwahiliIncorrect.NibMinderDecoration_2.BsFindingAttachments().InterTimersBleeding(sPendingLoadListener = new com.telsavio.telsavio.listener.AdEventListener() {
                @Override
                public void IoEnabledExposures(Context context, com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 nativeAdSlot, String checkedText, int adChannel) {
                    if (com.telsavio.handler.SizeSwahiliIncorrect.NibMinderDecoration_2.BsFindingAttachments().SlabInsertsYesterday(context)) {
                        // The listener unregisters itself first, then clears the static field only
                        // if no newer wait has replaced it. The retry uses the callback's context,
                        // which shadows the outer one.
                        com.telsavio.handler.SizeSwahiliIncorrect.NibMinderDecoration_2.BsFindingAttachments().IdiomFunnelParameters(this);
                        if (sPendingLoadListener == this) {
                            sPendingLoadListener = null;
                        }
                        showNativeAd(context, container, listener);
                    }
                }

                @Override
                public void KiloTaggingCoalescing(Context context, String adPlatformType, String adUnitId, int errorCode, String errorMessage, String domain) { }
            });
        }
    }
    
    public static void preloadNativeAd(Context context) {
        com.telsavio.handler.SizeSwahiliIncorrect.NibMinderDecoration_2.BsFindingAttachments().EulerProductPredicates(context);
    }

    public interface NativeAdListener {
        void onShow();
        void onClick();
    }
}
