// Stand-in for a missing part of the ad-quality SDK: adapter of the Chartboost network (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BoundNameHolder extends NameHolderBase {

    public BoundNameHolder(String name) {
        super(name);
    }
}
