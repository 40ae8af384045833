// Stand-in for a missing part of the ad-quality SDK: static state of its string decoder (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class CipherState {
    public static int counter;
    public static int current;
    public static int index;
    public static int last;
    public static int lastChar;
    public static int position;
    public static final Object lock = new Object();

    public static char[] transform(final long n, final char[] array, final int n2) {
        return array;
    }
}
