/*
 * A FrameLayout that holds one centred, wrap-content spinner from its creation, in layouts and in
 * code alike.
 */
package com.torneria.freecall.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Loading placeholder used in layouts: a centred spinner. Screens show or hide it with
 * setVisibility.
 */
public class LoadingLayout extends FrameLayout {

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains to this one, so each instance gets exactly one spinner.
        addView(new ProgressBar(context), new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
