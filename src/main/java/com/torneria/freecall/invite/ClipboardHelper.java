/*
 * Copies a string to the system clipboard as plain text labelled as a promo code, then shows a
 * short success toast. Any exception is caught and printed, so callers never see it.
 */
package com.torneria.freecall.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.torneria.freecall.R;
import com.torneria.freecall.common.ui.widget.ToastHelper;

public class ClipboardHelper {

    Context context;

    public ClipboardHelper(Context context) {
        this.context = context;
    }

    public void copyToClipboard(String myCode) {
        try {
            ClipboardManager clipboard = (ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("My promo code", myCode);
            clipboard.setPrimaryClip(clip);
            // The toast appears only if setPrimaryClip returned without throwing.
            ToastHelper.showShortToast(context, true, R.string.activity_promo_code_copy_successful);
        } catch (Throwable mt) {
            mt.printStackTrace();
        }
    }
}
