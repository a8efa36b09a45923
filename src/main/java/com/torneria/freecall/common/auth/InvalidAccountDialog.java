/*
 * Dialog built from the dialog_invalied_account layout. Its two text buttons, got-it and feedback,
 * each just dismiss it. The overridden hooks give BaseDialog the layout id, the root view and the
 * view wiring, and show adjusts the window's gravity, size and padding each time the dialog
 * appears.
 */
package com.torneria.freecall.common.auth;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.app.R;
import com.torneria.freecall.base.widget.dialog.base.BaseDialog;

public class InvalidAccountDialog extends BaseDialog implements View.OnClickListener {
    private TextView gotItButton;
    private TextView feedbackButton;

    public InvalidAccountDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_invalied_account;
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.cl_invalid_account_root);
    }

    @Override
    public void initViews() {
        // Both fields must be assigned here before bindClickListeners runs, since it calls methods
        // on them.
        gotItButton = (TextView) findViewById(R.id.tv_invalid_account_got_it);
        feedbackButton = (TextView) findViewById(R.id.tv_invalid_account_feedback);
        bindClickListeners();
    }

    @Override
    public void onClick(View view) {
        // Both ids lead to dismiss; the feedback button does nothing further.
        int id = view.getId();
        if (id == R.id.tv_invalid_account_got_it) {
            dismiss();
        } else if (id == R.id.tv_invalid_account_feedback) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // The window attributes are changed after super.show() and written back with
        // setAttributes, which is the call that applies them. The decor padding is zeroed at the
        // same time.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = 17;
        layoutParams.width = -1;
        layoutParams.height = -2;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void setupContent() {}

    private void bindClickListeners() {
        this.gotItButton.setOnClickListener(this);
        this.feedbackButton.setOnClickListener(this);
    }
}
