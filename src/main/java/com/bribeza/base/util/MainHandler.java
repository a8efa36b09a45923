package com.bribeza.base.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler 获取
 */
public class MainHandler {

    /**
     * Created when the class is loaded, bound to the main Looper, and shared by every caller.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized Handler getMainHandler() {
        return mainHandler;
    }
}
