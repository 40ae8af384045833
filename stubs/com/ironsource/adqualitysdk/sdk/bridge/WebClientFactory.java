// Stand-in for a missing part of the ad-quality SDK: web-view client helpers (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebClientFactory {

    public static WebViewClient getWebViewClient(WebView webView) {
        return webView.getWebViewClient();
    }

    public static WebChromeClient getChromeClient(WebView webView) {
        return webView.getWebChromeClient();
    }

    public static boolean hasClient(WebView webView) {
        return webView.getWebViewClient() != null;
    }

    public static void injectScript(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }
}
