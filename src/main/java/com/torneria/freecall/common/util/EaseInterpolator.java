package com.torneria.freecall.common.util;

import android.animation.TimeInterpolator;

import androidx.annotation.NonNull;

/**
 * Works with a {@link Ease}.
 */
public class EaseInterpolator implements TimeInterpolator {
    private final Ease ease;

    /**
     * Creates an interpolator with a specific {@link Ease}.
     */
    public EaseInterpolator(@NonNull Ease ease) {
        super();
        this.ease = ease;
    }

    /**
     * Return the {@link Ease}.
     */
    public Ease getEase() {
        return ease;
    }


    @Override
    public float getInterpolation(float percent) {
        // Android passes the elapsed fraction 0..1. BACK and ELASTIC results can leave that range,
        // and ValueAnimator then goes beyond its end values.
        return EaseFunctions.interpolate(ease, percent);
    }
}
