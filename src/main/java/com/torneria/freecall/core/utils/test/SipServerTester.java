/*
 * Chooses the SIP server to register with. testServerLatencies pings every server in parallel,
 * stores each mean latency on its SipServerInfo, sorts the copy and publishes it as serverList,
 * which SipRegistrar walks when retrying. selectOptimalServer sorts a given list, stores the first
 * entry's IP in SipRegistrar.currentServerIp and configures the account. fetchSipServers requests
 * the server list and passes a successful, non-null result to selectOptimalServer without TLS.
 * getLatency looks up the latency stored by the most recent test.
 */
package com.torneria.freecall.core.utils.test;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torneria.freecall.base.AnonWeeklyNeighbour.Logger;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.LinesNotifyPerformed.SipConfig;
import com.torneria.freecall.common.LinesNotifyPerformed.SipServerInfo;
import com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder;
import com.torneria.freecall.common.report.biz.SipReport;
import com.torneria.freecall.core.utils.EulerProductPredicates;
import com.torneria.freecall.core.utils.SipRegistrar;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.auth.BaseAuthManager;
import com.google.common.util.concurrent.FutureCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class SipServerTester {
    private static final String TAG = SipServerTester.class.getSimpleName();
    /**
     * Each test runs PING_ROUNDS ping commands of PING_PACKETS echo requests each, so a fully
     * successful test yields four samples.
     */
    private static final int PING_ROUNDS = 2;
    private static final int PING_PACKETS = 2;
    private static final float PING_WEIGHT = 3.0f;
    private static final float PING_LIMIT = 20.0f;
    /**
     * Replaced as a whole after each latency test rather than changed in place; readers holding
     * the old list keep seeing it.
     */
    public static List<SipServerInfo> serverList = new CopyOnWriteArrayList<>();;

    private static void reportLatency(List<Integer> latencies, String ip) {
        // Nothing is reported when there are no samples.
        if (latencies == null || latencies.size() <= 0) {
            return;
        }
        int sumLatency = 0;
        for (Integer latency : latencies) {
            sumLatency += latency;
        }
        // Integer division: samples [30, 32, 5000] give 5062 / 3 = 1687.
        int averagePing = sumLatency / latencies.size();
        // The divisor 2 * 2 matches rounds times packets. Failed rounds (5000 ms samples) are not
        // successes, so one fully failed round gives 50.
        int pingSuccessRate = ((latencies.size() - Collections.frequency(latencies, 5 * 1000)) * 100) / (2 * 2);
        Logger.SizeSwahiliIncorrect(TAG, "latencies = " + latencies +
                " averagePing = " + averagePing + " pingSuccessRate = " + pingSuccessRate +
                " url = " + ip);
        SipReport.reportPing(BaseApplication.Companion.KiloTaggingCoalescing(), averagePing, ip, pingSuccessRate);
    }

    private static Integer pingServer(String ip) {
        Logger.SizeSwahiliIncorrect(TAG, "pinging " + ip + " ...");
        Integer sumLatency = 0;
        List<Integer> latencies = new ArrayList<>();
        for (int i = 0; i < PING_ROUNDS; i++) {
            Process process = null;
            BufferedReader reader = null;
            try {
                // Rejects empty hosts and hosts starting with "-", which ping would take as an
                // option; the command is passed as an argument array, so no shell parses it.
                if (TextUtils.isEmpty(ip) || ip.startsWith("-")) {
                    throw new IllegalArgumentException("invalid host: " + ip);
                }
                final String[] command = new String[]{
                        "ping", "-c", String.valueOf(PING_PACKETS), "-w", String.valueOf(5), ip};
                process = Runtime.getRuntime().exec(command);
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                int read;
                final char[] buffer = new char[4096];
                final StringBuffer output = new StringBuffer();
                while ((read = reader.read(buffer)) > 0) {
                    output.append(buffer, 0, read);
                }
                reader.close();
                String[] outputText = output.toString().split("\n");
                // the reply lines follow the header line of the ping output
                for (int j = 0; j < PING_PACKETS; j++) {
                    // A reply line such as "... time=23.4 ms" yields "23.4", which is truncated to
                    // 23. A line without "time=", or too few lines, throws and is handled by the
                    // catch below.
                    String strTime = outputText[j + 1].split("time=")[1].split(" ms")[0];
                    int latency = Float.valueOf(strTime).intValue();
                    sumLatency += latency;
                    latencies.add(latency);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                // A failed round adds one 5000 ms sample. If the first reply was already parsed,
                // the round contributes two samples; otherwise it contributes one.
                sumLatency+=5*1000;
                latencies.add(5*1000);
                Logger.SizeSwahiliIncorrect(TAG, "ping " + ip + " error.");
            } finally {
                // Runs in every round, success or failure, so each process has its streams closed
                // and is destroyed before the next round.
                try {
                    if (reader != null) {
                        reader.close();
                    }
                    if (process != null) {
                        process.getErrorStream().close();
                        process.getOutputStream().close();
                    }
                } catch (IOException ignored) {
                }
                if (process != null) {
                    process.destroy();
                }
            }
        }
        reportLatency(latencies, ip);
        // Every round adds at least one sample, so the divisor is never zero; samples [30, 32, 28,
        // 30] give 120 / 4 = 30.
        return sumLatency / latencies.size();
    }

    public static void selectOptimalServer(List<SipServerInfo> serverList, boolean useTls) {
        // A new registration round gets its full count of retries.
        SipRegistrar.retryCount = 0;
        // With no servers, the account is configured against whatever getServerIp already returns.
        if (serverList == null || serverList.size() <= 0) {
            EulerProductPredicates.getInstance().configureAccount(BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing(), useTls);
            return;
        }
        // The parameter shadows the static field, so this sorts the caller's list in place and
        // leaves the static serverList untouched.
        Collections.sort(serverList);
        SipServerInfo optimalServer = serverList.get(0);
        SipRegistrar.currentServerIp = optimalServer.ip;
        EulerProductPredicates.getInstance().configureAccount(BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing(), useTls);
        Logger.KiloTaggingCoalescing(TAG, "optimal sip server ip = " +
                optimalServer.ip + ", weight = " + optimalServer.weight + ", latency = " +
                optimalServer.sumLatency);
    }

    public static void fetchSipServers(Context context) {
        SipServersRequest request = new SipServersRequest();
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(
                UrlBuilder.buildUrl(ApiConstants.HOST, "sip_server"),
                request, SipConfig.class,
                new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<SipConfig>() {
                    @Override
                    public void onTask(@NonNull Task<SipConfig> task) {
                        // A failed request or empty result does nothing, so no account is
                        // configured from this path.
                        if (task.isSuccessful() && task.getResult() != null) {
                            selectOptimalServer(task.getResult().sipServers, false);
                        }
                    }
                });
    }

    public static int getLatency(String sipServerUrl) {
        // Linear scan by IP; TextUtils.equals also matches two null values.
        for (SipServerInfo server : serverList) {
            if (TextUtils.equals(server.ip, sipServerUrl)) {
                return server.sumLatency;
            }
        }
        // -1 means the IP is not in the current list.
        return -1;
    }

    public static synchronized void testServerLatencies(final Context context, final List<SipServerInfo> serverList) {
        if (context == null || serverList == null) {
            return;
        }
        // Copying the list keeps the caller's list order unchanged, while the callbacks below
        // still write sumLatency onto the shared SipServerInfo objects.
        final List<SipServerInfo> servers = new CopyOnWriteArrayList<>();
        servers.addAll(serverList);
        ThenCiphersStretching.PickSpecialBaselines().execute(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                int serverCount = servers.size();
                // Each ping counts the latch down whether it succeeds or fails, so the wait below
                // ends only after every server has been tried; with no servers it returns at once
                // and an empty list is published.
                final CountDownLatch countDownLatch = new CountDownLatch(serverCount);
                for (int i = 0; i < serverCount; i++) {
                    SipServerInfo server = servers.get(i);
                    ThenCiphersStretching.IoEnabledExposures().KiloTaggingCoalescing(
                            new Callable<Integer>() {
                                @Override
                                public Integer call() throws Exception {
                                    return pingServer(server.ip);
                                }
                            }, new FutureCallback<Integer>() {
                                @Override
                                public void onSuccess(Integer latency) {
                                    server.sumLatency = latency;
                                    countDownLatch.countDown();
                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    throwable.printStackTrace();
                                    // A failed ping leaves that server's previous sumLatency in
                                    // place.
                                    countDownLatch.countDown();
                                }
                            }
                    );
                }
                try {
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag and returns without publishing, so serverList
                    // keeps its previous contents.
                    Thread.currentThread().interrupt();
                    return;
                }
                Collections.sort(servers);
                SipServerTester.serverList = servers;
                Logger.SizeSwahiliIncorrect(TAG, "connection test cost time is " +
                        (System.currentTimeMillis() - startTime));
            }
        });
    }
}
