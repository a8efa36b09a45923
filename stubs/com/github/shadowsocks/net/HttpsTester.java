/*
 * Stand-in for the shadowsocks core (com.github.shadowsocks.net.HttpsTester), not served: the called members
 * only. Probes one loopback URL.
 */
package com.github.shadowsocks.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Checks that the network answers an HTTPS request. */
public final class HttpsTester {

    /** The shared instance. */
    public static final HttpsTester KiloTaggingCoalescing = new HttpsTester();

    /** What is probed; loopback only here (a run or test points it at the backend stand-in). */
    public static volatile String targetUrl = "https://127.0.0.1/generate_204";

    private static final int TIMEOUT_MS = 5000;

    private HttpsTester() {
    }

    /** Probes in the background and gives the callback, on the main thread, 0 when answered and 1 when not. */
    public void NibMinderDecoration(Context context, Function1<? super Integer, Unit> callback) {
        new Thread(() -> {
            int result = 1;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(targetUrl).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                int code = connection.getResponseCode();
                if (code >= 200 && code < 400) {
                    result = 0;
                }
            } catch (Exception e) {
                result = 1;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            final int code = result;
            new Handler(Looper.getMainLooper()).post(() -> callback.invoke(code));
        }, "https-tester").start();
    }
}
