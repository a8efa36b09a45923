/*
 * Shows an AlertDialog that explains why a permission is needed and, on the positive button, opens
 * this app's system details settings screen. Builder takes the host (an androidx Fragment, a
 * platform Fragment or an Activity) and the rationale, plus optional texts and a request code.
 * build passes them to the private constructor, which creates the dialog at once. show then
 * displays it. The settings result comes back to the host's onActivityResult under the chosen
 * request code.
 */
package com.bribeza.base.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Permission Request Dialog
 *
 */
public class PermissionDialog {

    /**
     * Used whenever no positive request code was set.
     */
    public static final int DEFAULT_REQUEST_CODE = 0x0cb1;

    private AlertDialog dialog;

    /**
     * Checks the androidx Fragment first, then Activity, then platform Fragment. A host of any
     * other type launches nothing, though the Builder constructors only accept these three.
     */
    private void startForResult(Object object, Intent intent, int requestCode) {
        if (object instanceof Fragment) {
            ((Fragment) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Activity) {
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof android.app.Fragment) {
            ((android.app.Fragment) object).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Show Dialog
     */
    public void show() {
        // dialog is always assigned by the constructor, so show works on every instance built
        // through Builder.
        dialog.show();
    }

    public static class Builder {

        private Context context;
        private Object host;
        private String rationale;

        private String title;
        private String positiveButton;
        private String negativeButton;

        private DialogInterface.OnClickListener negativeListener;

        /**
         * -1 means unset; the constructor replaces any value of zero or below with
         * DEFAULT_REQUEST_CODE.
         */
        private int requestCode = -1;


        public Builder(@NonNull Fragment fragment, @NonNull String rationale) {
            this.host = fragment;
            // The context comes from the fragment at Builder time, so the fragment should already
            // be attached.
            this.context = fragment.getContext();
            this.rationale = rationale;
        }


        public Builder(@NonNull android.app.Fragment fragment, @NonNull String rationale) {
            this.host = fragment;
            // A platform Fragment supplies its Activity as the context for the dialog and for the
            // package name.
            this.context = fragment.getActivity();
            this.rationale = rationale;
        }


        public Builder(@NonNull Activity activity, @NonNull String rationale) {
            this.host = activity;
            this.context = activity;
            this.rationale = rationale;
        }


        public Builder setNegativeButton(String negativeButton, DialogInterface.OnClickListener negativeListener) {
            this.negativeButton = negativeButton;
            this.negativeListener = negativeListener;
            return this;
        }

        /**
         * Set dialog title
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置去设置界面的请求码
         */
        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * Set positive button text
         */
        public Builder setPositiveButton(String positiveButton) {
            this.positiveButton = positiveButton;
            return this;
        }

        /**
         * Create dialog instance
         */
        public PermissionDialog build() {
            // Every option is optional except host, context and rationale; missing button texts
            // are filled in by the constructor.
            return new PermissionDialog(host, context, rationale,
                title, positiveButton, negativeButton, negativeListener,
                requestCode);
        }

    }

    private PermissionDialog(@NonNull final Object host,
                             @NonNull final Context context, @NonNull String rationale,
                             @Nullable String title, @Nullable String okButton,
                             @Nullable String noButton, @Nullable DialogInterface.OnClickListener noListener,
                             int requestCode) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(rationale);

        // A null title is passed as is, so no title text is set.
        builder.setTitle(title);

        // An empty or null text falls back to the platform's standard OK label; the cancel button
        // below works the same way.
        if (TextUtils.isEmpty(okButton)) {
            okButton = context.getString(android.R.string.ok);
        }

        if (TextUtils.isEmpty(noButton)) {
            noButton = context.getString(android.R.string.cancel);
        }

        // 获取去设置界面的请求码，没设置则使用默认值
        final int code = requestCode > 0 ? requestCode : DEFAULT_REQUEST_CODE;

        // For example, setRequestCode(5) gives code 5, while leaving the -1 default or calling
        // setRequestCode(0) gives DEFAULT_REQUEST_CODE.
        builder.setPositiveButton(okButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The action string opens the system details page; the package URI built from the
                // context's own package name selects this app.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                // Delegates to startForResult so the launch goes through the host object, and the
                // result is delivered to that host.
                startForResult(host, intent, code);
            }
        });

        // noListener may be null; the button is still shown with its label.
        builder.setNegativeButton(noButton, noListener);
        dialog = builder.create();

    }
}
