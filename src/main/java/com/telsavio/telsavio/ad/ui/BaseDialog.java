package com.telsavio.telsavio.ad.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Base dialog of the module's screens: a Dialog with the given theme. Subclasses size their window from the
 * hosting activity, kept here when the dialog is made with one.
 */
public class BaseDialog extends Dialog {

    protected Activity activity;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }
}
