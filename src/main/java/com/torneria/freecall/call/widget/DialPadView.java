/*
 * Builds a three-column grid with one button per KEYS entry and passes each click's key string to
 * whichever listener is set when the click happens.
 */
package com.torneria.freecall.call.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.annotation.Nullable;

/**
 * The dial pad keys 1-9, *, 0, # and a delete key; each press goes to the listener.
 */
public class DialPadView extends GridLayout {
    /**
     * The order sets the grid: with three columns the keys fill rows 1-2-3, 4-5-6, 7-8-9 and
     * *-0-#, and del sits alone in the first cell of a fifth row.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#", "del"};

    /** Receives each pressed key ("0".."9", "*", "#", "del"). */
    public interface OnDialKeyListener {
        void onDialKey(String key);
    }

    private OnDialKeyListener listener;

    public DialPadView(Context context) {
        this(context, null);
    }

    public DialPadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        for (final String key : KEYS) {
            Button button = new Button(context);
            button.setText(key);
            button.setTag(key);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it can be set or replaced after
                    // construction; with none set, presses are dropped.
                    if (listener != null) {
                        listener.onDialKey(key);
                    }
                }
            });
            addView(button);
        }
    }

    public void setOnDialKeyListener(OnDialKeyListener listener) {
        this.listener = listener;
    }
}
