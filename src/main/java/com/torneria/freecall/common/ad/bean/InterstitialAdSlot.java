/*
 * Wraps an Audience Network InterstitialAd in the platform's slot type. setAdObject fills the
 * inherited slot fields, isAdAvailable adds loaded and invalidated checks to the base check, and
 * show forwards display, dismiss and click events to the caller's AdListenerAdapter. Both
 * isAdAvailable and show read mItem, which setAdObject is the only method here to assign.
 */
package com.torneria.freecall.common.ad.bean;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2;
import com.telsavio.telsavio.listener.AdListenerAdapter;

/**
 * @ClassName InterstitialAdSlot
 */
public class InterstitialAdSlot extends KiloTaggingCoalescing_2<AdListenerAdapter, InterstitialAd> {

    @Override
    public boolean isAdAvailable(Context context) {
        // The base check runs first. The ad must then be loaded and not invalidated, so a cached
        // but invalidated ad counts as unavailable.
        if (!super.isAdAvailable(context)) {
            return false;
        }
        if (!mItem.isAdLoaded()) {
            return false;
        }
        return !mItem.isAdInvalidated();
    }

    @Override
    public void show(Context context, String adScenes, AdListenerAdapter showListener) {
        // The context and scene arguments are ignored; only the listener reaches showAd.
        showAd(showListener);
    }

    /**
     * mCreateTime stamps when the slot was filled, in milliseconds.
     */
    @Override
    public void setAdObject(InterstitialAd intersitialAd, String adId, String placementId, int priority) {
        // The parameter named adId becomes mAdUnitId and placementId becomes mPlatformType. These
        // are the values passed to every showListener callback.
        this.mAdUnitId = adId;
        this.mPlatformType = placementId;
        this.mWeight = priority;
        this.mCreateTime = System.currentTimeMillis();
        this.mItem = intersitialAd;
    }

    private void showAd(AdListenerAdapter showListener) {
        try {
            // The listener is set just before show() so that callbacks reach this caller. Each
            // show replaces the listener set by any earlier show.
            mItem.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    if (showListener != null) {
                        showListener.IoEnabledExposures(mAdCacheId, mPlatformType, mAdUnitId);
                    }
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (showListener != null) {
                        showListener.ChewaSymbolsDependency(mAdCacheId, mPlatformType, mAdUnitId);
                    }
                }

                // onError, onAdLoaded and onLoggingImpression do nothing, so a failure while
                // showing never reaches showListener.
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {
                    if (showListener != null) {
                        showListener.KiloTaggingCoalescing(mAdCacheId, mPlatformType, mAdUnitId, 0);
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            mItem.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
