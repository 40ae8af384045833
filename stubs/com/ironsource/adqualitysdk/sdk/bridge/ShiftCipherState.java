// Stand-in for a missing part of the ad-quality SDK: static state of its string decoder (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class ShiftCipherState {
    public static int current;
    public static int index;
    public static int rotation;
    public static final Object lock = new Object();
}
