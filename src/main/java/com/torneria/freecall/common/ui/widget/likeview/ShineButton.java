package com.torneria.freecall.common.ui.widget.likeview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The like button of the short-video like and credit layout (short_video_like_credit); an image
 * view as the layout declares it.
 */
public class ShineButton extends AppCompatImageView {

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
