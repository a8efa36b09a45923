/*
 * Pairs one AdMob InterstitialAd with the cache id of its successful load, letting AdCacheManager
 * ask about loading state and match removals by id. loadAd, setAdListener and isAdLoaded do
 * nothing or return false when the ad is null.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.KiloTaggingCoalescing;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdHolder {
    private InterstitialAd ad;

    /**
     * Null from construction until BaseInterstitialProvider's onAdLoaded callback sets it.
     */
    private String adCacheId;

    public InterstitialAdHolder(InterstitialAd ad) {
        this.ad = ad;
    }

    public InterstitialAd getAd() {
        return ad;
    }

    public void setAdCacheId(String adCacheId) {
        this.adCacheId = adCacheId;
    }

    public boolean isAdLoaded() {
        if (ad == null) {
            return false;
        }
        return ad.isLoaded();
    }

    public String getAdCacheId() {
        return adCacheId;
    }

    public void loadAd(AdRequest adRequest) {
        if (ad == null) {
            return;
        }
        ad.loadAd(adRequest);
    }

    public boolean isAdLoading() {
        return ad.isLoading();
    }

    public void setAdListener(AdListener adListener) {
        if (ad == null) {
            return;
        }
        ad.setAdListener(adListener);
    }
}
