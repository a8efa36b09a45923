/*
 * Inflates the count-down button's layout into this view, so it can be declared in XML or built in
 * code.
 */
package com.torneria.freecall.shortvideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.R;

/**
 * The count-down button of the short-video screen: an image button over a text
 * (layout_ads_count_down_button).
 */
public class AdsCountDownButton extends RelativeLayout {

    public AdsCountDownButton(@NonNull Context context) {
        // Each shorter constructor passes null attributes and then a zero style, ending in the
        // three-argument one, so the layout is inflated exactly once.
        this(context, null);
    }

    public AdsCountDownButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdsCountDownButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view puts the layout's views directly under this RelativeLayout as its
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_ads_count_down_button, this, true);
    }
}
