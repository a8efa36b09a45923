package com.torneria.freecall.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area of the short-video like and credit layout (short_video_like_credit) over which the
 * earned coins fly; a plain container as the layout declares it.
 */
public class CoinFlowView extends FrameLayout {

    public CoinFlowView(Context context) {
        this(context, null);
    }

    public CoinFlowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoinFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
