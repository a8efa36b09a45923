package com.torneria.freecall.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One day of the sign-in row: shows that day's credit. SignStatusListView marks a day already
 * signed as selected and the day to sign now as activated.
 */
public class CheckStatusItemView extends AppCompatTextView {

    public CheckStatusItemView(Context context) {
        this(context, null);
    }

    public CheckStatusItemView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CheckStatusItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    public void setCredit(int credit) {
        setText("+" + credit);
    }
}
