package com.torneria.freecall.base.widget.dialog.common;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.base.R;

/**
 * Base of the reward dialogs: on create it sets the layout from getLayoutId, then calls findViews
 * and bindEvents. The host activity is kept in {@code activity}.
 */
public abstract class BaseDialog extends AppCompatDialog {
    protected FragmentActivity activity;

    public BaseDialog(FragmentActivity activity) {
        super(activity, R.style.dialog_untran);
        this.activity = activity;
    }

    public abstract int getLayoutId();

    public abstract View getRootView();

    public abstract void findViews();

    public abstract void bindEvents();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        findViews();
        bindEvents();
    }
}
