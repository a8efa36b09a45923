/*
 * Sends API call analytics under the single event name ud_2s_api. reportCallTime logs only a
 * call-time value. report and reportError both go through sendApiCall, which fills a full bundle
 * with path, action, duration, network value, error fields and HTTP status, then appends
 * connection details through putConnectionInfo. Those details are read from the shared MMKVStore
 * instance at the moment of the call, so they reflect the state then, not when the API call began.
 */
package com.torneria.freecall.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.preference.MMKVStore;

public class ApiCallReport {
    public static final int CALL_TIME_MINUS_1 = -1;
    public static final int CALL_TIME_MINUS_2 = -2;

    /**
     * Logs the int under CALL_TIME with no other parameters, while sendApiCall stores a long under
     * that same key, so ud_2s_api events can hold either type there.
     */
    public static void reportCallTime(@NonNull Context context, int callTime) {
        Bundle bundle = new Bundle();
        bundle.putInt(Keys.CALL_TIME, callTime);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_2s_api", bundle);
    }

    /**
     * Every parameter is written, even when zero or empty, so each event from here has the same
     * set of keys; both public callers pass 0 for httpStatus.
     */
    private static void sendApiCall(@NonNull Context context,
                                    String apiPath,
                                    long callDurationTs,
                                    int actionType,
                                    int errorType,
                                    String errorMsg,
                                    int httpStatus) {
        Bundle bundle = new Bundle();
        bundle.putString(Keys.CALL_PATH, apiPath);
        bundle.putInt(Keys.CALL_ACTION, actionType);
        bundle.putLong(Keys.CALL_TIME, callDurationTs);
        bundle.putInt(Keys.NET, com.bribeza.base.util.InterTimersBleeding.IoEnabledExposures(context));
        bundle.putInt(Keys.ERROR, errorType);
        bundle.putString(Keys.ERROR_MSG, errorMsg);
        bundle.putInt(Keys.HTTP_STATUS, httpStatus);
        putConnectionInfo(bundle);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_2s_api", bundle);
    }

    /**
     * Marks a plain call: ActionType.CALL with duration, error type and HTTP status all 0 and an
     * empty error message.
     */
    public static void report(@NonNull Context context, String apiPath) {
        sendApiCall(context, apiPath, 0, ActionType.CALL, 0, "", 0);
    }

    /**
     * CONNECT_STATE is true only when the stored state equals BaseService.State.Connected; the
     * other three values are copied from the store unchanged, whatever that state is.
     */
    private static void putConnectionInfo(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        MMKVStore store = MMKVStore.KiloTaggingCoalescing;
        bundle.putBoolean(Keys.CONNECT_STATE, store.InterTimersBleeding() == BaseService.State.Connected);
        bundle.putString(Keys.CONNECT_REGION, store.PickSpecialBaselines());
        bundle.putString(Keys.CONNECT_IP, store.IoEnabledExposures());
        bundle.putInt(Keys.CONNECT_PORT, store.NibMinderDecoration());
    }

    public static void reportError(@NonNull Context context,
                                   String apiPath,
                                   long callDurationTs,
                                   int errorType,
                                   String errorMsg) {
        sendApiCall(context, apiPath, callDurationTs, ActionType.ERROR, errorType, errorMsg, 0);
    }

    /**
     * CALL is sent by report and ERROR by reportError, both under CALL_ACTION.
     */
    public static class ActionType {

        public static final int CALL = 0;
        public static final int ERROR = 1;
    }

    public static class Keys extends com.torneria.freecall.common.MonoDomainPostscript.ChewaSymbolsDependency.AnalyticsEvents.EventParams {

        public static final String CALL_PATH = "ud_api_call_path";
        public static final String CALL_ACTION = "ud_api_call_action";
        public static final String CALL_TIME = "ud_api_call_time";
        public static final String NET = "ud_api_net";
        public static final String ERROR = "ud_api_error";
        public static final String ERROR_MSG = "ud_api_error_msg";
        public static final String HTTP_STATUS = "ud_api_http_status";
        public static final String CONNECT_STATE = "ud_api_connect_state";
        public static final String CONNECT_REGION = "ud_api_connect_region";
        public static final String CONNECT_IP = "ud_api_connect_ip";
        public static final String CONNECT_PORT = "ud_api_connect_port";
    }
}
