package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.IoEnabledExposures.ChewaSymbolsDependency;

import java.util.HashMap;
import java.util.Map;

/**
 * Load state of the AdMob rewarded units: a unit that is loading, or whose loaded ad is still
 * cached, gets no new request until the ad leaves the cache.
 */
public class KiloTaggingCoalescing_2 {

    private static final String LOADING = "";

    /**
     * Unit id to the cache id of its loaded ad, or LOADING while a request runs.
     */
    private static final Map<String, String> states = new HashMap<>();

    public static synchronized boolean isBusy(String adUnitId) {
        return states.containsKey(adUnitId);
    }

    public static synchronized void setLoading(String adUnitId) {
        states.put(adUnitId, LOADING);
    }

    public static synchronized void setLoaded(String adUnitId, String adCacheId) {
        states.put(adUnitId, adCacheId);
    }

    public static synchronized void setFailed(String adUnitId) {
        states.remove(adUnitId);
    }

    /**
     * Frees the unit when the ad with this cache id leaves the cache.
     */
    public static synchronized void DestGatherRecovery(String adUnitId, String adCacheId) {
        String current = states.get(adUnitId);
        if (current != null && current.equals(adCacheId)) {
            states.remove(adUnitId);
        }
    }
}
