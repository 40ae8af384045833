// Stand-in for a missing part of the ad-quality SDK: remote configuration store (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class RemoteConfigStore {
    private final Context context;
    private final List<ReadyListener> readyListeners = new ArrayList<ReadyListener>();

    public RemoteConfigStore(Context context) {
        this.context = context;
    }

    static String getLogTag() {
        return null;
    }

    static void setApplyMode(RemoteConfigStore store, boolean flag) {
    }

    static boolean shouldApply(RemoteConfigStore store, Context context) {
        return false;
    }

    public final void start() {
    }

    public final void apply() {
    }

    public final void refresh() {
    }

    public final boolean isAvailable() {
        return false;
    }

    public final void addReadyListener(ReadyListener listener) {
        this.readyListeners.add(listener);
    }

    public final void removeReadyListener(ReadyListener listener) {
        this.readyListeners.remove(listener);
    }
}
