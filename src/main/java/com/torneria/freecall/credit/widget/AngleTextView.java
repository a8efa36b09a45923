/*
 * Draws bold text along a circular arc: colour, text, size and start angle are read once from XML
 * attributes at construction, onMeasure fixes the size, and onDraw traces an arc over that size
 * and lays the text on it. onMeasure stores width and height in fields that onDraw uses as the
 * arc's bounding oval, so drawing depends on a measure pass having run first.
 */
package com.torneria.freecall.credit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;

/**
 * Draws text along a circular arc
 */
public class AngleTextView extends View {

    private static final int DEFAULT_WIDTH = 400;
    private static final int DEFAULT_HEIGHT = 400;


    private int width;
    private int height;

    private Paint paint;

    private int color;
    private String text;
    private float textSize;
    private float startAngle;

    public AngleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);

        initAttributes(context,attrs);
    }

    /**
     * Init the attributes of the text
     * @param context -> Context used to read the custom attributes
     * @param attrs -> View attributes
     */
    private void initAttributes(Context context, AttributeSet attrs){
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AngleTextView, 0, 0);

        color = typedArray.getColor(R.styleable.AngleTextView_color, Color.BLACK);
        text = typedArray.getString(R.styleable.AngleTextView_text);
        // Read as a plain float with a default of 22; onDraw treats it as dp, not pixels.
        textSize = typedArray.getFloat(R.styleable.AngleTextView_textSize, 22f);
        startAngle = typedArray.getFloat(R.styleable.AngleTextView_startAngle, 0);

        // The TypedArray must be recycled once all values are read, so every read has to come
        // before this call.
        typedArray.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint = new Paint();

        RectF rectF = new RectF(0, 0, width, height);
        paint.setAntiAlias(true);

        /**
         * Set text attributes
         */
        paint.setColor(color);
        paint.setLetterSpacing(0.1f);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Converts the dp size to pixels so the text keeps the same physical size across screen
        // densities.
        paint.setTextSize(WindowUiUtils.dpToPx(getContext(), textSize));

        Path path = new Path();
        // The sweep works out to 540 - 2 * startAngle; with startAngle 180 the arc starts at the
        // left edge and sweeps 180 degrees clockwise over the top to the right edge.
        path.addArc(rectF, startAngle,  360 - (startAngle - 180) - startAngle );
        // A vertical offset of 50 pixels draws the glyphs 50 pixels to one side of the arc rather
        // than on it.
        canvas.drawTextOnPath(text,path,0,50,paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // AT_MOST and UNSPECIFIED give the fixed default, whatever size limit the parent passes.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                width = DEFAULT_WIDTH;
                break;
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
        }

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                height = DEFAULT_HEIGHT;
                break;
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
        }

        // Stored width and height are what onDraw later uses for the arc's bounds.
        setMeasuredDimension(width, height);
    }
}
