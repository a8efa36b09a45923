/*
 * Shows toasts from any thread. Public entry points resolve a string or resource and pass it to
 * postToast, which shows a ToastCompat on the main thread using the application Context. Every
 * layer catches and prints exceptions, so a failed toast never reaches the caller.
 */
package com.bribeza.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import me.drakeet.support.toast.ToastCompat;

public class ToastUtils {

    public static void showToastRes(Context context,@StringRes int content) {
        if (context == null) {
            return;
        }
        try {
            showToastText(context,context.getResources().getString(content));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void showAppToast(String content) {
        try {
            // A null application Context is filtered out in showToastText, so nothing is shown.
            showToastText(AppContextHolder.getAppContext(), content);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void showAppToastRes(@StringRes int content) {
        try {
            // A null application Context throws NullPointerException here, which is caught and
            // printed.
            showAppToast(AppContextHolder.getAppContext().getString(content));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void showToastResWithDuration(@NonNull final Context context, @StringRes final int contentRes, final int duration) {
        try {
            postToast(context,context.getResources().getString(contentRes), duration);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private static void postToast(@NonNull final Context context, final String content, final int duration) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Checks are repeated inside the Runnable because the private callers reach
                    // here without them.
                    if (context == null ||TextUtils.isEmpty(content)) {
                        return;
                    }
                    // The application Context is used so the toast is not tied to an Activity that
                    // may finish before it shows.
                    ToastCompat.makeText(context.getApplicationContext(), content, duration).show();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
    }

    public static void showToastText(@NonNull Context context,String content) {
        // Null or empty content is dropped; every toast from this path uses LENGTH_LONG.
        if(context != null && !TextUtils.isEmpty(content)){
            try {
                postToast(context,content, Toast.LENGTH_LONG);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
