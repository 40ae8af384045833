/*
 * The subtraction node. compute returns the left number minus the right one, using double when
 * either is a Double, long when either is a Long, and int otherwise. getLabel XOR-decodes the
 * node's label from the single-entry keyChars table, using the same slice scheme that
 * NotEqualOperator applies to its own table. The static counters opIndex and opState change on
 * every call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;

public final class SubtractOperator extends ArithmeticNode {
    private static int opIndex;
    private static int opState = 1;
    private static char[] keyChars = {'\u4965'};
    private static long keyMultiplier = -206226462184907149L;
    
    public SubtractOperator(final Expression a, final Expression b, final IndexedText c) {
        super(a, b, c);
    }
    
    @Override
    public final String getLabel() {
        final int n = opIndex + 123;
        opState = n % 128;
        final String s = decodeChars((char)((n % 2 == 0) ? (32695 / TextUtils.getOffsetAfter("", 0)) : (TextUtils.getOffsetAfter("", 0) + 18760)), Color.green(0), -(byte)KeyEvent.getModifierMetaStateMask()).intern();
        final int n2 = opIndex + 25;
        opState = n2 % 128;
        if (n2 % 2 == 0) {
            final int n3 = 63 / 0;
        }
        return s;
    }
    
    @Override
    public final Number compute(final Number number, final Number number2) {
        final int n = opState + 3;
        int n2 = n % 128;
        opIndex = n2;
        if (n % 2 != 0) {
            final boolean b = number instanceof Double;
            throw null;
        }
        // A Double on either side sends the result to the double path, so an Integer 5 minus 2.5
        // gives 2.5.
        if (!(number instanceof Double) && !(number2 instanceof Double)) {
            if (!(number instanceof Long)) {
                n2 += 73;
                opState = n2 % 128;
                if (n2 % 2 == 0) {
                    final boolean b2 = number2 instanceof Long;
                    throw null;
                }
                if (!(number2 instanceof Long)) {
                    // Short, Byte or Float inputs also land here through intValue. int subtraction
                    // wraps, so Integer.MIN_VALUE - 1 yields Integer.MAX_VALUE.
                    return number.intValue() - number2.intValue();
                }
            }
            // Reached when either operand is a Long, so mixed Integer and Long inputs are
            // subtracted as long.
            return number.longValue() - number2.longValue();
        }
        return number.doubleValue() - number2.doubleValue();
    }
    
    // Decodes an obfuscated string constant.
    private static String decodeChars(final char c, final int n, final int n2) {
        synchronized (SliceXorDecodeState.lock) {
            final char[] array = new char[n2];
            for (SliceXorDecodeState.index = 0; SliceXorDecodeState.index < n2; ++SliceXorDecodeState.index) {
                // keyChars holds one entry, so n must be 0 and n2 at most 1. Otherwise the lookup
                // would index past the table.
                array[SliceXorDecodeState.index] = (char)(keyChars[n + SliceXorDecodeState.index] ^ SliceXorDecodeState.index * keyMultiplier ^ c);
            }
            return new String(array);
        }
    }
}
