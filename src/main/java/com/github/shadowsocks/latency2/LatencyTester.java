/*
 * Measures how long a TCP connect to a host and port takes. multiSocketTest runs PROBE_COUNT
 * independent socketTest calls on TaskDispatcher and waits for all of them. It then averages the
 * results, stores the average in LatencyCache under "ip:port" and persists it. socketTest returns
 * TIMEOUT at once when no active network is connected. Otherwise it tries to exempt its socket
 * from the VPN through a hidden platform method and times a single connect bounded by
 * ProfileLatency.TIMEOUT, with any failure counting as TIMEOUT.
 */
package com.github.shadowsocks.latency2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.ParcelFileDescriptor;

import androidx.annotation.WorkerThread;

import com.github.shadowsocks.Logger;
import com.github.shadowsocks.TaskDispatcher;

import com.google.common.util.concurrent.FutureCallback;

import java.io.FileDescriptor;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class LatencyTester {

    /**
     * Uses LatencyCache's simple name, so these logs appear under the tag "LatencyCache".
     */
    private static final String TAG = LatencyCache.class.getSimpleName();
    /**
     * Number of parallel probes averaged for each address.
     */
    private static final int PROBE_COUNT = 6;

    @WorkerThread
    public static long multiSocketTest(Context context, final String ip, final int port) {

        long startTimeMillis = System.currentTimeMillis();

        // A copy-on-write list, because the callbacks may append from different threads at once.
        final List<Long> times = new CopyOnWriteArrayList<>();
        final CountDownLatch latch = new CountDownLatch(PROBE_COUNT);
        for (int i = 0; i < PROBE_COUNT; i++) {
            TaskDispatcher.get().execute(new Callable<Long>() {
                @Override
                public Long call() throws Exception {
                    return socketTest(context, ip, port);
                }
            }, new FutureCallback<Long>() {

                @Override
                public void onSuccess(Long result) {
                    times.add(result);
                    latch.countDown();
                }

                @Override
                public void onFailure(Throwable e) {
                    // A failed probe contributes TIMEOUT, so every probe still counts toward the
                    // average.
                    times.add((long) ProfileLatency.TIMEOUT);
                    e.printStackTrace();
                    latch.countDown();
                }
            });
        }

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            // On interrupt the flag is restored and TIMEOUT is returned, with nothing cached.
            return ProfileLatency.TIMEOUT;
        }

        Long connectTime = 0L;
        for (Long t : times) {
            connectTime += t;
        }
        // Integer mean of the samples: 100, 120, 90, 110, 2000 and 2000 sum to 4420, giving 736
        // ms; each failed probe raises the mean by about 333 ms.
        connectTime = connectTime/times.size();
        Logger.d(TAG, "multiple socket test success, ip = " + ip + ", port = " + port, ", connectTime = " + connectTime + " ,times =" + times);
        // This key equals ProfileLatency.address only when ip has no surrounding spaces, because
        // address() trims the host.
        LatencyCache.latencyCache.put(ip + ":" + port, connectTime);
        // Persists once per tested address, so a testConnections batch writes the store for each
        // address and once more at the end.
        LatencyCache.saveLatencyCache();
        long timeCost = System.currentTimeMillis() - startTimeMillis;
        Logger.i(TAG, "multiple connection test cost time is " + timeCost);
        return connectTime;
    }

    @WorkerThread
    private static long socketTest(Context context, String ip, int port) {
        boolean isNetConnected = false;
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo != null) {
            isNetConnected = networkInfo.isConnected();
        }

        // Without a connected active network no socket is opened and TIMEOUT is returned directly.
        if (isNetConnected) {
            try (Socket socket = new Socket()) {
                // Binds to any local address on an ephemeral port before the VPN step and the
                // connect.
                socket.bind(new InetSocketAddress(0));
                try {
                Class networkUtilsClass = Class.forName("android.net.NetworkUtils");
                Method protectFromVpnMethod = networkUtilsClass.getDeclaredMethod("protectFromVpn", FileDescriptor.class);
                // The duplicated descriptor is passed to the hidden method, and both wrappers are
                // closed when this block ends.
                try (ParcelFileDescriptor pfd = ParcelFileDescriptor.fromSocket(socket);
                     ParcelFileDescriptor dupPfd = pfd.dup()) {
                    protectFromVpnMethod.invoke(null, dupPfd.getFileDescriptor());
                }
                } catch (Throwable protectError) {
                    // The hidden NetworkUtils.protectFromVpn(FileDescriptor) is gone from API 31 on (and a plain
                    // JVM socket has no descriptor to hand over). Probes run only while the VPN is off (the
                    // callers skip them while connected), so the connect goes ahead unprotected.
                    Logger.e(TAG, "protectFromVpn unavailable: " + protectError);
                }
                // Timing covers only the connect, not the bind or the VPN step. A connect that
                // exceeds TIMEOUT ms throws, lands in the outer catch and yields TIMEOUT.
                final long timeBegin = System.currentTimeMillis();
                socket.connect(new InetSocketAddress(ip, port), ProfileLatency.TIMEOUT);
                final long timeEnd = System.currentTimeMillis();
                final long connectTime = timeEnd - timeBegin;
                Logger.d(TAG, "socket test success, ip = " + ip + ", port = " + port, ", connectTime = " + connectTime);
                socket.close();
                return connectTime;
            } catch (Throwable e) {
                Logger.e(TAG, "socket test fail, ip = " + ip + ", port = " + port +", msg = " + e.getMessage());
            }
        }
        return ProfileLatency.TIMEOUT;
    }
}
