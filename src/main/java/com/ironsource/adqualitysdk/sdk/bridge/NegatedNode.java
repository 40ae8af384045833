/*
 * Wraps an expression like WrapperNode, but marks the evaluated result through setNegated(true)
 * and leaves the meaning of that flag to EvalResult. toString prefixes the wrapped text with a
 * literal, or returns a separate literal when nothing is wrapped. Literals come from decodeText, a
 * per-character xor run under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;

public final class NegatedNode
        extends WrapperNode {
    private static int stateIndex2 = 0;
    private static int stateCounter3 = 1;
    /**
     * Constant folded into every char by decodeText's xor.
     */
    private static long xorKey = 1431909905668425046L;

    public NegatedNode(Expression expression) {
        super(expression);
    }

    @Override
    public final String toString() {
        int i = stateCounter3 + 19;
        stateIndex2 = i % 128;
        if (i % 2 != 0) {
            this.getInner();
            throw null;
        }
        if (this.getInner() != null) {
            return new StringBuilder()
                    .append(decodeText("", Color.red(0) + 26107).intern())
                    .append(super.toString()).toString();
        }
        String s = decodeText("\uc524\u6cea\u9690\u38a8\u6240\u9405\u3e7b", 43481 - View.combineMeasuredStates(0, 0)).intern();
        stateIndex2 = (stateCounter3 + 11) % 128;
        return s;
    }

    @Override
    public final EvalResult evaluate(EvalContext context, CallContext callContext) {
        int i = stateIndex2 + 63;
        stateCounter3 = i % 128;
        int n = i % 2;
        // Evaluation is fully delegated to WrapperNode, so a missing inner expression still gives
        // a result wrapping null, and that result is flagged as well.
        EvalResult result = super.evaluate(context, callContext);
        result.setNegated(true);
        int i2 = stateCounter3 + 63;
        stateIndex2 = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Decodes an obfuscated literal by xoring each char with a position-based key.
    private static String decodeText(String name, int magic) {
        char[] array = name != null ? name.toCharArray() : null;
        // key and counter are static fields of PositionXorDecodeState, so the lock keeps
        // concurrent decodes from sharing them.
        synchronized (PositionXorDecodeState.lock) {
            PositionXorDecodeState.key = magic;
            char[] array2 = new char[array.length];
            PositionXorDecodeState.counter = 0;
            while (true) {
                int n = PositionXorDecodeState.counter;
                if (n >= array.length) {
                    return new String(array2);
                }
                array2[n] = (char) (int) (array[n] ^ PositionXorDecodeState.key * n ^ xorKey);
                PositionXorDecodeState.counter++;
            }
        }
    }
}
