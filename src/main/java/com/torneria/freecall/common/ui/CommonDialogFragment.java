package com.torneria.freecall.common.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Plain message dialog: title, content, a cancel button and a confirm button. Both buttons close
 * the dialog; the confirm button first runs the listener set with setOnConfirmListener.
 */
public class CommonDialogFragment extends DialogFragment {

    private String title;
    private String content;
    private String cancelText;
    private String confirmText;
    private View.OnClickListener onConfirmListener;

    /**
     * Returns this for chaining. Call it before the dialog is shown.
     */
    public CommonDialogFragment setup(String title, String content, String cancelText, String confirmText) {
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        return this;
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(confirmText, null)
                .create();
    }

    /**
     * The confirm button gets its listener here, once the dialog has made its buttons.
     */
    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog == null) {
            return;
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmListener != null) {
                    onConfirmListener.onClick(v);
                }
                dismiss();
            }
        });
    }
}
