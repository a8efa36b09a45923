package com.torneria.freecall.base.AnonWeeklyNeighbour;

import android.text.TextUtils;

/**
 * 日志记录,
 * 写日志 verbose、debug、info、warn、 error;
 * 所有方法均不输出日志内容。
 */

public class Logger {

    /**
     * Off by default. Even when enabled, none of the methods produce output.
     */
    private static boolean enabled = false;

    public static void verbose(String... messagePair) {
        // Vararg forms act only with three or more entries: a tag plus at least two message parts.
        if (enabled && messagePair.length > 2) {
            String tag = messagePair[0];
            joinMessages(messagePair);

        }
    }

    public static void debug(String... messagePair) {
        if (enabled && messagePair.length > 2) {
            String tag = messagePair[0];
            joinMessages(messagePair);

        }
    }

    /**
     * Skips index 0, which is the tag. For ("T", "a", "b") the result is "a b " with a trailing
     * space.
     */
    private static String joinMessages(String[] messagePair) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < messagePair.length; i++) {
            sb.append(messagePair[i]).append(" ");
        }

        return sb.toString();
    }

    public static void verbose(String tag, String message) {
        // The two-string forms require a non-empty tag and a non-empty message.
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            if (enabled) {
            }
        }
    }

    public static void error(String... messagePair) {
        if (enabled && messagePair.length > 2) {
            String tag = messagePair[0];
            joinMessages(messagePair);

        }
    }

    public static void debug(String tag, String message) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            if (enabled) {
            }
        }
    }

    public static void info(String tag, String message) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            if (enabled) {
            }
        }
    }

    public static void warn(String tag, String message) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            if (enabled) {
            }
        }
    }

    /**
     * @param messagePair TAG[0] and ACTUAL_MESSAGE[1:~];
     */
    public static void warn(String... messagePair) {
        if (enabled && messagePair.length > 2) {
            String tag = messagePair[0];
            String message = joinMessages(messagePair);
        }
    }

    /**
     * @param messagePair TAG[0] and ACTUAL_MESSAGE[1:~]
     */
    public static void info(String... messagePair) {
        if (enabled && messagePair.length > 2) {
            String tag = messagePair[0];
            String message = joinMessages(messagePair);
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            if (enabled) {
            }
        }
    }

    /**
     * 设置日志是否打开
     */
    public static void setEnabled(boolean logEnabled){
        enabled = logEnabled;
    }


}
