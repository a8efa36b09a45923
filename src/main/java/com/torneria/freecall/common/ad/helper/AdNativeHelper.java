package com.torneria.freecall.common.ad.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.g0;

import com.torneria.freecall.module.log.EventLogger.AdEventLogger;
import com.telsavio.telsavio.ad.manager.NativeAdManager;
import com.telsavio.telsavio.listener.IAdLoadListener;
import com.telsavio.telsavio.listener.IAdShowListener;

import ads.sdk.core.slot.base.AdSlot;

public class AdNativeHelper {

    public static void showNativeAd(@g0 final Context context, final ViewGroup container, final NativeAdListener listener) {
        // A null container returns before the request is logged.
        if (container == null) {
            return;
        }

        // Logged on every call, including re-entries from the load listener below.
        AdEventLogger.logAdRequest(context, "ad_scenes_call_native");

        if (NativeAdManager.getInstance().isAdAvailable(context)) {
            NativeAdManager.getInstance().showNativeAd(context, container, new IAdShowListener() {

                @Override
                public void onAdClick(String adId, String adName, int adChannel) {
                    AdEventLogger.logAdClick(context, "ad_scenes_call_native", adId, adName);
                    if (listener != null) {
                        listener.onClick();
                    }
                }

                @Override
                public void onAdShow(String adId, String adName) {
                    AdEventLogger.logAdShow(context, "ad_scenes_call_native", adId, adName);
                    // The container and its parent stay hidden until an ad actually shows. The
                    // parent must be a View.
                    container.setVisibility(View.VISIBLE);
                    ((View)container.getParent()).setVisibility(View.VISIBLE);
                    if (listener != null) {
                        listener.onShow();
                    }
                }

                @Override
                public void onAdClose(String adId, String adName) {

                }
            });
        } else {
            // Hidden while nothing is loaded, so the slot takes no layout space.
            container.setVisibility(View.GONE);
            ((View)container.getParent()).setVisibility(View.GONE);
            // Retry showing once a native ad has finished loading
            NativeAdManager.getInstance().addLoadListener(new IAdLoadListener() {
                @Override
                public void onAdLoaded(Context context, AdSlot nativeAdSlot, String checkedText, int adChannel) {
                    // A load event alone is not enough; the listener stays registered until an ad
                    // is available, then removes itself before re-entering.
                    if (NativeAdManager.getInstance().isAdAvailable(context)) {
                        NativeAdManager.getInstance().removeLoadListener(this);
                        showNativeAd(context, container, listener);
                    }
                }

                @Override
                public void onLoadStart() { }

                @Override
                public void onLoadFailed() { }
            });
        }
    }
    
    public static void preloadNativeAd(Context context) {
        NativeAdManager.getInstance().loadAd(context);
    }

    public interface NativeAdListener {
        void onShow();
        void onClick();
    }
}
