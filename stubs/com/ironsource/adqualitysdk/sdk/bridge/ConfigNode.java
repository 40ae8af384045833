// Stand-in for a missing part of the ad-quality SDK: numbered configuration node (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ConfigNode {
    private final int value;

    private ConfigNode(int value) {
        this.value = value;
    }

    public static ConfigNode of(int value) {
        return new ConfigNode(value);
    }

    public final Object toJson() {
        return this.value;
    }
}
