// Stand-in for a missing part of the ad-quality SDK: static state of its string decoder (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class TeaPairDecodeState {
    public static int index;
    public static int position;
    public static final Object lock = new Object();
}
