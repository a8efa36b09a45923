package com.torneria.freecall.game;

import android.os.Bundle;

import com.blankj.utilcode.util.BarUtils;
import com.torneria.freecall.common.ui.CommonActivity;
import com.torneria.freecall.game.lighting.LightningGameHomeFragment;

/**
 * The game being played, opened by the game page's openNewPage: the page full screen with the
 * same JS bridge as the game home.
 */
public class GamePlayBrowserActivity extends CommonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torneria.freecall.R.layout.browser_activity);
        BarUtils.setStatusBarLightMode(this, false);
        findViewById(com.torneria.freecall.R.id.web_view_progress_bar).setVisibility(android.view.View.GONE);
        if (savedInstanceState == null) {
            LightningGameHomeFragment fragment = new LightningGameHomeFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(com.torneria.freecall.R.id.web_view_fragment_container, fragment).commit();
        }
    }
}
