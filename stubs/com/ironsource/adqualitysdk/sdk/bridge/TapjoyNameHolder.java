// Stand-in for a missing part of the ad-quality SDK: adapter of the Tapjoy network (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class TapjoyNameHolder extends NameHolderBase {

    public TapjoyNameHolder(String name) {
        super(name);
    }
}
