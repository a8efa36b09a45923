package com.torneria.freecall.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.torneria.freecall.base.AnonWeeklyNeighbour.LayoutDirectionUtils;

/**
 * Image view for direction-bearing icons (arrows, back): turned 180 degrees when the app's
 * language is right-to-left.
 */
public class RtlImageView extends AppCompatImageView {

    public RtlImageView(Context context) {
        this(context, null);
    }

    public RtlImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RtlImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutDirectionUtils.rotateIfRtl(this);
    }
}
