/*
 * Sends analytics events for SIP ping results and for steps of the SIP connection. Ping reports
 * carry the server, the ping value, the rate and a network field. Connect reports also flag
 * whether the call starts a new session, using a timestamp kept in static fields, so every connect
 * report reads and then updates that shared time. Both methods return without logging anything
 * when context is null.
 */
package com.torneria.freecall.common.report.biz;

import android.content.Context;
import android.os.Bundle;

/**
 *SIP Ping 统计描述: sip ping上报 触发条件: 触发 ping 结果回调事件上报
 */
public class SipReport {

    /**
     * A gap of 60,000 ms. A connect report that arrives more than this long after the previous one
     * counts as a first session.
     */
    private static final int FIRST_SESSION_WINDOW_MS = 60 * 1000;
    /**
     * Time of the last connect report in epoch milliseconds. It is zero until the first report, so
     * the first report always sees a gap larger than the window.
     */
    private static long lastConnectTime = 0;
    private static boolean isFirstSession = false;
    /**
     * 描述: 上报 sip ping 结果
     */
    public static void reportPing(Context context, int sipPing, String sipServer, int sipPingRate) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(PingKeys.SIP_PING, sipPing);
        bundle.putString(PingKeys.SIP_SERVER, sipServer);
        bundle.putInt(PingKeys.SIP_PING_RATE, sipPingRate);
        bundle.putInt(PingKeys.API_NET, com.bribeza.base.util.InterTimersBleeding.IoEnabledExposures(context) - 1);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_2s_ping_sip",bundle);
    }

    public static class PingKeys extends com.torneria.freecall.common.MonoDomainPostscript.ChewaSymbolsDependency.AnalyticsEvents.EventParams {
        public static final String API_NET = "ud_api_net";
        public static final String SIP_PING = "ud_sip_ping";
        public static final String SIP_SERVER = "ud_sip_server";
        public static final String SIP_PING_RATE = "ud_sip_ping_rate";
    }

    /**
     * 描述: 连接过程中事件上报
     */
    public static void reportConnect(Context context, int connectedState, String sipServerIp, int retryTime, String sipReason) {
        if (context == null) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        // Example: reports at t and t+30 s send 1 and then 0. A third report at t+100 s comes 70 s
        // after the second, so it sends 1 again.
        if ((currentTime - lastConnectTime) > FIRST_SESSION_WINDOW_MS) {
            isFirstSession = true;
        }
        else {
            isFirstSession = false;
        }

        Bundle bundle = new Bundle();
        bundle.putInt(ConnectKeys.SIP_CONNECTED_STATE, connectedState);
        bundle.putString(ConnectKeys.SIP_SERVER_IP, sipServerIp);
        bundle.putInt(ConnectKeys.SIP_RETRY_TIME, retryTime);
        bundle.putString(ConnectKeys.SIP_REASON, sipReason);
        bundle.putInt(ConnectKeys.SIP_IS_FIRST_SESSION, isFirstSession ? 1 : 0);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_2s_conn_sip",bundle);
        // Set only after logging, from a fresh clock read, so the next call measures its gap from
        // the end of this one.
        lastConnectTime = System.currentTimeMillis();
    }

    public static class ConnectKeys extends com.torneria.freecall.common.MonoDomainPostscript.ChewaSymbolsDependency.AnalyticsEvents.EventParams {
        public static final String SIP_CONNECTED_STATE = "ud_sip_connected_state";
        public static final String SIP_SERVER_IP = "ud_sip_server_ip";
        public static final String SIP_RETRY_TIME = "ud_sip_retry_time";
        public static final String SIP_REASON = "ud_sip_reason";
        public static final String SIP_IS_FIRST_SESSION = "ud_sip_is_first_session";
    }

}
