/*
 * Holds the application Context and the current Activity in static fields behind class-level
 * locks, and posts toasts from any thread using that Context through ThreadUtils.
 */
package com.bribeza.base.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.lang.ref.SoftReference;

public class AppContextHolder {

    /**
     * A soft reference lets the Activity be reclaimed under memory pressure, so getCurrentActivity
     * can return null even after it was set.
     */
    private static SoftReference<Activity> currentActivityRef;
    private static Context appContext;

    public synchronized static Activity getCurrentActivity() {
        return currentActivityRef == null ? null : currentActivityRef.get();
    }

    public synchronized static void setCurrentActivity(Activity currentActivity) {
        // Passing null stores a reference to null rather than clearing the field; the getter
        // returns null either way.
        AppContextHolder.currentActivityRef = new SoftReference<>(currentActivity);
    }

    public synchronized static void setAppContext(Context appContext) {
        AppContextHolder.appContext = appContext;
    }

    public synchronized static Context getAppContext() {
        return appContext;
    }

    public static void showToastOnMain(final String message,final int duration) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Checked when the Runnable runs on the main thread, not when it is posted, so a
                // Context set in between is still used.
                if (getAppContext() == null) {
                    return;
                }
                Toast.makeText(AppContextHolder.getAppContext(),message,duration).show();
            }
        });
    }

    // 方便在子线程中显示toast
    public static void showToast(final String message) {
        showToastOnMain(message, Toast.LENGTH_LONG);
    }
}
