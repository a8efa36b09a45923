package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.ChewaSymbolsDependency;

import com.telsavio.telsavio.listener.AdListenerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Show listeners of the AdMob native ads shown full screen (NativeAdActivity), kept by unit id
 * while the screen is open.
 */
public class ChewaSymbolsDependency_2 {

    private static final Map<String, AdListenerAdapter> listeners = new HashMap<>();

    public static synchronized void PickSpecialBaselines(String adUnitId, AdListenerAdapter listener) {
        listeners.put(adUnitId, listener);
    }

    public static synchronized AdListenerAdapter get(String adUnitId) {
        return listeners.get(adUnitId);
    }

    public static synchronized void remove(String adUnitId) {
        listeners.remove(adUnitId);
    }
}
