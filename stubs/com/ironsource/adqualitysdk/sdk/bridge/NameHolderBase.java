// Stand-in for a missing part of the ad-quality SDK: what the per-network adapters below have in common, for networks
// whose adapter code is not in the bridge (the *NameHolder classes; only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

abstract class NameHolderBase extends BridgeBase {

    NameHolderBase(String name) {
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
