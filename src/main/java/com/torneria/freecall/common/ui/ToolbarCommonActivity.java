package com.torneria.freecall.common.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.torneria.freecall.R;

/**
 * Screen with a toolbar above its content: a back button, a title and a container on the right
 * for one view that the screen sets, with its own click listener.
 */
public class ToolbarCommonActivity extends CommonActivity {

    protected Toolbar toolbar;
    /**
     * Holds the view given to setToolbarRightView; screens may also fill it themselves.
     */
    protected ViewGroup toolbarRightContainer;

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapContent(view));
    }

    /**
     * Returns the screen's root view: the toolbar above the given content.
     */
    protected View wrapContent(View view) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        toolbar = new Toolbar(this);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbarRightContainer = new RelativeLayout(this);
        toolbar.addView(toolbarRightContainer, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.toolbar_height)));
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setToolbarTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    public void setToolbarTitle(@StringRes int titleRes) {
        toolbar.setTitle(titleRes);
    }

    /**
     * Replaces what the right container holds with the given view and shows the container.
     */
    public void setToolbarRightView(View view) {
        toolbarRightContainer.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        toolbarRightContainer.addView(view);
        toolbarRightContainer.setVisibility(View.VISIBLE);
    }

    public void setToolbarRightClickListener(View.OnClickListener listener) {
        toolbarRightContainer.setOnClickListener(listener);
    }

    /**
     * Sets the toolbar height from a dimension resource.
     */
    public void setToolbarHeight(int dimenRes) {
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        params.height = getResources().getDimensionPixelSize(dimenRes);
        toolbar.setLayoutParams(params);
    }
}
