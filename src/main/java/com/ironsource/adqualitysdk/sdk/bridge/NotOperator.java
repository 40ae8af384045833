/*
 * Logical NOT node: evaluate resolves the operand and wraps the negation of its truthiness, while
 * toString puts a decoded string in front of the operand's text. The decoder uses CharShuffler's
 * shared static counters, so it runs only while holding CharShuffler.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class NotOperator extends Expression {
    private static int stateA;
    private static long keyMultiplier = 5066746396993037588L;
    private static int stateB = 1;
    private Expression operand;
    
    public NotOperator(final Expression operand, final IndexedText indexedText) {
        super(indexedText);
        this.operand = operand;
    }
    
    // Decodes an obfuscated string constant; the first four shuffled chars are the key.
    private static String decodeString(final String string, final int n) {
        final char[] chars = (string != null) ? string.toCharArray() : null;
        synchronized (CharShuffler.lock) {
            final char[] shuffle = CharShuffler.shuffle(NotOperator.keyMultiplier, chars, n);
            for (CharShuffler.writeIndex = 4; CharShuffler.writeIndex < shuffle.length; ++CharShuffler.writeIndex) {
                CharShuffler.shuffleDepth = CharShuffler.writeIndex - 4;
                final char[] array = shuffle;
                final int writeIndex = CharShuffler.writeIndex;
                // From index 4 on, each char is XORed with the four key chars in turn and with the
                // low 16 bits of its offset past the key times keyMultiplier.
                array[writeIndex] ^= (char)(shuffle[CharShuffler.writeIndex % 4] ^ CharShuffler.shuffleDepth * NotOperator.keyMultiplier);
            }
            // The four key chars are dropped, so the result is four chars shorter than the input.
            return new String(shuffle, 4, shuffle.length - 4);
        }
    }
    
    @Override
    public final String toString() {
        final String string = decodeString("\u24ef\u0902\u24ce\u3bb7\u15c6", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern() + operand;
        stateA = (stateB + 125) % 128;
        if ((stateB + 125) % 128 % 2 != 0) {
            throw null;
        }
        return string;
    }
    
    @Override
    public final EvalResult evaluate(final EvalContext evalContext, final CallContext callContext) {
        // Negation goes by isTruthy, so an operand of any value type yields a boolean result.
        return new EvalResult(!this.operand.resolve(evalContext, callContext).isTruthy());
    }
}
