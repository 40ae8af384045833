/*
 * Evaluates a logical AND of two child expressions into an EvalResult. It builds its label from an
 * encoded char sequence through decodeXorText, which runs under CharShuffler.lock because it moves
 * CharShuffler's shared static indexes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

/**
 * Logical AND expression.
 * The right side is only evaluated when the left side is true.
 */
public final class AndNode extends BinaryExpression {

    /**
     * getLabel keeps these counters within 0 to 127 by taking each sum modulo 128.
     */
    private static int indexState = 1;
    private static int seedState;
    private static long decodeKey = -1025161458480675447L;

    public AndNode(Expression left, Expression right, IndexedText indexedText) {
        super(left, right, indexedText);
    }

    // Decodes an obfuscated label string.
    private static String decodeXorText(String input, int offset) {
        char[] chars = (char[]) (input != null ? input.toCharArray() : input);
        synchronized (CharShuffler.lock) {
            char[] chars2 = CharShuffler.shuffle(decodeKey, chars, offset);
            CharShuffler.writeIndex = 4;
            while (CharShuffler.writeIndex < chars2.length) {
                CharShuffler.shuffleDepth = CharShuffler.writeIndex - 4;
                // From position 4 on, each char is XORed with one of the first four chars (chosen
                // by index mod 4) and with its distance from position 4 times the key; those first
                // four chars are then dropped from the returned String.
                chars2[CharShuffler.writeIndex] = (char) (chars2[CharShuffler.writeIndex] ^ chars2[CharShuffler.writeIndex % 4] ^ CharShuffler.shuffleDepth * decodeKey);
                CharShuffler.writeIndex++;
            }
            return new String(chars2, 4, chars2.length - 4);
        }
    }

    @Override
    public final EvalResult evaluate(EvalContext evalContext, CallContext callContext) {
        return new EvalResult(getLeft().resolve(evalContext, callContext).isTruthy()
                && getRight().resolve(evalContext, callContext).isTruthy());
    }

    @Override
    public final String getLabel() {
        int i = seedState + 41;
        indexState = i % 128;
        float scrollFriction;
        float threshold;
        if (i % 2 == 0) {
            scrollFriction = ViewConfiguration.getScrollFriction();
            threshold = 2.0F;
        } else {
            scrollFriction = ViewConfiguration.getScrollFriction();
            threshold = 0.0F;
        }
        // The offset is the sign of friction minus threshold: a friction of 0.015 gives 1 against
        // a threshold of 0 and -1 against a threshold of 2.
        String intern = decodeXorText("\u1846\u1860\u716f\uf4c0\ucd2e\u854b", scrollFriction > threshold ? 1 : (scrollFriction == threshold ? 0 : -1)).intern();
        seedState = (indexState + 45) % 128;
        if (seedState % 2 == 0) {
            return intern;
        }
        throw null;
    }
}
