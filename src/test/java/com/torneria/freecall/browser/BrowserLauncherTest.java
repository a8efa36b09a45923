/*
 * Drives BrowserLauncher and the browser screen it opens, with Robolectric recording the started
 * intents and the WebView's loads. One test follows the whole path. The launcher's intent builds
 * BrowserToolbarActivity. That screen's WebViewClient is then called directly with a tel link,
 * with a failed sub-resource request and with a failed main-frame request. The last loaded URL
 * shows what each call did.
 */
package com.torneria.freecall.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The in-app browser as BrowserLauncher opens it: the URL given is loaded in the browser screen, a link
 * with another scheme goes to another app, and a failed main page shows the bundled error page.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserLauncherTest {

    /**
     * Robolectric's WebView records this URL instead of fetching it, so no server has to answer.
     */
    private static final String URL = "https://127.0.0.1/static/rates.html";

    @Test
    public void browserOpensTheUrlGivenByTheLauncher() {
        // A plain activity is used as the source, so its shadow can report the intent the launcher
        // starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // A true result means the launcher started the browser screen.
        assertTrue(BrowserLauncher.start(from, URL, "Rates"));
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(BrowserToolbarActivity.class.getName(), started.getComponent().getClassName());

        // Built from the started intent, so the screen receives the URL and title the launcher put
        // in it.
        BrowserToolbarActivity browser = Robolectric.buildActivity(BrowserToolbarActivity.class, started).setup().get();
        WebView page = browser.getWebView();
        assertEquals(URL, shadowOf(page).getLastLoadedUrl());

        // The cast fails if the screen installs any other client class.
        BrowserWebViewClient client = (BrowserWebViewClient) shadowOf(page).getWebViewClient();
        // True means the WebView does not load the link itself. The client instead starts an
        // ACTION_VIEW intent for the tel URI, which is read from the application's shadow.
        assertTrue(client.shouldOverrideUrlLoading(page, "tel:+911234567"));
        Intent dial = shadowOf(browser.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals(Uri.parse("tel:+911234567"), dial.getData());

        // A failed resource that is not the main frame leaves the page alone, so the last loaded
        // URL is still the rates page.
        client.onReceivedError(page, request(false), null);
        assertEquals(URL, shadowOf(page).getLastLoadedUrl());
        client.onReceivedError(page, request(true), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_CONNECT;
            }

            @Override
            public CharSequence getDescription() {
                return "refused";
            }
        });
        // A main-frame failure replaces the page with the bundled asset page.
        assertEquals("file:///android_asset/webviewError/four.html", shadowOf(page).getLastLoadedUrl());
    }

    /** A failed request, for the main page or for one of its resources (an image). */
    private WebResourceRequest request(boolean mainFrame) {
        // Proxy for the interface: every boolean method returns mainFrame, getUrl returns the
        // rates URL, and any other method returns null.
        return (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? mainFrame : method.getReturnType() == Uri.class ? Uri.parse(URL) : null);
    }
}
