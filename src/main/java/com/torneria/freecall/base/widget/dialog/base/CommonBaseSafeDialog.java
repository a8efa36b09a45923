/*
 * Dialog base that shows only while its FragmentActivity is not finishing and still allows cancel
 * and dismiss afterwards. Every override catches Throwable, so errors are printed instead of
 * propagating.
 */
package com.torneria.freecall.base.widget.dialog.base;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

/**
 * 对话框基类 BaseSafeDialog
 */
public class CommonBaseSafeDialog extends AppCompatDialog {
    protected FragmentActivity mActivity;

    public CommonBaseSafeDialog(FragmentActivity activity, int theme) {
        super(activity, theme);
        this.mActivity = activity;

    }

    public CommonBaseSafeDialog(FragmentActivity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    public void show() {
        try {
            // A null activity or one that is finishing makes show do nothing without any error.
            if (mActivity != null && !mActivity.isFinishing()) {
                super.show();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        try {
            // Cancel still proceeds while the activity is finishing, matching dismiss below.
            if (mActivity != null) {
                super.cancel();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void dismiss() {
        // Also runs while the activity is finishing, so the dialog window is detached before the
        // activity goes away.
        try {
            if (mActivity != null) {
                super.dismiss();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

    }
}
