/*
 * Hosts a single web game screen. onCreate hides the layout's progress bar, reads the page url and
 * game id from the launching intent, hands both to a LightningGameHomeFragment in the container,
 * then starts an ad load through AdCatFullHelper. Pressing back finishes with result 1002.
 */
package com.torneria.freecall.game.lighting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torneria.freecall.R;
import com.torneria.freecall.common.ad.helper.AdCatFullHelper;
import com.torneria.freecall.common.ui.CommonActivity;
import com.blankj.utilcode.util.BarUtils;

public class LightingGameHomeBrowserActivity extends CommonActivity {

    private String gameUrl;

    private String gameId;

    /**
     * Both fields stay null when the intent carries no extras, and the fragment then receives null
     * arguments.
     */
    private void loadExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            gameUrl = intent.getExtras().getString("extra_url");
            gameId = intent.getExtras().getString("extra_game_id");
        }
    }

    private void hideProgressBar() {
        findViewById(R.id.web_view_progress_bar).setVisibility(View.GONE);
    }

    private void showGameFragment() {
        Fragment fragment = new LightningGameHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", gameUrl);
        bundle.putString("extra_game_id", gameId);
        fragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().replace(R.id.web_view_fragment_container, fragment).commit();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // 1002 is set here rather than in finish(), so the page's backPage result (1001) is kept.
        setResult(1002);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_activity);
        BarUtils.setStatusBarLightMode(this, false);
        // Loading feedback comes from the fragment's own LoadingLayout instead of this bar.
        hideProgressBar();
        // Must run before showGameFragment, which copies these two fields into the fragment's
        // arguments.
        loadExtras();
        showGameFragment();
        AdCatFullHelper.loadAd(this);
    }
}
