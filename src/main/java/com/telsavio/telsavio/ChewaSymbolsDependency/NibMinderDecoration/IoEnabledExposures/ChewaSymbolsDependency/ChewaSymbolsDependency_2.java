package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.ChewaSymbolsDependency;

import com.telsavio.telsavio.listener.PickSpecialBaselines_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Show listeners of the AdMob native ads shown full screen (NativeAdActivity), kept by unit id
 * while the screen is open.
 */
public class ChewaSymbolsDependency_2 {

    private static final Map<String, PickSpecialBaselines_2> listeners = new HashMap<>();

    public static synchronized void PickSpecialBaselines(String adUnitId, PickSpecialBaselines_2 listener) {
        listeners.put(adUnitId, listener);
    }

    public static synchronized PickSpecialBaselines_2 get(String adUnitId) {
        return listeners.get(adUnitId);
    }

    public static synchronized void remove(String adUnitId) {
        listeners.remove(adUnitId);
    }
}
