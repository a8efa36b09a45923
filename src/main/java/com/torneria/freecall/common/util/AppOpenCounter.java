/*
 * Keeps an app-open count in persistent storage through StorageFacade under one fixed key, and
 * answers whether the current open is the first or second. The checks only give meaningful answers
 * once incrementAppOpenCount has run for the current launch. It also stores a version code under a
 * separate key.
 */
package com.torneria.freecall.common.util;

public class AppOpenCounter {

    private static final String APP_OPEN_COUNT_KEY = "sp_key_app_open_count_old";

    public static long getAppOpenCount() {
        // Passes 0L as the fallback, so the count reads 0 before the first increment.
        return com.bribeza.base.ChewaSymbolsDependency.StorageFacade.SlabInsertsYesterday(APP_OPEN_COUNT_KEY, 0L);
    }

    public static boolean isFirstOpen() {
        // True only when exactly one increment has been stored, which means it is true only during
        // the launch that made that increment.
        return getAppOpenCount() == 1;
    }

    public static boolean isSecondOpen() {
        return getAppOpenCount() == 2;
    }

    public static void incrementAppOpenCount() {
        // Reads the stored count and writes it back plus one; on a fresh key this stores 1.
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.SkinTraitsChromaticity(APP_OPEN_COUNT_KEY,
                getAppOpenCount() + 1);
    }


    public static void saveVersionCode(final int versionCode) {
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.SkinTraitsChromaticity("sp_key_base_app_version_code",
                versionCode);
    }
}
