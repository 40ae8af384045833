// Stand-in for a missing part of the ad-quality SDK: static state of its string decoder (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class DeltaDecodeState {
    public static int c;
    public static int ch;
    public static int count;
    public static int counter;
    public static int current;
    public static int flag;
    public static int index;
    public static int key;
    public static int mask;
    public static int p;
    public static int pos;
    public static int prev;
    public static int previous;
    public static int value;
    public static final Object decodeLock = new Object();
    public static final Object lock = new Object();
}
