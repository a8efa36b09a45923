/*
 * Draws outlined text by painting a second TextView underneath the normal fill text; that second
 * view's paint uses STROKE style with the outline color and width. The copy is never added to the
 * view tree and is kept in step by hand: its text is synced in onMeasure and onDraw, and it
 * receives the same layout bounds, measure specs and layout params. Outline color and width come
 * from the side_color and side_width attributes.
 */
package com.torneria.freecall.common.credit.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.torneria.freecall.res.R;

public class StrokeTextView extends AppCompatTextView {
    private TextView mStrokeText = null;
    private int mSideColor;
    private float mSideWidth;

    public StrokeTextView(@NonNull Context context) {
        super(context);
        mStrokeText = new TextView(context);
        init(context, null, -1);
    }

    public StrokeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mStrokeText = new TextView(context, attrs);
        init(context, attrs, -1);
    }

    public StrokeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StrokeTextView, defStyleAttr, 0);
        mSideColor = a.getColor(R.styleable.StrokeTextView_side_color, ContextCompat.getColor(context, R.color.colorPrimary));
        // The fallback width is 10dp rounded to whole pixels, e.g. density 3.0 gives 30.0 + 0.5 =
        // 30.5, cast to 30 px.
        mSideWidth = a.getDimension(R.styleable.StrokeTextView_side_width, (int) ((context.getResources().getDisplayMetrics().density * 10.0f) + 0.5f));
        a.recycle();

        // Creating the copy with the same attrs gives it the same text size, typeface and other
        // XML settings, so its glyphs line up with the fill text; only paint style and color are
        // changed afterwards.
        mStrokeText = new TextView(context, attrs, defStyleAttr);
        TextPaint paint = mStrokeText.getPaint();
        // Strokes are centered on the glyph outline, so only about half the width shows outside
        // the fill, e.g. 15 px of a 30 px stroke.
        paint.setStrokeWidth(mSideWidth);
        paint.setStyle(Paint.Style.STROKE);
        mStrokeText.setTextColor(mSideColor);
        // Gravity is copied once here; a later setGravity on this view is not mirrored to the
        // copy.
        mStrokeText.setGravity(getGravity());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence strokeText = mStrokeText.getText();
        if (strokeText == null || !strokeText.equals(getText())) {
            mStrokeText.setText(getText());
        }
        // The outline is drawn before super.onDraw so the fill text covers the inner half of the
        // stroke; reversing the order would paint the outline over the letters.
        mStrokeText.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mStrokeText.layout(left, top, right, bottom);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Text is synced here and again in onDraw, so the outline follows even without a measure
        // pass. It must happen before measuring the copy so the copy measures the current text.
        CharSequence text = mStrokeText.getText();
        if (text == null || !text.equals(getText())) {
            mStrokeText.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measuring the copy with the same specs lets it break lines at the same points as the
        // fill text.
        mStrokeText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        mStrokeText.setLayoutParams(params);
    }

    /**
     * Takes a color resource id and changes only the outline copy's color; the fill color and
     * mSideColor are left unchanged.
     */
    public void setSlideColor(@ColorRes int color) {
        mStrokeText.setTextColor(getResources().getColor(color));
    }
}
