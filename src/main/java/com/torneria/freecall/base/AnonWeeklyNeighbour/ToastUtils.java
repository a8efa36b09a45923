/*
 * Shows toasts through ToastCompat. The overloads turn string resources into text or use the
 * BaseApplication instance as context, and every path ends in showToastNow, which moves to the UI
 * thread through ThreadUtils.
 */
package com.torneria.freecall.base.AnonWeeklyNeighbour;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.bribeza.base.app.BaseApplication;

import me.drakeet.support.toast.ToastCompat;

public class ToastUtils {

    public static void showToast(Context context, @StringRes int msgRes) {
        showToast(context, context.getResources().getString(msgRes));
    }

    public static void showToast(String text) {
        showToast(BaseApplication.Companion.getInstance(), text);
    }

    private static void showToast(final Context context, @StringRes final int resId,
                                 final int duration) {
        final String message = context.getResources().getString(resId);
        showToastNow(context, message, duration);
    }

    public static void showToast(@StringRes int text) {
        showToast(BaseApplication.Companion.getInstance().getString(text));
    }

    private static void showToastNow(final Context context, final String message,
                                    final int duration) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the runnable because the resource overload reaches
                // showToastNow without the null and empty check.
                if (context == null || TextUtils.isEmpty(message)) {
                    return;
                }
                // Uses the application context so a queued toast does not keep the caller's
                // context alive.
                ToastCompat.makeText(context.getApplicationContext(), message, duration).show();
            }
        });
    }

    public static void showToast(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Every public path ends here with LENGTH_LONG; only the private resource overload passes
        // its own duration.
        showToastNow(context, text, Toast.LENGTH_LONG);
    }

}
