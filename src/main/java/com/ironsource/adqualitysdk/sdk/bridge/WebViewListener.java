/*
 * Callbacks that report a WebView's page events and readiness, named flag values, and messages
 * that carry a method and a class name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

public interface WebViewListener {
    void onJsFlag(WebView webView, String key, boolean value);

    void onJsMessage(WebView webView,  String method, String className);

    void onPageEvent(WebView webView, String event);

    void onPageReady(WebView webView);
}
