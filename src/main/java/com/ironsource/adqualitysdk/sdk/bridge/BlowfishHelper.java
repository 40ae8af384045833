/*
 * Provides a shared lock with static scratch words, a round function that mixes four table lookups
 * keyed by the bytes of a 32-bit word, and an in-place int array reversal.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BlowfishHelper {
    public static int wordA;
    public static int wordB;
    public static int wordC;
    public static int blockIndex;
    public static int counter;
    public static int index;
    public static int left;
    public static int right;
    public static int lw;
    public static int rw;
    public static final Object lock = new Object();

    // Round function over the four substitution tables: ((S0 + S1) ^ S2) + S3.
    public static int transformWord(int word) {
        int[][] table = BlowfishTables.instance.sBoxes;
        // The unsigned shift leaves just the top byte, so no mask is needed; word 0x12345678
        // indexes the tables at 0x12, 0x34, 0x56 and 0x78.
        int col0 = table[0][word >>> 24];
        int col1 = table[1][(word >>> 16) & 255];
        int col2 = table[2][(word >>> 8) & 255];
        int col3 = table[3][word & 255];
        return ((col0 + col1) ^ col2) + col3;
    }

    public static void reverseArray(int[] array) {
        for (int i = 0; i < array.length / 2; ++i) {
            int temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
    }
}
