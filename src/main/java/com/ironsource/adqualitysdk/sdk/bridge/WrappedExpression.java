package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;

// Envuelve otra expresión y delega su evaluación en ella.
public final class WrappedExpression extends Expression {
    private Expression inner;

    private static int flipIndex = 1;
    private static int stateIndex = 0;
    private static long keySeed;
    private static int mixState;
    private static char keyChar = '\u845c';

    public WrappedExpression(Expression inner, IndexedText text) {
        super(text);
        this.inner = inner;
    }

    @Override
    public boolean equals(Object other) {
        flipIndex = (stateIndex + 41) % 128;
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if ( getClass() != other.getClass()) {
            return false;
        }

        WrappedExpression expr = (WrappedExpression) other;
        if (null != inner) {
            flipIndex = (stateIndex + 35) % 128;
            return inner.equals(expr.inner);
        }
        else if (null == expr.inner) {
            int a = flipIndex + 15;
            stateIndex = a % 128;
            return a % 2 == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = stateIndex;
        flipIndex = ((i + 45) % 128);
        if (null != inner) {
            return inner.hashCode();
        }
        else {
            flipIndex = (i + 5) % 128;
            return 0;
        }
    }

    @Override
    public String toString() {
        String stringResult = decodeChars((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 56513), "", -528226103 - ImageFormat.getBitsPerPixel(0), "", "\u0000\u0000\u0000\u0000").intern() + inner + decodeChars((char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 57918), "", 284216380 - TextUtils.lastIndexOf("", '0'), "", "\u0000\u0000\u0000\u0000").intern();
        int k = stateIndex + 37;
        flipIndex = k % 128;
        if (k % 2 == 0) {
            int unused = 95 / 0;
        }
        return stringResult;
    }

    @Override
    public EvalResult evaluate(EvalContext ctx, CallContext jsCtx) {
        stateIndex = (flipIndex + 31) % 128;
        EvalResult result = inner.resolve(ctx, jsCtx);
        int m = stateIndex + 103;
        flipIndex = m % 128;
        if (m % 2 == 0) {
            throw null;
        }
        return result;
    }
    private static String decodeChars(char prefix, String in, int l, String key, String refKey) {
        char[] data = in != null ? in.toCharArray() : null;
        char[] keyArray = key != null ? key.toCharArray() : null;
        char[] refArray = refKey != null ? refKey.toCharArray() : null;

        synchronized (CipherState.lock) {
            char[] dynKey = keyArray.clone();
            char[] dynRef = refArray.clone();

            dynKey[0] ^= prefix;
            dynRef[2] += (char) l;

            char[] out = new char[data.length];

            for (CipherState.position = 0; CipherState.position < data.length; CipherState.position++) {
                int prev1 = (CipherState.position + 2) % 4;
                int prev2 = (CipherState.position + 3) % 4;

                int base = (dynKey[CipherState.position % 4] * 32718) + dynRef[prev1];
                char x = (char) (base % 65535);
                CipherState.current = x;

                dynRef[prev2] = (char) (((dynKey[prev2] * 32718) + dynRef[prev1]) / 65535);
                dynKey[prev2] = x;

                out[CipherState.position] = (char) (x ^ data[CipherState.position] ^ keySeed ^ mixState ^ keyChar);
            }

            return new String(out);
        }
    }


}
