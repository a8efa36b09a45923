/*
 * Loads one Facebook Audience Network interstitial per call and reports the result both to the
 * tracking calls and to the given AdEventListener. The anonymous FAN listener carries control
 * back: onError sends FAN's code and message down the failure path, and onAdLoaded wraps the FAN
 * ad with this loader's settings in an InterstitialAdSlot for the success path. No state is kept
 * between loads, since each call makes a fresh InterstitialAd.
 */
package com.telsavio.telsavio.ad.platform.fb.interstitial;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.telsavio.telsavio.listener.AdEventListener;
import com.torneria.freecall.common.ad.bean.InterstitialAdSlot;

import java.util.UUID;

/**
 * Loader of Facebook Audience Network interstitials (code 200002). A loaded ad goes to the load
 * listener as an InterstitialAdSlot; a failed load goes to its failure callback with FAN's
 * error code and message.
 */
public class KiloTaggingCoalescing_2 extends com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader {

    @Override
    public void ChewaSymbolsDependency(@NonNull final Context context, final AdEventListener listener, final String adScenes) {
        final String adUnitId = DestGatherRecovery();
        // An empty unit id ends the load here with no FAN request and no listener callback, so the
        // caller hears nothing back.
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }
        final InterstitialAd interstitialAd = new InterstitialAd(context, adUnitId);
        InterstitialAdListener adListener = new InterstitialAdListener() {
            // Display, dismiss, click and impression events are ignored here; this listener only
            // settles the load.
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.EulerProductPredicates(context, adScenes, PickSpecialBaselines(), adUnitId,
                        adError.getErrorCode(), adError.getErrorMessage());
                if (listener != null) {
                    // The last argument, the failure domain, is empty for this platform.
                    listener.KiloTaggingCoalescing(context, PickSpecialBaselines(), adUnitId, adError.getErrorCode(), adError.getErrorMessage(), "");
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // One random id goes both to the tracking call and to the slot, so both carry the
                // same cache id.
                String adCacheId = UUID.randomUUID().toString();
                com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.SkinTraitsChromaticity(context, adScenes, PickSpecialBaselines(), adUnitId, adCacheId);
                InterstitialAdSlot adObject = new InterstitialAdSlot();
                adObject.setAdObject(interstitialAd, adUnitId, PickSpecialBaselines(), NibMinderDecoration());
                adObject.setAdCacheId(adCacheId);
                adObject.setPlatformCacheType(AnonWeeklyNeighbour());
                adObject.setShowDelayTime(SlabInsertsYesterday());
                adObject.setPlatformId(IoEnabledExposures());
                if (listener != null) {
                    listener.IoEnabledExposures(context, adObject, PickSpecialBaselines(), NibMinderDecoration());
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // If building the config or loadAd throws, the stack trace is printed, the tracking call
        // below is skipped and no listener callback follows.
        try {
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
            com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.SlabInsertsYesterday(context, adScenes, PickSpecialBaselines(), adUnitId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the inherited field ChewaSymbolsDependency, which every tracking and listener call
     * here passes as the platform type.
     */
    @Override
    public String PickSpecialBaselines() {
        return ChewaSymbolsDependency;
    }

    /**
     * Returns the inherited field KiloTaggingCoalescing, which the load uses as the FAN ad unit
     * id.
     */
    @Override
    public String DestGatherRecovery() {
        return KiloTaggingCoalescing;
    }
}
