// Stand-in for a missing part of the ad-quality SDK: intent extra keys (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BroadcastKeys {
    public static String EXTRA_PAYLOAD = "";
}
