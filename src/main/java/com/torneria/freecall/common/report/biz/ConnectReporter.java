/*
 * Reports the three stages of a VPN connection (connecting, connected and disconnected) both as
 * analytics events and as a request posted to the URL built from ApiConstants.HOST and
 * CONNECT_USER_PATH. Each stage method gathers its values, then calls reportConnectVpn,
 * reportAbtestConnectInfo and sendConnectRequest in that order with the same arguments. Two static
 * fields tie the stages together: reportConnecting records the start time and chosen server type,
 * and every later event and request reads them to fill in the duration and server type. Because
 * this state is static, a new reportConnecting call replaces the values that all later stages
 * read.
 */
package com.torneria.freecall.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.github.shadowsocks.preference.MMKVStore;
import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;
import com.bribeza.base.util.InterTimersBleeding;

public class ConnectReporter {
    /**
     * Parameter keys shared by the ud_connect_vpn and ud_abtest_connect_info events; IS_1M_USAGE
     * and ABTEST are written only by reportAbtestConnectInfo.
     */
    public static class ConnectKeys
            extends com.torneria.freecall.common.MonoDomainPostscript.ChewaSymbolsDependency.AnalyticsEvents.EventParams {
        public static final String ACTION = "ud_connect_action";
        public static final String PING = "ud_connect_ping";
        public static final String SERVER = "ud_connect_server";
        public static final String SERVER_PORT = "ud_connect_server_port";
        public static final String REGION = "ud_connect_region";
        public static final String GROUP_ID = "ud_connect_group_id";
        public static final String STOP_MSG = "ud_connect_stop_msg";
        public static final String NET = "ud_connect_net";
        public static final String DURATION = "ud_connect_duration";
        public static final String SELECT_SERVER_TYPE = "ud_connect_select_server_type";
        public static final String IS_SELECT_VIP = "ud_connect_is_select_vip";
        public static final String IS_1M_USAGE = "ud_connected_is_1m_usage";
        public static final String ABTEST = "ud_connect_abtest";
    }

    /**
     * ACTION_0 is sent by reportConnecting, ACTION_1 by reportConnected and ACTION_2 by
     * reportDisconnected.
     */
    public static class ConnectActions {
        public static final int ACTION_0 = 0;
        public static final int ACTION_1 = 1;
        public static final int ACTION_2 = 2;
    }

    /**
     * Request body for sendConnectRequest. Gson serializes each field under its SerializedName, so
     * the JSON names differ from the Java ones; for example, connectStopMsg becomes error_msg and
     * connectGroupId becomes server_group.
     */
    public static class ConnectUserRequest extends BaseRequest {
        @SerializedName("connect_action")
        public int connectAction;

        @SerializedName("connect_duration")
        public long connectDuration;

        @SerializedName("server_group")
        public String connectGroupId;

        @SerializedName("connect_net")
        public int connectNet;

        @SerializedName("server_ping")
        public long connectPing;

        @SerializedName("server_region")
        public String connectRegion;

        @SerializedName("server")
        public String connectServer;

        @SerializedName("server_port")
        public int connectServerPort;

        @SerializedName("error_msg")
        public String connectStopMsg;

        @SerializedName("select_server_type")
        public String selectServerType;

        @SerializedName("select_vip")
        public boolean isSelectVip;
    }

    /**
     * Set only by reportConnecting, in epoch milliseconds. It stays 0 until the first call, which
     * makes every duration 0 before then.
     */
    private static long startTime;
    /**
     * Server type from the latest reportConnecting, written into every event and request; it is
     * null until that method has run once.
     */
    private static String lastServerType;

    /**
     * Sends ud_connect_vpn. The duration is measured from the last reportConnecting, so for a
     * disconnect it covers the connecting time plus the connected time. For example, connecting at
     * 1000 ms and disconnecting at 61000 ms gives 60000.
     */
    private static void reportConnectVpn(
            @NonNull Context context,
            int action,
            long ping, String server, int serverPort, String region, String groupId, String stopMsg,
            boolean isSelectVip
    ) {
        Bundle bundle = new Bundle();
        bundle.putString(ConnectKeys.SELECT_SERVER_TYPE, lastServerType);
        bundle.putBoolean(ConnectKeys.IS_SELECT_VIP, isSelectVip);

        bundle.putInt(ConnectKeys.ACTION, action);
        bundle.putLong(ConnectKeys.PING, ping);
        bundle.putString(ConnectKeys.SERVER, server);
        bundle.putInt(ConnectKeys.SERVER_PORT, serverPort);
        bundle.putString(ConnectKeys.REGION, region);
        bundle.putString(ConnectKeys.GROUP_ID, groupId);
        bundle.putString(ConnectKeys.STOP_MSG, stopMsg);
        bundle.putInt(ConnectKeys.NET, InterTimersBleeding.IoEnabledExposures(context));
        // time elapsed since the last connect attempt
        bundle.putLong(ConnectKeys.DURATION, startTime > 0 ? System.currentTimeMillis() - startTime : 0);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_connect_vpn", bundle);
    }

    /**
     * Reads host, port, region and group from the shared MMKVStore. Ping is looked up by host and
     * port joined with a colon. Only this stage calls UacReport.reportConnectVpn,
     * and it does so after all three reports.
     */
    public static void reportConnected(@NonNull Context context) {
        MMKVStore store = MMKVStore.KiloTaggingCoalescing;
        String serverHost = store.IoEnabledExposures();
        int serverPort = store.NibMinderDecoration();
        Long pingTime = com.github.shadowsocks.latency2.LatencyCache.getLatency(serverHost + ":" + serverPort);
        String region = store.PickSpecialBaselines();
        String groupId = store.ChewaSymbolsDependency();
        // isSelectVip is sent as false here, not the value given to reportConnecting, while the
        // server type still comes from lastServerType.
        reportConnectVpn(context, ConnectActions.ACTION_1, pingTime, serverHost, serverPort, region, groupId, "", false);
        reportAbtestConnectInfo(context, ConnectActions.ACTION_1, pingTime, serverHost, serverPort, region, groupId, "", false, false);

        sendConnectRequest(context, ConnectActions.ACTION_1, pingTime, serverHost, serverPort, region, groupId, "", false);
        UacReport.reportConnectVpn(context);
    }

    public static void reportDisconnected(@NonNull Context context, String stopMsg) {
        MMKVStore store = MMKVStore.KiloTaggingCoalescing;
        String serverHost = store.IoEnabledExposures();
        int serverPort = store.NibMinderDecoration();
        String region = store.PickSpecialBaselines();
        String groupId = store.ChewaSymbolsDependency();
        // Ping is sent as 0 on disconnect, and isSelectVip again as false.
        reportConnectVpn(context, ConnectActions.ACTION_2, 0, serverHost, serverPort, region, groupId, stopMsg, false);
        reportAbtestConnectInfo(context, ConnectActions.ACTION_2, 0, serverHost, serverPort, region, groupId, stopMsg, false, false);

        sendConnectRequest(context, ConnectActions.ACTION_2, 0, serverHost, serverPort, region, groupId, stopMsg, false);
    }

    public static void reportConnecting(@NonNull Context context, String region, String groupId,
                                        String selectServerType, boolean isSelectVip) {
        // Both fields are set before the three reports, so this stage's own events already carry
        // the new server type and a duration near 0.
        startTime = System.currentTimeMillis();
        lastServerType = selectServerType;
        // Server and port are empty and 0 here; only region and group come from the caller at this
        // stage.
        reportConnectVpn(context, ConnectActions.ACTION_0, 0, "", 0, region, groupId, "", isSelectVip);
        reportAbtestConnectInfo(context, ConnectActions.ACTION_0, 0, "", 0, region, groupId, "", isSelectVip, false);
        sendConnectRequest(context, ConnectActions.ACTION_0, 0, "", 0, region, groupId, "", isSelectVip);
    }

    /**
     * Copies the analytics fields into a ConnectUserRequest and hands it to RequestManager; the
     * network value and duration are computed the same way as in reportConnectVpn.
     */
    private static void sendConnectRequest(
            @NonNull Context context,
            int action,
            long ping, String server, int serverPort, String region, String groupId, String stopMsg,
            boolean isSelectVip
    ) {
        ConnectUserRequest request = new ConnectUserRequest();
        request.selectServerType = lastServerType;
        request.isSelectVip = isSelectVip;

        request.connectAction = action;
        request.connectPing = ping;
        request.connectServer = server;
        request.connectServerPort = serverPort;
        request.connectRegion = region;
        request.connectGroupId = groupId;
        request.connectStopMsg = stopMsg;
        request.connectNet = InterTimersBleeding.IoEnabledExposures(context);
        // time elapsed since the last connect attempt
        request.connectDuration = startTime > 0 ? System.currentTimeMillis() - startTime : 0;
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(
                com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(
                        com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST,
                        com.torneria.freecall.common.DestGatherRecovery.ApiConstants.CONNECT_USER_PATH),
                request, null, null);
    }

    /**
     * Public, so callers outside this class can pass their own is1mUsage; the three stage methods
     * here all pass false. ABTEST is 0 when KiloTaggingCoalescing_2.KiloTaggingCoalescing(context)
     * returns true and 1 otherwise.
     */
    public static void reportAbtestConnectInfo(
            @NonNull Context context,
            int action,
            long ping, String server, int serverPort, String region, String groupId, String stopMsg,
            boolean isSelectVip,
            boolean is1mUsage
    ) {
        Bundle bundle = new Bundle();
        bundle.putString(ConnectKeys.SELECT_SERVER_TYPE, lastServerType);
        bundle.putBoolean(ConnectKeys.IS_SELECT_VIP, isSelectVip);
        bundle.putBoolean(ConnectKeys.IS_1M_USAGE, is1mUsage);

        bundle.putInt(ConnectKeys.ACTION, action);
        bundle.putLong(ConnectKeys.PING, ping);
        bundle.putString(ConnectKeys.SERVER, server);
        bundle.putInt(ConnectKeys.SERVER_PORT, serverPort);
        bundle.putString(ConnectKeys.REGION, region);
        bundle.putString(ConnectKeys.GROUP_ID, groupId);
        bundle.putString(ConnectKeys.STOP_MSG, stopMsg);
        bundle.putInt(ConnectKeys.NET, InterTimersBleeding.IoEnabledExposures(context));
        bundle.putInt(ConnectKeys.ABTEST,
                com.torneria.freecall.common.util.KiloTaggingCoalescing_2.KiloTaggingCoalescing(context) ? 0 : 1);
        // time elapsed since the last connect attempt
        bundle.putLong(ConnectKeys.DURATION, startTime > 0 ? System.currentTimeMillis() - startTime : 0);
        com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context, "ud_abtest_connect_info", bundle);
    }
}
