/*
 * A comparison node whose matchesResult returns false for any zero or positive int. For a negative
 * input, the result also depends on the parity of the static counter. getLabel builds the node's
 * label with decodeString, which decodes each pair of chars with 16 rounds keyed by the four
 * static cipher chars. Decoding holds TeaPairDecodeState.lock because the block index lives in
 * that shared static state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class IsNegativeOperator extends ComparisonNode {
    private static int stateMarker = 1;
    private static int stateIndex;
    private static char cipherKeyA = '\u87b0';
    private static char cipherKeyB = '\u8f80';
    private static char cipherKeyC = '\ud0eb';
    private static char cipherKeyD = '\ub97a';
    
    public IsNegativeOperator(final Expression a, final Expression b, final IndexedText c) {
        super(a, b, c);
    }
    
    @Override
    public final String getLabel() {
        stateMarker = (stateIndex + 79) % 128;
        // The second argument is the count of decoded chars kept in the returned label.
        final String s = decodeString("\u827d\u276e", TextUtils.getOffsetAfter("", 0) + 1).intern();
        final int n = stateIndex + 65;
        stateMarker = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        return s;
    }
    
    @Override
    final boolean matchesResult(final int n) {
        int n2 = stateIndex;
        stateMarker = (n2 + 83) % 128;
        boolean b = false;
        if (n < 0) {
            final int n3 = n2 + 69;
            stateMarker = n3 % 128;
            if (n3 % 2 != 0) {
                b = true;
            }
            n2 += 19;
            stateMarker = n2 % 128;
        }
        return b;
    }
    
    // Decodes an obfuscated string constant, two chars per round.
    private static String decodeString(final String string, final int n) {
        final char[] chars = (string != null) ? string.toCharArray() : null;
        synchronized (TeaPairDecodeState.lock) {
            // Each block reads index and index + 1, so the input length must be even.
            final char[] array = new char[chars.length];
            TeaPairDecodeState.index = 0;
            final char[] array2 = new char[2];
            while (TeaPairDecodeState.index < chars.length) {
                array2[0] = chars[TeaPairDecodeState.index];
                array2[1] = chars[TeaPairDecodeState.index + 1];
                // The round sum starts high and drops by 40503 on each of the 16 rounds, following
                // the TEA decryption schedule but applied to 16-bit chars.
                int n2 = 58224;
                for (int i = 0; i < 16; ++i) {
                    final char c = array2[1];
                    final char c1 = array2[0];
                    // The char cast keeps only the low 16 bits, so every intermediate wraps to the
                    // char range.
                    final char c2 = (char)(c - (c1 + n2 ^ (c1 << 4) + cipherKeyD ^ (c1 >>> 5) + cipherKeyA));
                    array2[1] = c2;
                    final int n3 = c2 + n2 ^ (c2 << 4) + cipherKeyC;
                    array2[0] = (char)(c1 - ((c2 >>> 5) + cipherKeyB ^ n3));
                    n2 -= 40503;
                }
                final int index = TeaPairDecodeState.index;
                array[index] = array2[0];
                array[index + 1] = array2[1];
                TeaPairDecodeState.index = index + 2;
            }
            // Only the first n decoded chars are returned, which drops any filler in the final
            // pair.
            return new String(array, 0, n);
        }
    }
}
