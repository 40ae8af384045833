// Stand-in for a missing part of the ad-quality SDK: chrome client wrapping another one (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebChromeClient;

public final class WrappedChromeClient extends WebChromeClient implements TrackerRegistry.Listener {
    private final WebChromeClient existingClient;
    private final WebChromeClient defaultClient;

    public WrappedChromeClient(WebChromeClient existingClient, WebChromeClient defaultClient) {
        this.existingClient = existingClient;
        this.defaultClient = defaultClient;
    }
}
