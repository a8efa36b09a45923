package com.torneria.freecall.common.ui.widget.likeview;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import com.torneria.freecall.common.util.Ease;
import com.torneria.freecall.common.util.EaseInterpolator;

public class LikeAnimator extends ValueAnimator {
    Canvas canvas;
    float defaultMaxValue = 1.5f;
    long defaultDuration = 1500;

    /**
     * Default animator: the value runs from 1.0 to 1.5 over 1500 ms, begins 200 ms after start(),
     * and decelerates with quart-out easing.
     */
    LikeAnimator() {
        setFloatValues(1.0f, defaultMaxValue);
        setDuration(defaultDuration);
        setStartDelay(200);
        setInterpolator(new EaseInterpolator(Ease.QUART_OUT));
    }

    public void startAnimation(final int centerAnimX, final int centerAnimY) {
        start();
    }


    /**
     * Constructor to build an animator.
     *
     * @param mDuration long, animation duration
     * @param mMaxValue float, maxValue to reach
     * @param delay     long, start delay
     */
    LikeAnimator(long mDuration, float mMaxValue, long delay) {
        // The start is fixed at 1.0, so mMaxValue is the peak scale; a value below 1 makes the
        // animation shrink instead.
        setFloatValues(1.0f, mMaxValue);
        setDuration(mDuration);
        setStartDelay(delay);
        setInterpolator(new EaseInterpolator(Ease.QUART_OUT));
    }

}
