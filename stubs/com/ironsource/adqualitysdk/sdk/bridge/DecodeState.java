// Stand-in for a missing part of the ad-quality SDK: static state of its string decoder (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class DecodeState {
    public static char charA;
    public static char charB;
    public static int colA;
    public static int colB;
    public static int current;
    public static int index;
    public static int key;
    public static int pos;
    public static int position;
    public static int previous;
    public static int quotientA;
    public static int quotientB;
    public static int remainderA;
    public static int remainderB;
    public static int rowA;
    public static int rowB;
    public static int state1;
    public static int state2;
    public static int state3;
    public static int state5;
    public static int state6;
    public static int state7;
    public static int state8;
    public static final Object LOCK = new Object();
    public static final Object currentIndex = new Object();
    public static final Object lock = new Object();
}
