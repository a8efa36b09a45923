/*
 * AlertDialog variant that guards show, cancel and dismiss against a missing activity, printing
 * and swallowing any Exception they raise.
 */
package com.torneria.freecall.base.widget.dialog.base;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.app.AlertDialog;

import com.torneria.freecall.base.R;

/**
 * 仅在 Activity 未结束时才显示的 AlertDialog（取消、关闭在 Activity 结束时仍会执行）
 */

public class CommonBaseSafeAlertDialog extends AlertDialog {
    protected Activity mActivity;

    public CommonBaseSafeAlertDialog(Activity activity) {
        super(activity, resolveDialogTheme(activity));
        this.mActivity = activity;
    }

    public CommonBaseSafeAlertDialog(Activity activity, int theme) {
        super(activity, theme);
        this.mActivity = activity;
    }

    /**
     * Reads the alertDialogTheme attribute from the context's theme, resolving references, and
     * returns its resource id as the dialog theme.
     */
    static int resolveDialogTheme(Context context) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue,
                true);
        return outValue.resourceId;
    }

    @Override
    public void show() {
        try {
            // Showing is skipped while the activity is finishing, which prevents attaching a
            // window to a dying activity.
            if (mActivity != null && !mActivity.isFinishing()) {
                super.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        try {
            // Unlike show, cancel is not blocked by a finishing activity; it only needs a non-null
            // activity.
            if (mActivity != null) {
                super.cancel();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            if (mActivity != null) {
                super.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
