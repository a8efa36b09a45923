/*
 * Logs VPN permission steps as ud_vpn_permission_confirm analytics events. Every method puts one
 * ActionValues string under ud_action, and only reportSourceResult adds the caller's result under
 * ud_source, so the action value tells which step occurred.
 */
package com.torneria.freecall.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class VpnPermissionReport {
    /**
     * Source strings split by remote or local and organic or not; reportSourceResult accepts any
     * string, so these values are not enforced.
     */
    public static class OrganicSources {
        public static String REMOTE_ORGANIC = "remote_organic";
        public static String LOCAL_ORGANIC = "local_organic";
        public static String REMOTE_NO_ORGANIC = "remote_no_organic";
        public static String LOCAL_NO_ORGANIC = "local_no_organic";
    }

    /**
     * ud_action is the same key string that AuthReportUtils writes, but under a different event
     * name.
     */
    private static class ActionKeys {
        private static String ACTION_KEY = "ud_action";
        private static String SOURCE_KEY = "ud_source";
    }

    private static class ActionValues {
        private static String CHECK_SOURCE = "check_source";
        private static String SOURCE_RESULT = "source_result";
        private static String CONNECT_SUCCESS = "connect_success";
        private static String SHOW_DIALOG = "show_dialog";
    }

    public static void reportConnectSuccess(@NonNull Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(ActionKeys.ACTION_KEY, ActionValues.CONNECT_SUCCESS);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_vpn_permission_confirm", bundle);
    }

    public static void reportShowDialog(@NonNull Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(ActionKeys.ACTION_KEY, ActionValues.SHOW_DIALOG);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_vpn_permission_confirm", bundle);
    }

    public static void reportCheckSource(@NonNull Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(ActionKeys.ACTION_KEY, ActionValues.CHECK_SOURCE);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_vpn_permission_confirm", bundle);
    }

    /**
     * A null result is still stored under ud_source; the value is not checked.
     */
    public static void reportSourceResult(@NonNull Context context, String result) {
        Bundle bundle = new Bundle();
        bundle.putString(ActionKeys.ACTION_KEY, ActionValues.SOURCE_RESULT);
        bundle.putString(ActionKeys.SOURCE_KEY, result);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_vpn_permission_confirm", bundle);
    }
}
