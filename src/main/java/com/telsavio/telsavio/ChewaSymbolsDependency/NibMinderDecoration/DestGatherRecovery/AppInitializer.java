/*
 * Runs a one-time step guarded by a static flag: the first call to initialize sets the flag and
 * fetches the application context, and every later call returns at once.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery;

import android.content.Context;

/**
 * 只执行一次的初始化
 */

public class AppInitializer {

    private static boolean initialized;

    public static void initialize(Context context) {

        if (initialized) {
            return;
        }
        initialized = true;

        Context applicationContext = context.getApplicationContext();
    }

}
