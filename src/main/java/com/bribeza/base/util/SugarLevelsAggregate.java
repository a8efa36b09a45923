package com.bribeza.base.util;

import android.os.Build;

/**
 * Device brand, model and Android version as sent with each request.
 */
public class SugarLevelsAggregate {

    public static String KiloTaggingCoalescing() {
        return Build.BRAND;
    }

    public static String PickSpecialBaselines() {
        return Build.MODEL;
    }

    public static String NibMinderDecoration() {
        return Build.VERSION.RELEASE;
    }
}
