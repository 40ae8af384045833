// Stand-in for a missing part of the ad-quality SDK: static state of its string decoder (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class XorCipherState {
    public static int index;
    public static int key;
    public static int multiplier;
    public static int offset;
    public static int step;
    public static int workIndex;
    public static final Object lock = new Object();
    public static final Object sSynchronizeObject = new Object();

    public static char[] prepare(final long n, final char[] array, final int n2) {
        return array;
    }
}
