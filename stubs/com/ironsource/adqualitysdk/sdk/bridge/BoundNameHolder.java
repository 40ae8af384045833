// Stand-in for a missing part of the ad-quality SDK: adapter of the Chartboost network (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class BoundNameHolder extends BridgeBase {

    public BoundNameHolder(String name) {
        super(name);
    }

    @Override
    final Class resolveClass(String name) {
        return null;
    }

    @Override
    final Map<String, Invoker> createHandlers() {
        return new HashMap<String, Invoker>();
    }

    @Override
    public final String getSdkVersion() {
        return null;
    }
}
