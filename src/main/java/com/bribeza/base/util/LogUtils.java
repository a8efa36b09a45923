/*
 * Logging entry points for the v, i, w, e and d levels, each in a tag-and-message form and a
 * varargs form. All are gated by a static enabled flag that setEnabled controls.
 */
package com.bribeza.base.util;

import android.text.TextUtils;

public class LogUtils {

    /**
     * Starts false, so every call returns at once until setEnabled(true) is called.
     */
    private static boolean enabled;

    /**
     * Element 0 is the tag and the rest are message parts, and only arrays with more than two
     * elements are used. ("T","a","b") gives tag "T" and message "ab", while ("T","a") is ignored.
     * When enabled, a null array throws on the length check.
     */
    public static void v(String... msgArray) {
        if (!enabled) return;
        if ((msgArray.length > 2)) {
            String tag = msgArray[0];
            String message = buildMessage(msgArray);
        }
    }

    /**
     * The two-argument forms return when the tag or the message is null or empty, before looking
     * at the flag.
     */
    public static void v(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) return;
        if (!enabled) return;
    }

    public static void i(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) return;
        if (!enabled) return;
    }

    public static void i(String... msgArray) {
        if (!enabled) return;
        if ((msgArray.length > 2)) {
            String tag = msgArray[0];
            String message = buildMessage(msgArray);
        }
    }

    public static void w(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) return;
        if (!enabled) return;
    }

    public static void w(String... msgArray) {
        if (!enabled) return;
        if ((msgArray.length > 2)) {
            String tag = msgArray[0];
            String message = buildMessage(msgArray);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) return;
        if (!enabled) return;
    }

    public static void e(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) return;
        if (!enabled) return;
    }

    public static void e(String... msgArray) {
        if (!enabled) return;
        if (msgArray.length > 2) {
            String tag = msgArray[0];
            String message = buildMessage(msgArray);
        }
    }

    public static void d(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) return;
        if (!enabled) return;
    }

    public static void d(String... msgArray) {
        if (!enabled) return;
        if (msgArray.length > 2) {
            String tag = msgArray[0];
            String message = buildMessage(msgArray);
        }
    }

    /**
     * Concatenates elements from index 1 on with no separator; a null element is appended as
     * "null".
     */
    private static String buildMessage(String[] msgArray) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < msgArray.length; i++) {
            sb.append(msgArray[i]);
        }
        return sb.toString();
    }

    public static void setEnabled(boolean open) {
        enabled = open;
    }
}
