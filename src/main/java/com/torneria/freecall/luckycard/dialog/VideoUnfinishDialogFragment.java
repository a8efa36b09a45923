/*
 * Offers two buttons. "get" closes the dialog and then passes the click on to the listener given
 * to the constructor. "deny" only closes it.
 */
package com.torneria.freecall.luckycard.dialog;

import android.os.Bundle;
import android.view.View;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.BaseInitDialogFragment;

/**
 * 视频未看完对话框: the reward video was closed early; "get" hands the click to the caller (watch
 * again), "deny" closes.
 */
public class VideoUnfinishDialogFragment extends BaseInitDialogFragment {
    /**
     * This is null with the no-argument constructor, which is also used when the fragment is
     * recreated. In that case "get" only closes the dialog.
     */
    private final View.OnClickListener watchListener;

    public VideoUnfinishDialogFragment() {
        this(null);
    }

    public VideoUnfinishDialogFragment(View.OnClickListener watchListener) {
        this.watchListener = watchListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_lucky_card_video_unfinish;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getView() == null) return;
        // The loading part inside the watch button stays hidden for the whole time this dialog is
        // shown.
        getView().findViewById(R.id.ll_luck_card_watch_ad_btn_bg_loading).setVisibility(View.GONE);
        getView().findViewById(R.id.tv_lucky_card_dialog_get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so anything the listener opens
                // is not covered by this dialog. The listener receives the clicked view.
                dismiss();
                if (watchListener != null) {
                    watchListener.onClick(v);
                }
            }
        });
        getView().findViewById(R.id.tv_lucky_card_dialog_deny).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
