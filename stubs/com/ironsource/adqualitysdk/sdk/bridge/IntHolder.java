// Stand-in for a missing part of the ad-quality SDK: holder of an optional integer (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IntHolder {
    private final Integer value;

    private IntHolder(Integer value) {
        this.value = value;
    }

    public static IntHolder fromValue(Integer value) {
        return new IntHolder(value);
    }

    public final Integer getValue() {
        return this.value;
    }
}
