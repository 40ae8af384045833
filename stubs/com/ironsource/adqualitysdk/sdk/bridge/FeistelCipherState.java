// Stand-in for a missing part of the ad-quality SDK: static state of its string decoder (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class FeistelCipherState {
    public static int index;
    public static int left;
    public static int right;
    public static final Object lock = new Object();

    public static void reverseKeys(int[] array) {
    }

    public static int roundFunction(int word) {
        return word;
    }
}
