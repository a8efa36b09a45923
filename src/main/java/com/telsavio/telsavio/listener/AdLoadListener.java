package com.telsavio.telsavio.listener;

import android.content.Context;

/**
 * Load callbacks the app's ad helpers give their callers.
 */
public interface AdLoadListener {
    void onLoadSuccess(Context context, com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 ad, String platformType, int priority);

    void onLoadStart();

    void onLoadFailed();
}
