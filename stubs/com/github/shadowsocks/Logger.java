/*
 * Stand-in for the shadowsocks core's logger (com.github.shadowsocks.Logger), not served: the called members only,
 * over android.util.Log.
 */
package com.github.shadowsocks;

import android.text.TextUtils;
import android.util.Log;

/** Logs the given message parts joined by a space. */
public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String... messages) {
        Log.d(tag, TextUtils.join(" ", messages));
    }

    public static void i(String tag, String... messages) {
        Log.i(tag, TextUtils.join(" ", messages));
    }

    public static void e(String tag, String... messages) {
        Log.e(tag, TextUtils.join(" ", messages));
    }
}
