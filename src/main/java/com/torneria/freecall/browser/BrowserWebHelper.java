package com.torneria.freecall.browser;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Common WebView setup for the in-app pages (browser, games, user agreement): JavaScript and DOM
 * storage on, the page fitted to the screen, and the given clients attached.
 */
public class BrowserWebHelper {

    @SuppressLint("SetJavaScriptEnabled")
    public static void setupWebView(WebView webView, WebViewClient webViewClient, WebChromeClient chromeClient) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
    }
}
