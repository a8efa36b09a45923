/*
 * Logs two analytics events for the home screen, one when it is shown and one when it is opened.
 * Neither event sends any parameters: null is passed as the bundle.
 */
package com.torneria.freecall.common.report.biz;

import android.content.Context;

import androidx.annotation.NonNull;

public class HomeReport {

    public static void reportHomeShown(@NonNull Context context) {
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_home_shown", null);
    }

    public static void reportHomeOpen(@NonNull Context context) {
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_home_open", null);
    }
}
