package com.torneria.freecall.game;

import android.os.Bundle;
import android.text.TextUtils;

import com.torneria.freecall.common.ui.ToolbarCommonActivity;
import com.torneria.freecall.game.lighting.LightningGameHomeFragment;

/**
 * A game's information page opened by the game page's openNewPage (full screen off): the page
 * under a toolbar with its title, with the same JS bridge as the game home.
 */
public class GameInfoBrowserActivity extends ToolbarCommonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torneria.freecall.R.layout.browser_activity);
        findViewById(com.torneria.freecall.R.id.web_view_progress_bar).setVisibility(android.view.View.GONE);
        Bundle extras = getIntent().getExtras();
        String title = extras != null ? extras.getString(GameBrowserBase.EXTRA_TITLE) : null;
        if (!TextUtils.isEmpty(title)) {
            setToolbarTitle(title);
        }
        if (savedInstanceState == null) {
            LightningGameHomeFragment fragment = new LightningGameHomeFragment();
            fragment.setArguments(extras);
            getSupportFragmentManager().beginTransaction()
                    .replace(com.torneria.freecall.R.id.web_view_fragment_container, fragment).commit();
        }
    }
}
