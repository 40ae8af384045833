/*
 * Splits a char array into two groups by the bits of a long key, and holds static counters that
 * the string decoders share while holding lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CharShuffler {
    public static int writeIndex;
    public static int shuffleDepth;
    public static int index;
    public static int position;
    public static int offset;
    public static int defaultSalt;
    public static final Object lock = new Object();

    // Moves the chars whose key bit matches into the first four slots, the rest after them.
    public static char[] shuffle(final long n, final char[] array, final int n2) {
        final int length = array.length;
        final char[] array2 = new char[length];
        int n3 = 0;
        int n4 = 4;
        for (int i = 0; i < array.length; ++i) {
            // Example: key bits 0101, n2 1, six chars: inputs 0 and 2 go to slots 0 and 1, inputs
            // 1 and 3 go to slots 4 and 5, and with the tail full, inputs 4 and 5 fill slots 2 and
            // 3.
            if ((n >>> i & 0x1L) == n2 && n3 < 4 || n4 >= length) {
                array2[n3] = array[i];
                ++n3;
            }
            else {
                array2[n4] = array[i];
                ++n4;
            }
        }
        return array2;
    }
}
