package com.torneria.freecall.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.torneria.freecall.R;

/**
 * The seven days of the daily sign-in (layout dialog_layout_feed_list_ext), each with its credit.
 * Days before the current one are shown as signed (selected), the current one as activated.
 */
public class SignStatusListView extends LinearLayout {

    private final CheckStatusItemView[] items = new CheckStatusItemView[7];

    public SignStatusListView(Context context) {
        this(context, null);
    }

    public SignStatusListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignStatusListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.dialog_layout_feed_list_ext, this, true);
        items[0] = findViewById(R.id.rl_feed_status_icon_new_child1);
        items[1] = findViewById(R.id.rl_feed_status_icon_new_child2);
        items[2] = findViewById(R.id.rl_feed_status_icon_new_child3);
        items[3] = findViewById(R.id.rl_feed_status_icon_new_child4);
        items[4] = findViewById(R.id.rl_feed_status_icon_new_child5);
        items[5] = findViewById(R.id.rl_feed_status_icon_new_child6);
        items[6] = findViewById(R.id.rl_feed_status_icon_new_child7);
    }

    /**
     * currentSignDay is the index of the day to sign now (7 once the whole week is signed);
     * rewards[i] is the credit of day i.
     */
    public void setCurrentSignDay(int currentSignDay, int[] rewards) {
        for (int i = 0; i < items.length; i++) {
            if (rewards != null && i < rewards.length) {
                items[i].setCredit(rewards[i]);
            }
            items[i].setSelected(i < currentSignDay);
            items[i].setActivated(i == currentSignDay);
        }
    }
}
