/*
 * Supplies the label and the result test for a comparison node that matches when the compared int
 * is zero or positive. getLabel builds its text through decodeBlock, which passes each pair of
 * ints from a constant array through a 16-round Feistel pass keyed by keyTable. This runs under a
 * shared lock, because the scratch words live in static fields of BlowfishHelper. The static
 * counters are updated mod 128 on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class NonNegativeCheckNode extends ComparisonNode {

    private static int indexState = 1;
    private static int seedState;
    /**
     * decodeBlock reads entries 0 to 15 in the rounds and entries 16 and 17 for the final mixing,
     * so this table must keep at least 18 entries.
     */
    private static int[] keyTable = {808871711, -1713732855, 1431571911, -2077935166, 658296539, 1508934986, -1351476214, -1308466226, 2085364959, -117614383, 250661507, -1162985988, 2002125774, 1113847697, -1264993024, -675952482, -1325434652, -1505022986};

    public NonNegativeCheckNode(Expression left, Expression right, IndexedText indexedText) {
        super(left, right, indexedText);
    }

    @Override
    public final String getLabel() {
        indexState = (seedState + 21) % 128;
        // The second argument caps how many decoded chars are kept, so it must not exceed twice
        // the input array length, which is 4 here.
        String intern = decodeBlock(new int[]{-1359001093, -701061096},
                2 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        seedState = (indexState + 5) % 128;
        return intern;
    }

    @Override
    final boolean matchesResult(int i) {
        int i1 = indexState + 115;
        int i2 = i1 % 128;
        seedState = i2;
        if (i1 % 2 != 0) {
            int i3 = 67 / 0;
            if (i >= 0) {
                return true;
            }
        } else if (i >= 0) {
            // On this path a zero or positive i gives true, and a negative i falls through to
            // false.
            return true;
        }
        i2 += 59;
        indexState = i2 % 128;
        return false;
    }

    // Decodes an obfuscated label string in 64-bit blocks.
    private static String decodeBlock(int[] input, int length) {
        // Guards wordA, wordB and wordC, which are static scratch fields shared with any other
        // user of the lock.
        synchronized (BlowfishHelper.lock) {
            char[] buffer = new char[4];
            char[] result = new char[input.length << 1];
            // Working on a clone keeps the reverseArray calls from changing keyTable itself.
            int[] keys = keyTable.clone();
            BlowfishHelper.wordC = 0;
            // Each pass consumes two ints and writes four chars, so the input length must be even
            // or the read at wordC + 1 goes out of bounds.
            while (BlowfishHelper.wordC < input.length) {
                buffer[0] = (char) (input[BlowfishHelper.wordC] >> 16);
                buffer[1] = (char) input[BlowfishHelper.wordC];
                buffer[2] = (char) (input[BlowfishHelper.wordC + 1] >> 16);
                buffer[3] = (char) input[BlowfishHelper.wordC + 1];
                BlowfishHelper.wordA = (buffer[0] << 16) + buffer[1];
                BlowfishHelper.wordB = (buffer[2] << 16) + buffer[3];
                BlowfishHelper.reverseArray(keys);
                for (int i = 0; i < 16; i++) {
                    BlowfishHelper.wordA ^= keys[i];
                    BlowfishHelper.wordB ^= BlowfishHelper.transformWord(BlowfishHelper.wordA);
                    int temp = BlowfishHelper.wordA;
                    BlowfishHelper.wordA = BlowfishHelper.wordB;
                    BlowfishHelper.wordB = temp;
                }
                // Undoes the swap made by the last round before the two final key mixes.
                int temp = BlowfishHelper.wordA;
                BlowfishHelper.wordA = BlowfishHelper.wordB;
                BlowfishHelper.wordB = temp;
                BlowfishHelper.wordB = BlowfishHelper.wordB ^ keys[16];
                BlowfishHelper.wordA = BlowfishHelper.wordA ^ keys[17];
                buffer[0] = (char) (BlowfishHelper.wordA >>> 16);
                buffer[1] = (char) (BlowfishHelper.wordA & 0xFFFF);
                buffer[2] = (char) (BlowfishHelper.wordB >>> 16);
                buffer[3] = (char) (BlowfishHelper.wordB & 0xFFFF);
                BlowfishHelper.reverseArray(keys);
                result[(BlowfishHelper.wordC << 1)] = buffer[0];
                result[(BlowfishHelper.wordC << 1) + 1] = buffer[1];
                result[(BlowfishHelper.wordC << 1) + 2] = buffer[2];
                result[(BlowfishHelper.wordC << 1) + 3] = buffer[3];
                BlowfishHelper.wordC += 2;
            }
            // Only the first length chars are returned, and the rest of the buffer is dropped.
            return new String(result, 0, length);
        }
    }
}
