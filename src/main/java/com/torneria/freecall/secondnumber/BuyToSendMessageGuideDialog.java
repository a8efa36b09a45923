/*
 * Shows a dialog, centred and full width, whose only button closes it. The class gives
 * CommonBaseAnimationDialog its layout id, its root view and its view setup. onCreate registers a
 * scale-in animation that plays on the root view each time the dialog appears. show lets the base
 * class display the window first and then resizes that window.
 */
package com.torneria.freecall.secondnumber;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.dialog.base.CommonBaseAnimationDialog;

public class BuyToSendMessageGuideDialog extends CommonBaseAnimationDialog {

    TextView btn;

    public BuyToSendMessageGuideDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.layout_display_buy_sec_num_to_send_message;
    }

    @Override
    public View getRootView() {
        // Both the show animation and the base class work on this view, so the id must exist in
        // the layout returned by getResLayoutId.
        return findViewById(R.id.dialog_guide_number_message_root);
    }

    @Override
    public void initView() {
        // initView depends on the layout already being inflated, or findViewById returns nothing
        // to attach the click listener to.
        btn = findViewById(R.id.second_number_guide_page_next_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void initOther() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The animation starts in the show callback, not in onCreate, so it plays once the window
        // is actually visible.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                getRootView().startAnimation(AnimationUtils.loadAnimation(getContext(),
                        R.anim.scale_center_in));
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The attributes are changed after super.show() so they apply to the window that is now
        // displayed.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Clearing the decor view padding lets the MATCH_PARENT width reach the screen edges,
        // without the window's default inset.
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(attributes);
    }
}
