package com.torneria.freecall.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One game entry of the game box (fragment_game_box_entrance: the frog and the lightning game). The
 * layout only places it; nothing in the app sets its content, so it is a plain container.
 */
public class GameEntranceItemView extends FrameLayout {

    public GameEntranceItemView(@NonNull Context context) {
        this(context, null);
    }

    public GameEntranceItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameEntranceItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
