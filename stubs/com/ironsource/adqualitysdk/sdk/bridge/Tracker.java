// Stand-in for a missing part of the ad-quality SDK: load tracker of one network source (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class Tracker {
    private final String name;
    private final List<Callback> callbacks = new ArrayList<Callback>();
    private FunctionManager manager;
    private State state;

    public Tracker(String name) {
        this.name = name;
    }

    public final void addCallback(Callback callback) {
        this.callbacks.add(callback);
    }

    public final void attach(FunctionManager manager) {
        this.manager = manager;
    }

    public final void setState(State state) {
        this.state = state;
    }

    public final String getValue() {
        return null;
    }

    public final boolean isActive() {
        return false;
    }

    public interface Callback {
    }

    public enum State {
        FAILED
    }
}
