/*
 * Short-circuit OR node: evaluate resolves the left operand and returns it when it is truthy, and
 * otherwise resolves and returns the right one. The result is therefore an operand's value rather
 * than a forced boolean. getLabel supplies the operator text by passing a constant through
 * decodeString, which works on CharCipherState's shared fields while holding its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.view.ViewConfiguration;

public final class OrOperator extends BinaryExpression {
    private static int stateA;
    private static int shiftKey = 35;
    private static int stateB = 1;
    
    public OrOperator(final Expression a, final Expression b, final IndexedText c) {
        super(a, b, c);
    }
    
    // Decodes an obfuscated string constant: shift, rotate, then optionally reverse.
    private static String decodeString(final int n, final String string, final int n2, final int n3, final boolean b) {
        final char[] chars = (string != null) ? string.toCharArray() : null;
        synchronized (CharCipherState.lock) {
            char[] array = new char[n];
            for (CharCipherState.index = 0; CharCipherState.index < n; ++CharCipherState.index) {
                CharCipherState.current = chars[CharCipherState.index];
                // Char arithmetic wraps modulo 65536, and the net shift per char is n3 minus
                // shiftKey. Only the first n chars are read, so n must not exceed the input
                // length.
                array[CharCipherState.index] = (char)(CharCipherState.current + n3);
                array[CharCipherState.index] -= shiftKey;
            }
            if (n2 > 0) {
                CharCipherState.rotation = n2;
                final char[] copy = new char[n];
                System.arraycopy(array, 0, copy, 0, n);
                // Rotates left by n2: with n 5 and n2 2, abcde becomes cdeab. An n2 larger than n
                // gives a negative length, and arraycopy throws.
                System.arraycopy(copy, 0, array, n - CharCipherState.rotation, CharCipherState.rotation);
                System.arraycopy(copy, CharCipherState.rotation, array, 0, n - CharCipherState.rotation);
            }
            if (b) {
                final char[] reversed = new char[n];
                for (CharCipherState.index = 0; CharCipherState.index < n; ++CharCipherState.index) {
                    reversed[CharCipherState.index] = array[n - CharCipherState.index - 1];
                }
                array = reversed;
            }
            return new String(array);
        }
    }
    
    @Override
    public final EvalResult evaluate(final EvalContext evalContext, final CallContext callContext) {
        stateA = (stateB + 43) % 128;
        final EvalResult resolve = this.getLeft().resolve(evalContext, callContext);
        if (!resolve.isTruthy()) {
            // The right operand is resolved only when the left one is falsy, so its side effects
            // are skipped otherwise.
            return this.getRight().resolve(evalContext, callContext);
        }
        stateA = (stateB + 19) % 128;
        if ((stateB + 19) % 128 % 2 != 0) {
            final int n = 97 / 0;
        }
        return resolve;
    }
    
    @Override
    public final String getLabel() {
        stateB = (stateA + 105) % 128;
        final float length = PointF.length(0.0f, 0.0f);
        // PointF.length(0, 0) is 0, so its sign is 0 and the length argument is 2, matching the
        // two-char input.
        final String intern = decodeString((length > 0.0f ? 1 : ((length == 0.0f) ? 0 : -1)) + 2, "\0\0", 2 - (ViewConfiguration.getJumpTapTimeout() >> 16), 159 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), true).intern();
        stateA = (stateB + 117) % 128;
        return intern;
    }
}
