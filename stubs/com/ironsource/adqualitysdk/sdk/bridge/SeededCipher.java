// Stand-in for a missing part of the ad-quality SDK: static state of its string decoder (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class SeededCipher {
    public static int offset;
    public static int position;
    public static final Object lock = new Object();

    public static char[] prepare(final long n, final char[] array, final int n2) {
        return array;
    }
}
