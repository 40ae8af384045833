// Stand-in for a missing part of the ad-quality SDK: base of the web-view bridges (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import org.json.JSONObject;

public abstract class BaseWebViewBridge {

    public abstract String getBaseUrl(Object id);

    public void onMessageSent(JSONObject message, Object webView, Object trackerId) {
    }

    public void onPageFinished(JSONObject message, Object webView, Object trackerId) {
    }

    final void dispatch(JSONObject event, WebView webView, TrackerRegistry.Listener listener, Object trackerId) {
    }

    final void dispatchTo(JSONObject event, WebView webView, Object trackerId) {
    }

    final void sendEvent(JSONObject message, WebView webView, WebViewListener listener, Object trackerId) {
    }

    final void track(JSONObject event, WebView webView, TrackerRegistry.Listener listener, Object trackerId) {
    }
}
