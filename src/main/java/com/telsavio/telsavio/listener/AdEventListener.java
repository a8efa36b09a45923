package com.telsavio.telsavio.listener;

import android.content.Context;

/**
 * Callback for ad load results; AdEventManager.dispatchAdLoaded passes priority through unchanged.
 */
public interface AdEventListener {
    void onAdLoaded(Context context, com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 adObject, String adPlatformType, int priority);

    void onAdFailed(Context context, String adUnitName, String adPlatformType, int errorCode, String adUnitId, String errorMessage);
}
