package com.torneria.freecall.common.ad.bean;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.telsavio.telsavio.listener.IAdShowListener;

import ads.sdk.core.slot.base.AdSlot;

/**
 * @ClassName InterstitialAdSlot
 */
public class InterstitialAdSlot extends AdSlot<IAdShowListener, InterstitialAd> {

    /**
     * A slot is showable only if the base check passes, the ad is loaded and it has not been
     * invalidated.
     */
    @Override
    public boolean isAvailable(Context context) {
        if (!super.isAvailable(context)) {
            return false;
        }
        if (!ad.isAdLoaded()) {
            return false;
        }
        return !ad.isAdInvalidated();
    }

    @Override
    public void show(Context context, IAdShowListener showListener) {
        showAd(showListener);
    }

    /**
     * loadTime stamps when the slot was filled, in milliseconds.
     */
    @Override
    public void init(InterstitialAd intersitialAd, String adId, String placementId, int priority) {
        this.adId = adId;
        this.placementId = placementId;
        this.priority = priority;
        this.loadTime = System.currentTimeMillis();
        this.ad = intersitialAd;
    }

    /**
     * The listener is attached just before show(), replacing any earlier one, so callbacks reach
     * this call's showListener. onError does not notify showListener, so a failed display gives
     * the caller no close callback.
     */
    private void showAd(IAdShowListener showListener) {
        try {
            ad.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    if (showListener != null) {
                        // placementId goes in the first argument and adId in the second.
                        showListener.onAdShow(placementId, adId);
                    }
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (showListener != null) {
                        showListener.onAdClose(placementId, adId);
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {
                    if (showListener != null) {
                        // The channel is always reported as 0.
                        showListener.onAdClick(placementId, adId, 0);
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            ad.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
