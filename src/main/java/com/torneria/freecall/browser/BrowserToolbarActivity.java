/*
 * Builds the in-app browser in onCreate: it reads the URL and title extras, adds a BaseWebView to
 * the layout's container and attaches a BrowserChromeClient whose progress and title LiveData
 * drive the progress bar and the toolbar. BrowserWebHelper.setupWebView runs before loadUrl so the
 * settings and clients are in place for the first page. The webView field is shared by
 * onBackPressed, which walks page history, and by onDestroy, which destroys it and clears the
 * field.
 */
package com.torneria.freecall.browser;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.torneria.freecall.R;
import com.torneria.freecall.base.base.BaseWebView;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;

/**
 * The in-app browser opened by BrowserLauncher.start: a toolbar with the given title (else the
 * page's own title), a load progress bar and the page. Back goes back in the page history first.
 */
public class BrowserToolbarActivity extends ToolbarCommonActivity {

    private BaseWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_activity);
        final ProgressBar progressBar = findViewById(R.id.web_view_progress_bar);
        // The bar is determinate with a max of 100, so the chrome client's progress values map
        // straight onto it.
        progressBar.setIndeterminate(false);
        progressBar.setMax(100);

        Intent intent = getIntent();
        String url = intent.getStringExtra(BrowserIntentExtras.EXTRA_URL);
        final String title = intent.getStringExtra(BrowserIntentExtras.EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setToolbarTitle(title);
        }

        webView = new BaseWebView(this);
        FrameLayout container = findViewById(R.id.web_view_fragment_container);
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        BrowserChromeClient chromeClient = new BrowserChromeClient();
        BrowserWebHelper.setupWebView(webView, new BrowserWebViewClient(this), chromeClient);
        // This is observed with the activity as owner, so updates stop once it is destroyed; 40
        // shows the bar at 40 percent, and at 100 the bar is gone.
        chromeClient.getProgress().observe(this, progress -> {
            progressBar.setProgress(progress);
            progressBar.setVisibility(progress != null && progress >= 100 ? View.GONE : View.VISIBLE);
        });
        chromeClient.getTitle().observe(this, pageTitle -> {
            // The intent title wins: the page title is used only when no title extra was given, so
            // later page loads never replace a caller's title.
            if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
                setToolbarTitle(pageTitle);
            }
        });
        // With an empty or missing URL nothing loads and the page area stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** The page shown, for screens and tests that check where the browser went. */
    public BaseWebView getWebView() {
        return webView;
    }

    @Override
    public void onBackPressed() {
        // Back walks page history first, and only when there is none does it go on to close the
        // activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed here and the field cleared, so a later onBackPressed sees null
        // instead of a destroyed view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
