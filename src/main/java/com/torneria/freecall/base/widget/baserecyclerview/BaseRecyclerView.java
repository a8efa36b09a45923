/*
 * Adds nothing to RecyclerView. All three constructors pass their arguments straight through, and
 * layouts can inflate the view through the forms that take an AttributeSet.
 */
package com.torneria.freecall.base.widget.baserecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain base RecyclerView used by the chat list layout.
 */
public class BaseRecyclerView extends RecyclerView {

    public BaseRecyclerView(Context context) {
        super(context);
    }

    /**
     * Used when a layout inflates the view with its XML attributes.
     */
    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
