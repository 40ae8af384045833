// Stand-in for a missing part of the ad-quality SDK: adapter of the Ogury network (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class PresageNameHolder extends NameHolderBase {

    public PresageNameHolder(String name) {
        super(name);
    }
}
