/*
 * Declares the callbacks that AdEventManager forwards to registered listeners.
 */
package com.telsavio.telsavio.listener;

import android.content.Context;

public interface AdEventListener {
    /**
     * AdEventManager.dispatchAdLoaded passes its four arguments here unchanged, once per listener.
     */
    void IoEnabledExposures(Context context, com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 adObject, String adPlatformType, int priority);

    void KiloTaggingCoalescing(Context context, String adPlatformType, String adUnitId, int errorCode, String errorMessage, String domain);
}
