// Stand-in for a missing part of the ad-quality SDK: substitution tables of the block decoder (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BlowfishTables {
    public static final BlowfishTables instance = new BlowfishTables();
    public final int[][] sBoxes = new int[4][256];
}
