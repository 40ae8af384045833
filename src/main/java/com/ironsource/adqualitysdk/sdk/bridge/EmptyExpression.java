/*
 * Provides one shared placeholder expression with no source text, whose evaluation yields an
 * EvalResult holding null. The static initializer fills the decoder parameters first and then
 * builds the shared instance, so getInstance returns that same object on every call. toString
 * picks one of two argument sets by the parity of a static counter. Each set is built from
 * arithmetic on Android utility calls and passed to decodeString, which walks a lookup table under
 * a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;

public final class EmptyExpression extends Expression {
    private static byte[] byteTable;
    private static short[] shortTable;
    private static int offset;
    private static int seed;
    private static int base;
    private static EmptyExpression instance;
    private static int state;
    private static int index;

    static {
        // initTables must run before any decoding can happen, and the instance is created only
        // after it.
        state = 1;
        initTables();
        instance = new EmptyExpression();
        state = (index + 17) % 128;
    }

    public EmptyExpression() {
        // The base Expression gets an empty text at position -1.
        super(IndexedText.create("", -1));
    }

    static void initTables() {
        base = 1286082163;
        offset = 83;
        seed = 1110025926;
        byteTable = new byte[]{};
    }

    /**
     * The method is synchronized, and it returns the instance built once in the static block. The
     * counter update does not change that result.
     */
    public static synchronized EmptyExpression getInstance() {
        int i = index;
        EmptyExpression emptyExpression = instance;
        state = (i + 117) % 128;
        return emptyExpression;
    }

    @Override
    public final String toString() {
        int i = index + 119;
        state = i % 128;
        int parity = i % 2;
        // The sign of the elapsed CPU time (-1, 0 or 1) becomes the decoder's first argument. The
        // other branch uses one minus that sign instead.
        long elapsedCpuTime = Process.getElapsedCpuTime();
        return (parity == 0
                ? decodeString((short) (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), -1286082163 >> Color.green(1),
                (byte) (KeyEvent.keyCodeFromString("") + 11), 26 % TextUtils.indexOf("", '>', 0, 1),
                Color.blue(1) * -1110025816)
                : decodeString((short) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                Color.green(0) - 1286082163, (byte) (-71 - KeyEvent.keyCodeFromString("")),
                -85 - TextUtils.indexOf("", '0', 0, 0), -1110025816 - Color.blue(0))).intern();
    }

    @Override
    public final EvalResult evaluate(EvalContext evalContext, CallContext callContext) {
        // Each call returns a fresh EvalResult holding null. The counter written here does not
        // feed into the result.
        EvalResult evalResult = new EvalResult(null);
        index = (state + 27) % 128;
        return evalResult;
    }

    // Decodes a string from the lookup tables, each char relative to the previous one.
    private static String decodeString(short s, int i, byte b, int i2, int i3) {
        String stringBuilder;
        // Holding DeltaDecodeState.lock keeps other threads from interleaving their writes to the
        // shared position, key and char fields.
        synchronized (DeltaDecodeState.lock) {
            StringBuilder stringBuilder2 = new StringBuilder();
            int i5 = offset;
            int i6 = i5 + i2;
            // When offset + i2 is -1, the length is read from the table entry at base + i plus
            // offset, and i5 = 1 moves the start position up by one. Otherwise offset + i2 is
            // itself the length.
            if (i6 == -1) {
                i5 = 1;
            } else {
                i5 = 0;
            }
            if (i5 != 0) {
                if (byteTable != null) {
                    i6 = (byte) (byteTable[base + i] + offset);
                } else {
                    i6 = (short) (shortTable[base + i] + offset);
                }
            }
            // A length of zero or less yields an empty string. Otherwise the first char is i3 +
            // seed. Each later char is the previous char plus (table entry at pos + s) XOR b, with
            // pos moving down one step each time. For example, a previous char of 65 and a step of
            // 2 give 67.
            if (i6 > 0) {
                DeltaDecodeState.pos = (((i + i6) - 2) + base) + i5;
                DeltaDecodeState.key = b;
                DeltaDecodeState.ch = (char) (i3 + seed);
                stringBuilder2.append(DeltaDecodeState.ch);
                DeltaDecodeState.prev = DeltaDecodeState.ch;
                DeltaDecodeState.index = 1;
                while (DeltaDecodeState.index < i6) {
                    if (byteTable != null) {
                        DeltaDecodeState.ch = (char) (DeltaDecodeState.prev + ((byte) (byteTable[DeltaDecodeState.pos] + s) ^ DeltaDecodeState.key));
                        DeltaDecodeState.pos--;
                    } else {
                        DeltaDecodeState.ch = (char) (DeltaDecodeState.prev + ((short) (shortTable[DeltaDecodeState.pos] + s) ^ DeltaDecodeState.key));
                        DeltaDecodeState.pos--;
                    }
                    stringBuilder2.append(DeltaDecodeState.ch);
                    DeltaDecodeState.prev = DeltaDecodeState.ch;
                    DeltaDecodeState.index++;
                }
            }
            stringBuilder = stringBuilder2.toString();
        }
        return stringBuilder;
    }
}
