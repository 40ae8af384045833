// Stand-in for a missing part of the ad-quality SDK: static state of its string decoder (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class PositionXorDecodeState {
    public static int counter;
    public static int index;
    public static int key;
    public static int position;
    public static final Object lock = new Object();
}
