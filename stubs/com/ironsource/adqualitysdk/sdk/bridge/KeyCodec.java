// Stand-in for a missing part of the ad-quality SDK: codec of script names (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class KeyCodec {

    public static String decode(String value) {
        return value;
    }

    public static String encode(String value) {
        return value;
    }

    public static String keyOf(String name) {
        return name;
    }

    public static String normalize(String name) {
        return name;
    }
}
