// Stand-in for a missing part of the ad-quality SDK: adapter of the InMobi network (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class LabelNameHolder extends NameHolderBase {

    public LabelNameHolder(String name) {
        super(name);
    }
}
