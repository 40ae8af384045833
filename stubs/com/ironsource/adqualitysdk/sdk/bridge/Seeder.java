// Stand-in for a missing part of the ad-quality SDK: static state of its string decoder (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class Seeder {
    public static int current;
    public static int index;
    public static int valueOf;
    public static final Object charkey = new Object();
}
