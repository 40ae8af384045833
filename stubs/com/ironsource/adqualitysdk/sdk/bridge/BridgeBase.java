// Stand-in for a missing part of the ad-quality SDK: base of the per-network adapters (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.Map;

public abstract class BridgeBase {
    private final String name;

    public BridgeBase(String name) {
        this.name = name;
    }

    abstract Class resolveClass(String name);

    abstract Map<String, Invoker> createHandlers();

    public abstract String getSdkVersion();

    public String getName() {
        return this.name;
    }

    public String getKey() {
        return null;
    }

    public String getToken() {
        return null;
    }

    public boolean isActive() {
        return false;
    }

    public abstract static class Invoker {
        public abstract Object invoke(List<Object> args, EventCallback callback);
    }
}
