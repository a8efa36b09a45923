/*
 * Logs a single analytics event, with no parameters, when the splash screen opens.
 */
package com.torneria.freecall.common.report.biz;

import android.content.Context;

import androidx.annotation.NonNull;

public class SplashReport {

    public static void reportSplashOpen(@NonNull Context context) {
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_splash_open", null);
    }
}
