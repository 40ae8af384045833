// Stand-in for a missing part of the ad-quality SDK: encryption settings (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CryptoConfig {
    public static Object CONFIG;
}
