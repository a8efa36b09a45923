package com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines;

import android.content.Context;

import com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.KiloTaggingCoalescing.ExpiredInterstitialAdObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Pool of interstitials that left the cache unshown but are still loaded; they stay usable for
 * the expired-ad age (see ExpiredInterstitialAdObject.isAdAvailable).
 */
public class PickSpecialBaselines_2 {

    private static final PickSpecialBaselines_2 instance = new PickSpecialBaselines_2();

    private final List<ExpiredInterstitialAdObject> ads = new ArrayList<>();

    public static PickSpecialBaselines_2 IoEnabledExposures() {
        return instance;
    }

    /**
     * Adds an expired interstitial and drops those no longer available.
     */
    public synchronized void KiloTaggingCoalescing(Context context, ExpiredInterstitialAdObject ad) {
        Iterator<ExpiredInterstitialAdObject> it = ads.iterator();
        while (it.hasNext()) {
            if (!it.next().isAdAvailable(context)) {
                it.remove();
            }
        }
        if (ad != null) {
            ads.add(ad);
        }
    }
}
