/*
 * Each constructor passes its arguments straight to AppCompatTextView, so this view behaves as
 * that one. Layouts inflate it through the forms that take an AttributeSet.
 */
package com.torneria.freecall.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view used by the credit screens' labels and numbers.
 */
public class YoloTextView extends AppCompatTextView {

    public YoloTextView(Context context) {
        super(context);
    }

    public YoloTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YoloTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
