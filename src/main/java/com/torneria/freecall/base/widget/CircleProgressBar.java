/*
 * The constructor sets a white stroke 4dp wide. setProgress stores the value and asks for a
 * redraw. onDraw sweeps an arc inset by half the stroke, so the ring is not clipped at the view's
 * edges.
 */
package com.torneria.freecall.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress ring: setProgress takes a percentage (0 to 100) and draws that share of the
 * circle clockwise from the top.
 */
public class CircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        // Multiplying by density turns 4dp into pixels, for example 12px at density 3.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // -90 starts the arc at the top. 360f * progress / 100 turns the percentage into degrees,
        // so 25 gives 90. Values outside 0 to 100 are not clamped.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
