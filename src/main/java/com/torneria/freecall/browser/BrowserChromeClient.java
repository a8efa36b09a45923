/*
 * Forwards a WebView's page title and loading progress into LiveData that screens can observe, and
 * leaves console messages to the default handling.
 */
package com.torneria.freecall.browser;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class BrowserChromeClient extends WebChromeClient
{
    private MutableLiveData<String> titleData;
    private MutableLiveData<Integer> progressData;

    public BrowserChromeClient()
    {
        titleData = new MutableLiveData<>();
        progressData = new MutableLiveData<>();
    }

    /**
     * Both getters return the read-only LiveData type, so only this client can change the values;
     * each holds no value until its first callback arrives.
     */
    public LiveData<String> getTitle() {
        return titleData;
    }

    public LiveData<Integer> getProgress()  {
        return progressData;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        super.onProgressChanged(view, newProgress);
        // LiveData's setValue must run on the main thread, unlike postValue.
        progressData.setValue(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title)
    {
        super.onReceivedTitle(view, title);
        titleData.setValue(title);
    }

}
