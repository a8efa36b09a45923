/*
 * Stand-in for the TwinklingRefreshLayout library's progress header (see TwinklingRefreshLayout):
 * an indeterminate ProgressBar tinted with the first given colour.
 */
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ProgressLayout extends FrameLayout {

    private final ProgressBar progressBar;

    public ProgressLayout(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        addView(progressBar);
        setVisibility(GONE);
    }

    public void setColorSchemeResources(int... colorResIds) {
        if (colorResIds.length > 0) {
            progressBar.setIndeterminateTintList(
                ColorStateList.valueOf(getContext().getColor(colorResIds[0])));
        }
    }
}
