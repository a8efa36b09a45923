/*
 * Shows a game web page inside a WebView built at runtime. onCreate reads the url and game id from
 * the arguments. onCreateView destroys any earlier WebView, builds a new one in fl_webview with
 * the shared browser clients and a LightningGameJsMethod bridge, loads the url, and shows a
 * loading view. It then watches the chrome client's progress until the page reaches 100. The
 * pause, resume and hide callbacks forward to the WebView so the page stops and restarts with the
 * fragment, and onDestroy releases it.
 */
package com.torneria.freecall.game.lighting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.torneria.freecall.R;
import com.torneria.freecall.base.base.BaseFragment;
import com.torneria.freecall.base.base.BaseWebView;
import com.torneria.freecall.browser.BrowserWebHelper;
import com.torneria.freecall.browser.BrowserWebViewClient;
import com.torneria.freecall.browser.BrowserChromeClient;
import com.torneria.freecall.common.ui.widget.LoadingLayout;

public class LightningGameHomeFragment extends BaseFragment {

    private BaseWebView webView = null;

    private boolean viewCreated = false;

    private FrameLayout webViewContainer;

    private WebViewClient webViewClient;

    private WebChromeClient chromeClient;

    private String url;

    private String gameId;

    private LoadingLayout loadingLayout;

    /**
     * Clearing the field after destroy makes the null checks in the pause, resume and hide
     * callbacks skip a dead view.
     */
    private void destroyWebView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Created once and kept across view recreations. observeLoadProgress casts the result to
     * BrowserChromeClient, so this must keep returning that type.
     */
    private WebChromeClient getChromeClient() {
        if (chromeClient == null) {
            chromeClient = new BrowserChromeClient();
        }
        return chromeClient;
    }

    /**
     * Same lazy pattern; the client is built with the context available at its first call.
     */
    private WebViewClient getWebViewClient() {
        if (webViewClient == null) {
            webViewClient = new BrowserWebViewClient(getContext());
        }
        return webViewClient;
    }

    private void initWebView(View rootView) {
        try {
            webView = new BaseWebView(getContext());
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(params);
            webViewContainer = (FrameLayout) rootView.findViewById(R.id.fl_webview);
            // Emptying the container first leaves the new WebView as its only child.
            webViewContainer.removeAllViews();
            webViewContainer.addView(webView);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView.setVerticalScrollBarEnabled(true);
            webView.setHorizontalScrollBarEnabled(false);
            BrowserWebHelper.setupWebView(webView, getWebViewClient(), getChromeClient());
            // Registered before loadUrl so the page sees the bridge as "android" from its first
            // load. The bridge also receives the same url so that its retry can reload it.
            webView.addJavascriptInterface(new LightningGameJsMethod(webView, getActivity(), url, gameId), "android");
            webView.loadUrl(url);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Values below 100, or null, keep the page hidden behind the loading view. The first 100
     * reveals it and removes this observer, so later reloads no longer toggle the views. Example:
     * 30 hides the container and shows loading; 100 shows the container, hides loading and
     * unsubscribes.
     */
    private void observeLoadProgress() {
        ((BrowserChromeClient) getChromeClient()).getProgress().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Show the page once it has fully loaded, keep the loading view while it is still loading
                if (integer != null && integer == 100) {
                    // The visibility checks turn repeated values of the same kind into no-ops.
                    if (webViewContainer != null && webViewContainer.getVisibility() == View.GONE) {
                        webViewContainer.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                    }

                    ((BrowserChromeClient) getChromeClient()).getProgress().removeObserver(this);
                } else {
                    if (webViewContainer != null && webViewContainer.getVisibility() == View.VISIBLE) {
                        webViewContainer.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("extra_url");
            gameId = bundle.getString("extra_game_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view to its
        // container.
        View rootView = inflater.inflate(R.layout.fragment_game_home_web, null);
        // Tears down a WebView left from an earlier view of this fragment before building the new
        // one.
        destroyWebView();
        initWebView(rootView);
        loadingLayout = (LoadingLayout) rootView.findViewById(R.id.game_home_loading_view);
        // loadingLayout is assigned before the observer is registered, because the observer's
        // callback touches it.
        loadingLayout.setVisibility(View.VISIBLE);
        viewCreated = true;
        observeLoadProgress();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The WebView is released only when the fragment itself is destroyed, not in
        // onDestroyView.
        destroyWebView();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Show and hide transactions do not run onPause or onResume, so the WebView is paused and
        // resumed here instead.
        super.onHiddenChanged(hidden);
        if (webView != null) {
            if (hidden) {
                webView.onPause();
            } else {
                webView.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        // The WebView resumes before super, while onPause pauses it after super.
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }
}
