// Stand-in for a missing part of the ad-quality SDK: adapter of the FairBid network (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class TagNameHolder extends NameHolderBase {

    public TagNameHolder(String name) {
        super(name);
    }
}
