package com.torneria.freecall.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The seventh day of the sign-in row, the one with the largest reward; it behaves as the other
 * days.
 */
public class CheckStatusItemSpecialView extends CheckStatusItemView {

    public CheckStatusItemSpecialView(Context context) {
        super(context);
    }

    public CheckStatusItemSpecialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckStatusItemSpecialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
