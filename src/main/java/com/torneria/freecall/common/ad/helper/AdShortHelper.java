package com.torneria.freecall.common.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.g0;

import com.torneria.freecall.common.ad.manager.AdShortManager;
import com.torneria.freecall.module.log.EventLogger.AdEventLogger;
import com.telsavio.telsavio.ad.manager.ShortNativeAdManager;
import com.telsavio.telsavio.listener.IAdShowListener;

public class AdShortHelper {

    /**
     * Unlike the call native ad, no request event is logged here. A null container does nothing.
     */
    public static void showShortNativeAd(@g0 final Context context, final ViewGroup container, final ShortAdListener listener) {
        if (container == null) {
            return;
        }

        if (ShortNativeAdManager.getInstance().isAdAvailable(context)) {
            ShortNativeAdManager.getInstance().showNativeAd(context, container, new IAdShowListener() {

                @Override
                public void onAdClick(String adId, String adName, int adChannel) {
                    AdEventLogger.logAdClick(context, "ad_scenes_short_native", adId, adName);
                    if (listener != null) {
                        listener.onClick();
                    }
                }

                @Override
                public void onAdShow(String adId, String adName) {
                    AdEventLogger.logAdShow(context, "ad_scenes_short_native", adId, adName);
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
        	// Only a load is started. There is no retry, so the caller must call again once
        	// isAdReady() is true.
        	preload(context);
        }
    }
    
    public static boolean isAdReady(Context context) {
        return ShortNativeAdManager.getInstance().isAdAvailable(context);
    }
    
    /**
     * Warms both the short native pool and the short interstitial pool.
     */
    public static void preloadAll(Activity activity) {
    	ShortNativeAdManager.getInstance().loadAd(activity);
    	AdShortManager.getInstance().loadAd(activity);
    }
    
    public static void preload(Context context) {
    	ShortNativeAdManager.getInstance().loadAd(context);
    }

    public static void showShortInterstitial(Context context) {

        // The request is logged before the availability check, so requests without a show are
        // still counted.
        AdEventLogger.logAdRequest(context, "ad_scenes_short_i");

        if (!AdShortManager.getInstance().isAdAvailable(context)) {
            // When nothing is ready, this returns without starting a load.
            return;
        }

        AdShortManager.getInstance().showAd(context, new IAdShowListener() {

            @Override
            public void onAdClick(String adId, String adName, int adChannel) {
                AdEventLogger.logAdClick(context, "ad_scenes_short_i", adId, adName);
            }

            @Override
            public void onAdShow(String adId, String adName) {
                AdEventLogger.logAdShow(context, "ad_scenes_short_i", adId, adName);
            }

            @Override
            public void onAdClose(String adId, String adName) {
            }
        });
    }

    public interface ShortAdListener {
        void onShow();
        void onClick();
    }
}
