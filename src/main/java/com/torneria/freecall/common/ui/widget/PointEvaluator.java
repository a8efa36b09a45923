/*
 * Interpolates android.graphics.Point values linearly for property animators, returning a new
 * Point for each fraction.
 */
package com.torneria.freecall.common.ui.widget;

import android.animation.TypeEvaluator;
import android.graphics.Point;

/**
 * The raw TypeEvaluator casts both values to Point, so values of any other type throw
 * ClassCastException.
 */
public class PointEvaluator implements TypeEvaluator {
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Point start = (Point) startValue;
        Point end = (Point) endValue;
        // Fractional results are truncated toward zero; for example, halfway from (0,0) to (10,5)
        // gives x=5 and y=2.5, which becomes (5,2).
        float x = start.x + fraction * (end.x - start.x);
        float y = start.y + fraction * (end.y - start.y);
        Point point = new Point((int) x, (int) y);
        return point;
    }
}
