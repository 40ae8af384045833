// Stand-in for a missing part of the ad-quality SDK: adapter of the Facebook network (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ClassNameHolder extends NameHolderBase {

    public ClassNameHolder(String name) {
        super(name);
    }
}
