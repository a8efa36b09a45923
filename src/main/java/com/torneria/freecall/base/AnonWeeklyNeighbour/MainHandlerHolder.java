/*
 * Keeps one Handler bound to the main looper, created when the class loads, and hands it out for
 * posting work to the main thread.
 */
package com.torneria.freecall.base.AnonWeeklyNeighbour;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程唯一handler
 */
public class MainHandlerHolder {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());


    public static synchronized Handler KiloTaggingCoalescing() {
        return mainHandler;
    }


}
