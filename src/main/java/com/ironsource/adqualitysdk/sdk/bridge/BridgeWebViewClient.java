/*
 * Watches navigation in a WebView and reports it to the hub. Page start and page finish are both
 * reported as readiness. URLs that begin with the hub's bridge name lose that prefix, go to the
 * hub as messages and are kept from loading. Every other navigation is reported as a flag that
 * carries a redirect guess. The loading, pageFinished and lastUrl fields carry state from one
 * callback to the next.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class BridgeWebViewClient extends WebViewClient {
    private boolean loading = false;
    private WebViewListenerHub hub;
    private boolean pageFinished = false;
    /**
     * Original URL taken at the first finish, first navigation or bridge message; a later original
     * URL that differs from it counts as a redirect.
     */
    private String lastUrl = null;

    BridgeWebViewClient(WebViewListenerHub webViewListenerHub) {
        this.hub = webViewListenerHub;
    }

    // Forwards URLs carrying the bridge prefix as messages
    private boolean handleBridgeUrl(WebView webView, String str) {
        // For example, with bridge name "abc:" the URL "abc:hello" reaches onJsMessage as "hello",
        // and true stops the WebView from loading it.
        if (str.startsWith(this.hub.bridgeName)) {
            this.lastUrl = webView.getOriginalUrl();
            String substring = str.substring(this.hub.bridgeName.length());
            this.hub.onJsMessage(webView, this.hub.bridgeName, substring);
            return true;
        }
        return false;
    }

    /**
     * True when a navigation arrives while a page loads after an earlier finish, or when the
     * WebView's original URL no longer equals lastUrl; a null on either side skips the URL test.
     */
    private boolean isRedirect(WebView webView) {
        return this.loading && this.pageFinished || webView.getOriginalUrl() != null && this.lastUrl != null && !webView.getOriginalUrl().equals(this.lastUrl);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        this.hub.onPageReady(webView);
        this.loading = true;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        this.hub.onPageReady(webView);
        this.loading = false;
        this.pageFinished = true;
        if (this.lastUrl == null) {
            this.lastUrl = webView.getOriginalUrl();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        if (handleBridgeUrl(webView, str)) {
            return true;
        }
        if (this.lastUrl == null) {
            this.lastUrl = webView.getOriginalUrl();
        }
        this.hub.onJsFlag(webView, str, isRedirect(webView));
        // Marking the page finished and not loading means that a navigation arriving after the
        // next onPageStarted counts as a redirect.
        this.pageFinished = true;
        this.loading = false;
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
    }
}
