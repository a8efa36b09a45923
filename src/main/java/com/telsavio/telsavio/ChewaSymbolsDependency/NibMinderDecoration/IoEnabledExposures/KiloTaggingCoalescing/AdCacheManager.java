/*
 * Keeps one InterstitialAdHolder per ad unit id in a static map shared by all callers, so a loader
 * can ask whether a unit is already loading or loaded before it requests again. Lookups find
 * nothing until createHolder has run for that unit. removeIfMatch drops a holder only when its
 * cache id is still null or equals the caller's id.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.KiloTaggingCoalescing;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

public class AdCacheManager {

    /**
     * Null until the first createHolder call; every reader checks for null and then reports that
     * no holder exists.
     */
    public static Map<String, InterstitialAdHolder> adHolders;

    static InterstitialAdHolder getHolder(String adUnitId) {
        if (adHolders == null) {
            return null;
        }
        return adHolders.get(adUnitId);
    }

    public static void removeIfMatch(String adUnitId, String adaCashId) {
        if(adHolders == null){
            return;
        }
        if (!adHolders.containsKey(adUnitId)) {
            return;
        }
        InterstitialAdHolder holder = adHolders.get(adUnitId);
        // A null id means the load has not finished yet; a different id belongs to another load,
        // and that holder stays in the map.
        if (holder.getAdCacheId() == null || holder.getAdCacheId().equals(adaCashId)) {
            adHolders.remove(adUnitId);
        }
    }

    public static InterstitialAdHolder createHolder(@NonNull Context context, String adUnitId) {
        if (adHolders == null) {
            adHolders = new HashMap<>();
        } else {
            // A second holder for the same unit replaces the first, so the first holder's map
            // entry is dropped.
            adHolders.remove(adUnitId);
        }
        InterstitialAdHolder holder = buildHolder(context, adUnitId);
        adHolders.put(adUnitId, holder);
        return holder;
    }

    private static InterstitialAdHolder buildHolder(@NonNull Context context, String adUnitId) {
        InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId(adUnitId);
        return new InterstitialAdHolder(ad);
    }


    public static boolean isLoading(String adUnitId) {
        InterstitialAdHolder holder = getHolder(adUnitId);
        if (holder == null) {
            return false;
        }
        return holder.isAdLoading();
    }

    public static boolean isLoaded(String adUnitId) {
        InterstitialAdHolder holder = getHolder(adUnitId);
        if (holder == null) {
            return false;
        }
        return holder.isAdLoaded();
    }

}
