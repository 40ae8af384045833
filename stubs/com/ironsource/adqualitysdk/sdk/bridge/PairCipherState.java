// Stand-in for a missing part of the ad-quality SDK: static state of its string decoder (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class PairCipherState {
    public static int first;
    public static int firstCol;
    public static int firstRow;
    public static int index;
    public static int second;
    public static int secondCol;
    public static int secondRow;
    public static final Object lock = new Object();
}
