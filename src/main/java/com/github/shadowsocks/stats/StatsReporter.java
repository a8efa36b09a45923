/*
 * Sends one connection's usage as a request object: duration, download, upload and the averaged
 * StatsCollector rates, each divided by 1000, plus the server fields from DataStore. The request
 * is passed to RequestManager.PickSpecialBaselines().ChewaSymbolsDependency together with the
 * built URL, Object.class and a null last argument.
 */
package com.github.shadowsocks.stats;

import android.content.Context;

import com.bribeza.base.network.BaseRequest;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder;
import com.github.shadowsocks.preference.DataStore;
import com.google.gson.annotations.SerializedName;

public class StatsReporter {
    /**
     * Call this before StatsCollector.clearSamples, because after it both rates come out as 0.
     */
    public static void report(Context context, long duration, long download, long upload) {
        Report request = new Report();
        request.duration = duration / 1000;
        request.download = download / 1000;
        request.upload = upload / 1000;
        request.server = DataStore.INSTANCE.getServer();
        request.serverPort = DataStore.INSTANCE.getServerPort();
        request.serverRegion = DataStore.INSTANCE.getServerRegion();
        request.serverGroup = DataStore.INSTANCE.getServerGroup();
        request.selectServerType = DataStore.INSTANCE.getSelectServerType();
        request.uploadRate = StatsCollector.averageUploadRate() / 1000;
        request.downloadRate = StatsCollector.averageDownloadRate() / 1000;

        // The usage report path is named nowhere in the tree; "usage/report" is this build's.
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(
                UrlBuilder.buildUrl(ApiConstants.HOST, "usage/report"), request, Object.class, null);
    }

    /**
     * Gson sends each field under its SerializedName, so serverPort goes out as "server_port".
     */
    private static class Report extends BaseRequest {
        @SerializedName("server")
        public String server;
        @SerializedName("server_port")
        public int serverPort;
        @SerializedName("server_region")
        public String serverRegion;
        @SerializedName("server_group")
        public String serverGroup;
        @SerializedName("upload")
        public long upload;
        @SerializedName("download")
        public long download;
        @SerializedName("duration")
        public long duration;
        @SerializedName("download_rate")
        public long downloadRate;
        @SerializedName("upload_rate")
        public long uploadRate;
        @SerializedName("select_server_type")
        public String selectServerType;

    }
}
