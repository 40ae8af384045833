// Stand-in for a missing part of the ad-quality SDK: static state of its string decoder (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class CharCipherState {
    public static int current;
    public static int index;
    public static int position;
    public static int rotation;
    public static int shift;
    public static int value;
    public static final Object lock = new Object();

    public static char[] prepare(final long n, final char[] array, final int n2) {
        return array;
    }
}
