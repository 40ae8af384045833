// Stand-in for a missing part of the ad-quality SDK: static state of its string decoder (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class BlockCipherState {
    public static int index;
    public static int left;
    public static int offset;
    public static int position;
    public static int right;
    public static int wordA;
    public static int wordB;
    public static int wordC;
    public static int workIndex;
    public static final Object lock = new Object();

    public static void mixKey(int[] array) {
    }

    public static char[] prepare(final long n, final char[] array, final int n2) {
        return array;
    }

    public static void reverseArray(int[] array) {
    }

    public static int roundFunction(int word) {
        return word;
    }

    public static int transformWord(int word) {
        return word;
    }
}
