/*
 * Copies a given string to the system clipboard as plain text and confirms with a long toast,
 * using the Context passed to the constructor for both the clipboard service and the toast.
 */
package com.torneria.freecall.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.torneria.freecall.R;
import com.torneria.freecall.common.ui.widget.ToastHelper;

public class PromoCodeCopier {

    Context context;

    public PromoCodeCopier(Context context) {
        this.context = context;
    }

    public void copyToClipboard(String copyString) {
        // Any failure is caught and only printed, so callers never see an exception; a failure
        // before the toast line skips the toast.
        try {
            ClipboardManager myClipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData myClip = ClipData.newPlainText("My promo code", copyString);
            myClipboard.setPrimaryClip(myClip);

            ToastHelper.showLongToast(this.context, true, R.string.activity_promo_code_copy_successful);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
