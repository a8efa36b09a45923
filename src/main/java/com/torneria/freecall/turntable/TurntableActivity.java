package com.torneria.freecall.turntable;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.torneria.freecall.common.ui.CommonActivity;
import com.torneria.freecall.game.SpinFragment;

/**
 * The spin wheel as a page of its own (opened from the credit tab's spin row): it hosts the same
 * SpinFragment that Home shows as a tab, so the wheel, its rewarded video and the prize request
 * (TurntableViewModel) have one home.
 */
public class TurntableActivity extends CommonActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.view.View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), new SpinFragment())
                    .commit();
        }
    }
}
