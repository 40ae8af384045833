/*
 * Supplies the label and the result test for a comparison node that matches only when the compared
 * int is strictly positive. getLabel passes a two-char string to decodeText, which mixes each char
 * pair over 16 rounds with the static mix constants and keeps a prefix of the output.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class PositiveCheckNode extends ComparisonNode {

    private static int indexState = 1;
    private static char mixA = '\u10a4';
    private static char mixB = '\uf714';
    private static char mixC = '\u8d4d';
    private static int seedState;
    private static char mixD = '\u0eef';

    public PositiveCheckNode(Expression left, Expression right, IndexedText indexedText) {
        super(left, right, indexedText);
    }

    @Override
    public final String getLabel() {
        int i = indexState + 115;
        seedState = i % 128;
        // indexState is never reassigned here, so i is always 1 + 115 = 116, the even branch runs,
        // and the length is Color.argb(0, 0, 0, 0) + 1 = 1.
        return decodeText("\u153e\u95d1",
                i % 2 != 0 ? 1 << Color.argb(0, 1, 0, 1) : Color.argb(0, 0, 0, 0) + 1).intern();
    }

    @Override
    final boolean matchesResult(int i) {
        int i2 = indexState;
        seedState = (i2 + 111) % 128;
        // For example, 1 gives true, while 0 and -1 give false.
        if (i > 0) {
            i2 += 123;
            seedState = i2 % 128;
            return true;
        }
        return false;
    }

    // Decodes an obfuscated label string, two chars per block.
    private static String decodeText(String input, int length) {
        char[] chars = input != null ? input.toCharArray() : null;
        // The lock is held because the loop index is a shared static field.
        synchronized (TeaPairDecodeState.lock) {
            char[] result = new char[chars.length];
            TeaPairDecodeState.index = 0;
            char[] pair = new char[2];
            // Chars are read in pairs, so the input must have an even length.
            while (TeaPairDecodeState.index < chars.length) {
                pair[0] = chars[TeaPairDecodeState.index];
                pair[1] = chars[TeaPairDecodeState.index + 1];
                int key = 0xe370;
                for (int i = 0; i < 16; i++) {
                    // Java binds + before ^, so each term is (v + key) ^ ((v << 4) + mix) ^ ((v
                    // >>> 5) + mix), and the char casts keep results 16 bits wide while key drops
                    // by 0x9E37 per round.
                    pair[1] = (char) (pair[1] - ((pair[0] + key) ^ (pair[0] << 4) + mixB ^ (pair[0] >>> 5) + mixC));
                    pair[0] = (char) (pair[0] - ((pair[1] + key) ^ (pair[1] << 4) + mixA ^ (pair[1] >>> 5) + mixD));
                    key -= 0x9E37;
                }
                result[TeaPairDecodeState.index] = pair[0];
                result[TeaPairDecodeState.index + 1] = pair[1];
                TeaPairDecodeState.index += 2;
            }
            return new String(result, 0, length);
        }
    }
}
