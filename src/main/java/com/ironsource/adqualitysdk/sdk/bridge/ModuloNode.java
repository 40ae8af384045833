/*
 * Computes the remainder of two Numbers, choosing double, long or int arithmetic from the
 * operands' boxed types. It builds its label from an encoded char sequence through decodeXorPair,
 * which holds CharShuffler.lock while it works.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

/**
 * Modulo operation node (%).
 * Preserves floating-point semantics when either operand is a Double,
 * otherwise falls back to integer arithmetic.
 */
public final class ModuloNode extends ArithmeticNode {

    private static int indexState;
    private static int seedState = 1;
    private static long decodeKey = -947494485219374708L;

    public ModuloNode(Expression left, Expression right, IndexedText indexedText) {
        super(left, right, indexedText);
    }

    @Override
    public final String getLabel() {
        indexState = (seedState + 3) % 128;
        String intern = decodeXorPair("\ufb1a\u905a\ufb3f\u67e3\u2e97", TextUtils.indexOf("", ""))
                .intern();
        indexState = (seedState + 21) % 128;
        if (indexState % 2 == 0) {
            return intern;
        }
        throw null;
    }

    @Override
    public final Number compute(Number num1, Number num2) {
        // A Double on either side gives a double remainder, so 7.5 % 2 = 1.5. Otherwise a Long on
        // either side gives a long remainder. Otherwise both sides are cut to int, so a Float 7.5
        // with an Integer 2 gives 7 % 2 = 1.
        if (!(num1 instanceof Double)) {
            int i = indexState + 53;
            int i1 = i % 128;
            seedState = i1;
            if (i % 2 == 0) {
                boolean z = num2 instanceof Double;
                int i2 = 70 / 0;
                if (z) {
                    return num1.doubleValue() % num2.doubleValue();
                }
            } else if (num2 instanceof Double) {
                return Double.valueOf(num1.doubleValue() % num2.doubleValue());
            }
            // A Long dividend skips the int check and goes straight to the long remainder.
            if (!(num1 instanceof Long)) {
                i1 += 81;
                indexState = i1 % 128;
                if (i1 % 2 != 0) {
                    boolean z = num2 instanceof Long;
                    throw null;
                }
                if (!(num2 instanceof Long)) {
                    // As with any Java %, the sign follows the dividend (-7 % 3 = -1). An integer
                    // zero divisor throws ArithmeticException, while a double zero divisor yields
                    // NaN.
                    return num1.intValue() % num2.intValue();
                }
            }
            return num1.longValue() % num2.longValue();
        }
        return num1.doubleValue() % num2.doubleValue();
    }

    // Decodes an obfuscated label string.
    private static String decodeXorPair(String input, int offset) {
        char[] chars = (char[]) (input != null ? input.toCharArray() : input);
        synchronized (CharShuffler.lock) {
            char[] chars2 = CharShuffler.shuffle(decodeKey, chars, offset);
            CharShuffler.writeIndex = 4;
            while (CharShuffler.writeIndex < chars2.length) {
                CharShuffler.shuffleDepth = CharShuffler.writeIndex - 4;
                // This uses the same per-char XOR as AndNode.decodeXorText but with this class's
                // key: chars from position 4 on are mixed with the first four, which are then
                // dropped.
                chars2[CharShuffler.writeIndex] = (char) (chars2[CharShuffler.writeIndex] ^ chars2[CharShuffler.writeIndex % 4] ^ CharShuffler.shuffleDepth * decodeKey);
                CharShuffler.writeIndex++;
            }
            return new String(chars2, 4, chars2.length - 4);
        }
    }
}
