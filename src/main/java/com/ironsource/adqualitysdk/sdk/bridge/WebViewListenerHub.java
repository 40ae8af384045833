/*
 * Keeps one hub per WebView and hands page and script events to registered listeners. Creating a
 * hub wraps the WebView's WebViewClient and WebChromeClient with bridge clients that call back
 * into it. The reattach methods repeat that wrapping later. Hubs live in a static WeakHashMap
 * keyed by WebView, so a hub can be dropped once its WebView is otherwise unreachable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewListenerHub implements WebViewListener {
    private Set<WebViewListener> listeners = new HashSet<>();
    /**
     * Not synchronized; calling getInstance from a single thread keeps one hub per WebView.
     */
    private static Map<WebView, WebViewListenerHub> instances = new WeakHashMap<>();
    private WebViewStateHolder holder;
    String bridgeName;

    private WebViewListenerHub(WebView webView, String bridgeName2) {
        this.bridgeName = bridgeName2;
        this.holder = new WebViewStateHolder(webView);
        this.holder.setWebViewClient(new BridgeWebViewClient(this));
        this.holder.setWebChromeClient(new BridgeChromeClient(this));
    }

    /**
     * bridgeIdentifier is used only when no hub exists yet, so a later call with another name gets
     * the hub holding the first name.
     */
    public static WebViewListenerHub getInstance(WebView webView, String bridgeIdentifier) {
        WebViewListenerHub hub = instances.get(webView);
        if (hub == null) {
            hub = new WebViewListenerHub(webView, bridgeIdentifier);
            instances.put(webView, hub);
        }
        return hub;
    }

    @Override
    public final void onPageReady(WebView webView) {
        // Iterating over a copy lets a listener add or remove listeners during dispatch without a
        // ConcurrentModificationException; the null check skips a null stored through addListener.
        for (WebViewListener listener : new HashSet<>(this.listeners)) {
            if (listener != null) {
                listener.onPageReady(webView);
            }
        }
    }

    @Override
    public final void onJsMessage(WebView webView, String str, String str2) {
        for (WebViewListener listener : new HashSet<>(this.listeners)) {
            if (listener != null) {
                listener.onJsMessage(webView, str, str2);
            }
        }
    }

    @Override
    public final void onJsFlag(WebView webView, String str, boolean z) {
        for (WebViewListener listener : new HashSet<>(this.listeners)) {
            if (listener != null) {
                listener.onJsFlag(webView, str, z);
            }
        }
    }

    @Override
    public final void onPageEvent(WebView webView, String str) {
        for (WebViewListener listener : new HashSet<>(this.listeners)) {
            if (listener != null) {
                listener.onPageEvent(webView, str);
            }
        }
    }

    public final WebView getWebView() {
        return this.holder.getWebView();
    }

    public final TrackerRegistry.Listener getListenerRef() {
        return this.holder.getListener();
    }

    public final boolean isAttached() {
        return this.holder.isAttached();
    }

    public final void addListener(WebViewListener webViewListener) {
        this.listeners.add(webViewListener);
    }

    public final void removeListener(WebViewListener webViewListener) {
        this.listeners.remove(webViewListener);
    }

    /**
     * A fresh BridgeWebViewClient starts with cleared loading, pageFinished and lastUrl tracking.
     */
    public final void reattachWebViewClient() {
        this.holder.setWebViewClient(new BridgeWebViewClient(this));
    }

    public final void reattachChromeClient() {
        this.holder.setWebChromeClient(new BridgeChromeClient(this));
    }
}
