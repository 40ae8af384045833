// Stand-in for a missing part of the ad-quality SDK: queued session event (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class SessionBucket {
    private JSONObject event;
    private final List<SessionListener> listeners = new ArrayList<SessionListener>();

    public SessionBucket(JSONObject event) {
        this.event = event;
    }

    public final void update(JSONObject event) {
        this.event = event;
    }

    public final void addListener(SessionListener listener) {
        this.listeners.add(listener);
    }

    public final void flush() {
    }
}
