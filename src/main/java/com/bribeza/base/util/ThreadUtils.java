/*
 * Runs work on the main thread: immediately when already on it, otherwise by posting to the shared
 * MainHandler.
 */
package com.bribeza.base.util;

import android.os.Looper;

public class ThreadUtils {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            // Runs synchronously on the main thread, so the work is done before this method
            // returns; from other threads it runs later in queue order.
            runnable.run();
        } else {
            MainHandler.getMainHandler().post(runnable);
        }
    }

    public static void runOnMainThreadDelayed(Runnable runnable,long delay) {
        // Always posts, even from the main thread; the delay is in milliseconds.
        MainHandler.getMainHandler().postDelayed(runnable, delay);
    }
}
