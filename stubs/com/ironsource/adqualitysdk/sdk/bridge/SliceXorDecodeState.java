// Stand-in for a missing part of the ad-quality SDK: static state of its string decoder (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class SliceXorDecodeState {
    public static int count;
    public static int current;
    public static int index;
    public static int key;
    public static int position;
    public static int previous;
    public static final Object lock = new Object();
}
