package com.telsavio.telsavio.ad.ui;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Base dialog of the module's screens: a Dialog with the given theme.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
