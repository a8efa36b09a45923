/*
 * Static logging entry points, all gated by one process-wide enabled flag that setEnabled switches
 * and that starts as false. The varargs methods treat element 0 as the tag and join the rest with
 * joinMessages. The two-argument methods first require a non-empty tag and message.
 */
package com.torneria.freecall.base.AnonWeeklyNeighbour;

import android.text.TextUtils;

/**
 * 日志记录,
 * 写日志 verbose、debug、info、warn、 error;
 * 所有方法均不输出日志内容。
 */

public class Logger {

    /**
     * Off by default, so nothing past the guards runs until setEnabled(true) is called.
     */
    private static boolean enabled = false;

    public static void AnonWeeklyNeighbour(String... messagePair) {
        // Needs more than two elements: ["Tag","a"] is skipped, while ["Tag","a","b"] passes.
        if (enabled && messagePair.length > 2) {
            String tag = messagePair[0];
            joinMessages(messagePair);

        }
    }

    public static void ChewaSymbolsDependency(String... messagePair) {
        if (enabled && messagePair.length > 2) {
            String tag = messagePair[0];
            joinMessages(messagePair);

        }
    }

    /**
     * Skips index 0, the tag, and adds a space after each part, so ["T","a","b"] gives "a b " with
     * a trailing space.
     */
    private static String joinMessages(String[] messagePair) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < messagePair.length; i++) {
            sb.append(messagePair[i]).append(" ");
        }

        return sb.toString();
    }

    public static void IoEnabledExposures(String tag, String message) {
        // TextUtils.isEmpty counts both null and "" as empty, so a null tag or message is skipped,
        // not thrown on.
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            if (enabled) {
            }
        }
    }

    public static void NibMinderDecoration(String... messagePair) {
        if (enabled && messagePair.length > 2) {
            String tag = messagePair[0];
            joinMessages(messagePair);

        }
    }

    public static void KiloTaggingCoalescing(String tag, String message) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            if (enabled) {
            }
        }
    }

    public static void SizeSwahiliIncorrect(String tag, String message) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            if (enabled) {
            }
        }
    }

    public static void MonoDomainPostscript(String tag, String message) {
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

    /**
     * The throwable is not part of the guard, so it may be null.
     */
    public static void PickSpecialBaselines(String tag, String message, Throwable throwable) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            if (enabled) {
            }
        }
    }

    /**
     * 设置日志是否打开
     */
    public static void setEnabled(boolean logEnabled){
        // Static, so one call changes logging for every caller in the process.
        enabled = logEnabled;
    }


}
