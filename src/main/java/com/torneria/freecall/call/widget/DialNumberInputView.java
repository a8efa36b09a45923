package com.torneria.freecall.call.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.torneria.freecall.R;

/**
 * The number field of the dial pad (id et_number_input_view). Keys come from the DialPadView, so
 * the soft keyboard is not shown.
 */
public class DialNumberInputView extends LinearLayout {
    private final EditText numberInput;

    public DialNumberInputView(Context context) {
        this(context, null);
    }

    public DialNumberInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        numberInput = new EditText(context);
        numberInput.setId(R.id.et_number_input_view);
        numberInput.setInputType(InputType.TYPE_CLASS_PHONE);
        numberInput.setShowSoftInputOnFocus(false);
        numberInput.setGravity(Gravity.CENTER);
        addView(numberInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Appends a key ("0".."9", "*", "#"); "del" removes the last character.
     */
    public void input(String key) {
        String text = numberInput.getText().toString();
        if ("del".equals(key)) {
            if (text.length() > 0) {
                numberInput.setText(text.substring(0, text.length() - 1));
            }
        } else {
            numberInput.append(key);
        }
        numberInput.setSelection(numberInput.getText().length());
    }
}
