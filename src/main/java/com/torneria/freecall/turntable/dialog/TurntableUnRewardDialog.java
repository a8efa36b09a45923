/*
 * Dialog shown when a spin wins nothing. A retry button runs a listener supplied by the caller,
 * and a deny button closes the dialog.
 */
package com.torneria.freecall.turntable.dialog;

import android.os.Bundle;
import android.view.View;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.BaseInitDialogFragment;

/**
 * 转盘未中奖对话框
 */
public class TurntableUnRewardDialog extends BaseInitDialogFragment {
    private View.OnClickListener retryListener;

    @Override
    public void initView(Bundle savedInstanceState) {
        bindButtons();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_un_reward_turntable;
    }

    private void bindButtons() {
        // If the view does not exist yet, neither button gets a click handler.
        if (getView() == null) return;
        if (retryListener != null) {
            getView().findViewById(R.id.sd_try_again).setOnClickListener(retryListener);
        }
        getView().findViewById(R.id.tv_un_reward_deny).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Buttons are bound only in initView, so this must be called before the dialog's view is
     * initialised; a listener set later is stored but never attached.
     */
    public void setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

}
