/*
 * Shows a dialog with one button that closes it. Whatever closes the dialog, the listener given to
 * the constructor is called after the normal dismiss handling.
 */
package com.torneria.freecall.luckycard.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.BaseInitDialogFragment;

/**
 * 幸运卡片中断对话框: the last round ended without a result; closing it tells the listener, which
 * shows the cost coming back.
 */
public class LuckyCardInterruptDialogFragment extends BaseInitDialogFragment {
    /**
     * This is null when the no-argument constructor is used. The framework also uses that
     * constructor when it recreates the fragment, and a recreated dialog then tells no one when it
     * closes.
     */
    private final DialogInterface.OnDismissListener dismissListener;

    public LuckyCardInterruptDialogFragment() {
        this(null);
    }

    public LuckyCardInterruptDialogFragment(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_lucky_card_interrupt;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getView() == null) return;
        getView().findViewById(R.id.tv_lucky_card_dialog_get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base dismiss handling runs first. The listener then gets the same dialog interface
        // the framework passed in.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
