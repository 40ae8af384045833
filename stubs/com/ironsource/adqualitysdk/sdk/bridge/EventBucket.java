// Stand-in for a missing part of the ad-quality SDK: queued ad event (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public final class EventBucket {
    private JSONObject event;
    private WebViewFinder finder;
    private ClientInfo clientInfo;
    private ActivityCallbacks callbacks;

    public EventBucket(JSONObject event, WebViewFinder finder) {
        this.event = event;
        this.finder = finder;
    }

    public final void setEvent(JSONObject event) {
        this.event = event;
    }

    public final void setFinder(WebViewFinder finder) {
        this.finder = finder;
    }

    public final void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public final void setCallbacks(ActivityCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public final void flush() {
    }

    public final void flushPending() {
    }
}
