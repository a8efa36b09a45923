/*
 * Keeps the five largest positive upload and download rate samples in static lists and averages
 * them. It also logs a summary event that combines server details from DataStore with the
 * duration, traffic and averaged rates, each divided by 1000. The add methods fill the lists, and
 * the averages are read both here and by StatsReporter. Samples stay until clearSamples empties
 * both lists, so they carry over from one report to the next until then.
 */
package com.github.shadowsocks.stats;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper;
import com.github.shadowsocks.analytics.event.base.BaseKeys;
import com.github.shadowsocks.preference.DataStore;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StatsCollector {
    private static final int MAX_SAMPLES = 5;

    /**
     * Kept sorted ascending by the add methods. Copy-on-write lists let the averaging loops
     * iterate a snapshot while another thread adds.
     */
    public static List<Long> uploadSamples = new CopyOnWriteArrayList<>();
    public static List<Long> downloadSamples = new CopyOnWriteArrayList<>();

    public static void clearSamples() {
        uploadSamples.clear();
        downloadSamples.clear();
    }

    /**
     * Truncated mean of the kept samples; samples 3 and 4 give 3, and an empty list gives 0.
     */
    public static long averageDownloadRate() {
        if (downloadSamples.size() <= 0) {
            return 0;
        }

        long sum = 0;
        for (Long speed : downloadSamples) {
            sum += speed;
        }

        return sum / downloadSamples.size();
    }

    public static long averageUploadRate() {
        if (uploadSamples.size() <= 0) {
            return 0;
        }

        long sum = 0;
        for (Long speed : uploadSamples) {
            sum += speed;
        }

        return sum / uploadSamples.size();
    }

    /**
     * 发送用户连接行为和流量的统计信息
     */
    public static void sendSummary(final @NonNull Context context, long duration, long download, long upload) {
        String server = DataStore.INSTANCE.getServer();
        int serverPort = DataStore.INSTANCE.getServerPort();
        String serverRegion = DataStore.INSTANCE.getServerRegion();
        String serverGroup = DataStore.INSTANCE.getServerGroup();
        String selectServerType = DataStore.INSTANCE.getSelectServerType();

        // Integer division truncates, so a duration of 2999 becomes 2. The two peak-rate keys
        // receive the averages of the kept largest samples.
        Bundle params = new Bundle();
        //服务器地址
        params.putString(SummaryKeys.KEY_SERVER, server);
        //服务器端口
        params.putInt(SummaryKeys.KEY_SERVER_PORT, serverPort);
        //服务器地区
        params.putString(SummaryKeys.KEY_SERVER_REGION, serverRegion);
        //服务器组
        params.putString(SummaryKeys.KEY_SERVER_GROUP_ID, serverGroup);
        //连接时长
        params.putLong(SummaryKeys.KEY_DURATION, duration / 1000);
        //下载流量
        params.putLong(SummaryKeys.KEY_DOWNLOAD_USAGE, download / 1000);
        //上传流量
        params.putLong(SummaryKeys.KEY_UPLOAD_USAGE, upload / 1000);
        //本次连接上传峰值
        params.putLong(SummaryKeys.KEY_CONNECT_MAX_UPLOAD_RATE, averageUploadRate() / 1000);
        //本次连接下载峰值
        params.putLong(SummaryKeys.KEY_CONNECT_MAX_DOWNLOAD_RATE, averageDownloadRate() / 1000);
        //服务器选择类型
        params.putString(SummaryKeys.KEY_SELECT_SERVER_TYPE, selectServerType);

        AnalyticsHelper.logEvent(context, "ud_summary", params);
    }

    /**
     * Non-positive rates are ignored, and below five samples the rate is simply appended and the
     * list sorted. When the list is full, it is ascending, so the first element smaller than the
     * rate is the minimum, and that is the one replaced. For example [2,4,6,8,10] plus 5 becomes
     * [4,5,6,8,10], while adding 1 changes nothing.
     */
    public static void addDownloadSample(long rate) {
        if (rate <= 0) {
            return;
        }
        if (downloadSamples.size() < MAX_SAMPLES) {
            downloadSamples.add(rate);
            Collections.sort(downloadSamples);
            return;
        }

        for (long d : downloadSamples) {
            if (rate > d) {
                // The long is boxed, so remove(Object) deletes the first element equal to it, not
                // the element at that index.
                downloadSamples.remove(d);
                downloadSamples.add(rate);
                Collections.sort(downloadSamples);
                break;
            }
        }
    }

    /**
     * Follows the same top-five rule as addDownloadSample, applied to the upload list.
     */
    public static void addUploadSample(long rate) {
        if (rate <= 0) {
            return;
        }
        if (uploadSamples.size() < MAX_SAMPLES) {
            uploadSamples.add(rate);
            Collections.sort(uploadSamples);
            return;
        }

        for (long d : uploadSamples) {
            if (rate > d) {
                uploadSamples.remove(d);
                uploadSamples.add(rate);
                Collections.sort(uploadSamples);
                break;
            }
        }
    }

    /* 用户使用时长
     * 用户下载流量
     * 用户上传流量
     * 用户服务器地址
     * 用户服务器区域
     * 服务器组
     */
    public static class SummaryKeys extends BaseKeys {
        //服务器地址
        public static final String KEY_SERVER = "ud_server";
        //服务器端口
        public static final String KEY_SERVER_PORT = "ud_server_port";
        //服务器地区
        public static final String KEY_SERVER_REGION = "ud_server_region";
        //服务器组
        public static final String KEY_SERVER_GROUP_ID = "ud_server_group_id";
        //连接时长
        public static final String KEY_DURATION = "ud_duration";
        //下载流量
        public static final String KEY_DOWNLOAD_USAGE = "ud_download_usage";
        //上传流量
        public static final String KEY_UPLOAD_USAGE = "ud_upload_usage";
        //本次连接上传峰值
        public static final String KEY_CONNECT_MAX_UPLOAD_RATE = "ud_connect_max_upload_rate";
        //本次连接下载峰值
        public static final String KEY_CONNECT_MAX_DOWNLOAD_RATE = "ud_connect_max_download_rate";
        //服务器选择类型
        public static final String KEY_SELECT_SERVER_TYPE = "ud_select_server_type";
    }
}
