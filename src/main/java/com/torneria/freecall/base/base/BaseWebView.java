package com.torneria.freecall.base.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Plain base WebView used by the app's web pages and games, inflated from layouts.
 */
public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
