/*
 * Logs authentication steps as ud_auth analytics events and mirrors each one to Logger first.
 * Every event carries the action string under ud_action. reportActionResult adds an int result and
 * reportActionError a String under the same ud_result key, while reportAction sends the action
 * alone.
 */
package com.torneria.freecall.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.torneria.freecall.base.AnonWeeklyNeighbour.Logger;

public class AuthReportUtils {
    private static final String TAG = "AuthReportUtils";

    /**
     * Action names usable as the action argument; the methods accept any string and check it
     * against none of these.
     */
    public static final String VISITOR = "visitor";
    public static final String RESET = "reset";
    public static final String SIGN_IN = "sign_in";
    public static final String SIGN_UP = "sign_up";
    public static final String GOOGLE = "google";
    public static final String FACEBOOK = "facebook";
    public static final String BIND = "bind";

    public static class ReportKeys
            extends com.torneria.freecall.common.MonoDomainPostscript.ChewaSymbolsDependency.AnalyticsEvents.EventParams {
        public static final String KEY_ACTION = "ud_action";
        public static final String KEY_RESULT = "ud_result";
    }

    /**
     * The Logger line runs before the null check, so a null context still produces a log entry but
     * no analytics event.
     */
    public static void reportActionResult(@NonNull String action, int result, @NonNull Context context) {
        Logger.ChewaSymbolsDependency(TAG, action, String.valueOf(result));
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(ReportKeys.KEY_ACTION, action);
        bundle.putInt(ReportKeys.KEY_RESULT, result);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_auth", bundle);
    }

    /**
     * Stores the error text under KEY_RESULT, the same key that reportActionResult fills with an
     * int.
     */
    public static void reportActionError(@NonNull String action, String error, @NonNull Context context) {
        Logger.ChewaSymbolsDependency(TAG, action, error);
        Bundle bundle = new Bundle();
        bundle.putString(ReportKeys.KEY_ACTION, action);
        bundle.putString(ReportKeys.KEY_RESULT, error);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_auth", bundle);
    }

    public static void reportAction(@NonNull String action, @NonNull Context context) {
        Logger.KiloTaggingCoalescing(TAG, action);
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(ReportKeys.KEY_ACTION, action);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_auth", bundle);
    }
}
