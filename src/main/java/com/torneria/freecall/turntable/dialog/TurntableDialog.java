/*
 * Dialog fragment that shows the turntable reward layout, with text filled in by a view binder
 * that callers such as TurntableView set. Either of two buttons closes it. Each time it is
 * dismissed, the full-screen ad helper is asked to show an ad for the "ad_scenes_spin" scene.
 */
package com.torneria.freecall.turntable.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.BaseInitDialogFragment;
import com.torneria.freecall.common.ad.helper.AdCatFullHelper;

/**
 * 奖励对话框
 */
public class TurntableDialog extends BaseInitDialogFragment {
    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindCloseButtons();

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This sits in onDismiss rather than dismiss, so the ad request runs however the dialog
        // goes away, not only through the two close buttons.
        AdCatFullHelper.showAdWithScene(getContext(), "ad_scenes_spin");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_turntable;
    }

    private void bindCloseButtons() {
        // Both buttons only call dismiss, which leads to onDismiss and so to the ad; getView() is
        // expected to be non-null once initView runs.
        getView().findViewById(R.id.cv_got_it).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        getView().findViewById(R.id.iv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
