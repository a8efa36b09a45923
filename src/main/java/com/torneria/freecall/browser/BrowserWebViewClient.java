/*
 * Keeps http and https navigation inside the WebView and sends every other scheme to an outside
 * app through an ACTION_VIEW intent. A load error on the main frame replaces the page with a
 * bundled local error page, while errors for images or other subresources leave the page as it is.
 */
package com.torneria.freecall.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

public class BrowserWebViewClient extends WebViewClient {

    private Context appContext;
    public BrowserWebViewClient(@NonNull Context context){
        // Stores the application context, so this client keeps no reference to an activity.
        appContext = context.getApplicationContext();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
    {
        super.onReceivedError(view, request, error);
        // Only a failed main page swaps in the bundled error page.
        if(request.isForMainFrame()){
            view.loadUrl("file:///android_asset/webviewError/four.html");
        }
    }

    private boolean openExternal(String url){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher.IoEnabledExposures(appContext, intent);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // The check is case-sensitive: a mailto: or tel: link, or an uppercase HTTP: link, fails
        // both prefixes and goes outside, and returning true stops the WebView from loading it.
        if(!(url.startsWith("http:") || url.startsWith("https:"))){
            openExternal(url);
            return true;
        }
        // Loading the URL here and returning true keeps the navigation in this same view.
        view.loadUrl(url);
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        if (Build.VERSION.SDK_INT < 21)
        {
            return true;
        }
        String url = request.getUrl().toString();
        // This is the same scheme split as the string overload, applied to the URL taken from the
        // request.
        if(!(url.startsWith("http:") || url.startsWith("https:"))){
            openExternal(url);
            return true;
        }
        view.loadUrl(url);
        return true;
    }
}
