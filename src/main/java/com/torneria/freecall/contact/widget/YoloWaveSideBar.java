/*
 * Splits its height into 27 equal slots, one per label, drawing each label centred in its slot and
 * mapping the y position of each touch back to the slot under it.
 */
package com.torneria.freecall.contact.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The contact list's side index bar (sideBar in fragment_contact_fav): the letters A to Z and #
 * stacked top to bottom; touching or dragging over a letter hands it to the listener, which scrolls
 * the A-Z list to that section.
 */
public class YoloWaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String letter);
    }

    /**
     * Both the drawing and the touch mapping index this array, so its order is the top-to-bottom
     * order on screen.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener listener;

    public YoloWaveSideBar(Context context) {
        this(context, null);
    }

    public YoloWaveSideBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YoloWaveSideBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11 scaled pixels, so the letters follow the user's font size setting.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits three quarters of the way down the slot: in a bar 540 px tall each
            // slot is 20 px, so C (i = 2) is drawn at y = 55.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + itemHeight * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Truncates y as a fraction of the height: at y = 45 of 540, 45/540*27 = 2.25 gives 2,
            // which is C; a y at or past the bottom gives 27 or more and is skipped.
            int index = (int) (event.getY() / getHeight() * LETTERS.length);
            if (index >= 0 && index < LETTERS.length && listener != null) {
                listener.onSelectIndexItem(LETTERS[index]);
            }
            // Consuming ACTION_DOWN keeps the following moves coming to this view; other actions
            // go to View's own handling.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
