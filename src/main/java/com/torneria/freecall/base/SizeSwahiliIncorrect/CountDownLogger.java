/*
 * Logging hook for the countdown code; log has an empty body, so calls have no effect.
 */
package com.torneria.freecall.base.SizeSwahiliIncorrect;

@SuppressWarnings("unused")
class CountDownLogger {

    private static final String TAG = "CountDown";

    private static final boolean DEBUG = false;

    public static void log(String msg) {
    }

}
