// Stand-in for a missing part of the ad-quality SDK: adapter of the AppLovin network (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class TextNameHolder extends NameHolderBase {

    public TextNameHolder(String name) {
        super(name);
    }
}
