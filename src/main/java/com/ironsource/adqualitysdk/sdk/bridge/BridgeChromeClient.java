/*
 * Passes a WebView's load progress and JavaScript prompts on to the shared hub. Readiness is
 * reported once per client instance, the first time progress reaches 100. Each prompt's message
 * text goes to the hub as a page event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class BridgeChromeClient extends WebChromeClient {
    private WebViewListenerHub hub;
    private boolean progressDone = false;

    BridgeChromeClient(WebViewListenerHub webViewListenerHub) {
        this.hub = webViewListenerHub;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        if (i == 100 && !this.progressDone) {
            this.progressDone = true;
            this.hub.onPageReady(webView);
        }
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        this.hub.onPageEvent(webView, str2);
        // Returning false leaves the prompt to the WebView's default handling after the hub has
        // seen it.
        return false;
    }
}
