package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.NibMinderDecoration;

import android.content.Context;

/**
 * Start-up hook of the ad platform in this package, run by AdInitializer with the application
 * context. That platform's SDK is not part of the app, so there is nothing to start.
 */
public class KiloTaggingCoalescing_2 {

    public static void KiloTaggingCoalescing(Context context) {
    }
}
