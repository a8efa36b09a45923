/*
 * Shows toasts with a custom layout made of a success or error icon and a message. Every public
 * method resolves its text if needed and calls postToast, which queues showToast on the main
 * handler. showToast inflates and shows the layout, and falls back to a plain system toast if
 * anything throws.
 */
package com.torneria.freecall.common.ui.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.torneria.freecall.base.AnonWeeklyNeighbour.MainHandlerHolder;
import com.torneria.freecall.common.R;

import me.drakeet.support.toast.BadTokenListener;
import me.drakeet.support.toast.ToastCompat;

public class ToastHelper {

    /**
     * Returns silently for a null context or an empty message; a null isSuccess throws at its
     * unboxing inside the try and ends in the plain-toast fallback.
     */
    private static void showToast(final int duration, final Context context, final Boolean isSuccess, final String msg) {
        if (null == context || TextUtils.isEmpty(msg)) {
            return;
        }
        try {
            View layout = LayoutInflater.from(context).inflate((R.layout.toast_edit_avatar), null);
            ImageView mImageView = layout.findViewById(R.id.img_toast_imageView);
            TextView mText = layout.findViewById(R.id.content_toast_textView);
            if (isSuccess) {
                mImageView.setImageResource(R.mipmap.ic_toast_success);
            } else {
                mImageView.setImageResource(R.mipmap.ic_toast_error);
            }
            mText.setText(msg);

            Toast toast;
            // Only API level 25 uses ToastCompat, with an empty bad-token listener, so a caught
            // bad-token error is dropped silently; other levels use a bare Toast.
            if (Build.VERSION.SDK_INT == 25) {
                toast = ToastCompat.makeText(context, msg, Toast.LENGTH_SHORT).setBadTokenListener(new BadTokenListener() {
                    @Override
                    public void onBadTokenCaught(@NonNull Toast toast) {
                    }
                });
            } else {
                toast = new Toast(context);
            }

            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(duration);

            // setView replaces the text view that makeText created, so both branches show the same
            // custom layout.
            toast.setView(layout);
            toast.show();
        } catch (Throwable tr) {
            tr.printStackTrace();
            Toast.makeText(context, msg, duration).show();
        }

    }

    public static void showShortToast(@NonNull Context context, @NonNull Boolean isSuccess, @StringRes int stringId) {
        // The null check still runs despite @NonNull, because Java callers can pass null anyway.
        if (context == null) {
            return;
        }
        // The string resource is resolved on the caller's thread, before anything is posted.
        showShortToast(context, isSuccess, context.getString(stringId));
    }

    public static void showLongToast(@NonNull Context context, @NonNull Boolean isSuccess, @NonNull String msg) {
        if (context == null) {
            return;
        }
        postToast(Toast.LENGTH_LONG, context, isSuccess, msg);
    }

    public static void showLongToast(@NonNull Context context, @NonNull Boolean isSuccess, @StringRes int stringId) {
        if (context == null) {
            return;
        }
        showLongToast(context, isSuccess, context.getString(stringId));
    }

    public static void showShortToast(@NonNull Context context, @NonNull Boolean isSuccess, @NonNull String msg) {
        if (context == null) {
            return;
        }
        postToast(Toast.LENGTH_SHORT, context, isSuccess, msg);
    }

    /**
     * Posting lets callers use these methods from any thread; the toast is shown later, on the
     * handler's thread, so the public methods return before it appears.
     */
    private static void postToast(final int duration, final Context context, final Boolean isSuccess, final String msg) {
        MainHandlerHolder.KiloTaggingCoalescing().post(new Runnable() {
            @Override
            public void run() {
                showToast(duration, context, isSuccess, msg);
            }
        });
    }
}
