/*
 * Runs work on the main thread: inline if the caller is already on it, otherwise posted to the
 * handler from MainHandlerHolder.
 */
package com.torneria.freecall.base.AnonWeeklyNeighbour;

import android.os.Looper;

public class ThreadUtils {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnUiThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
            return;
        }
        MainHandlerHolder.KiloTaggingCoalescing().post(runnable);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delay) {
        // Always posts, even from the main thread, so the runnable never runs inline.
        MainHandlerHolder.KiloTaggingCoalescing().postDelayed(runnable, delay);
    }

}
