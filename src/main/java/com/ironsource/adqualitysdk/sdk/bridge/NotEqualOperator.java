/*
 * The not-equal comparison operator. compareStrings tests its strings with String.equals,
 * compareObjects tests by reference identity, and each returns true only when its two arguments
 * differ. matchesResult accepts any nonzero comparison result. getLabel XOR-decodes a slice of the
 * static charTable, taking the XOR char, start and length from Android framework calls. Every
 * method updates the shared static counters stateA and stateB.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class NotEqualOperator extends ComparisonOperator {
    private static int stateA = 1;
    private static int stateB;
    private static char[] charTable = {'!', '\ue06b'};
    private static long keyMultiplier = 639859487383674966L;
    
    public NotEqualOperator(final Expression operator, final Expression expression, final IndexedText indexedText) {
        super(operator, expression, indexedText);
    }
    
    // Decodes an obfuscated string constant.
    private static String decodeChars(final char c, final int n, final int n2) {
        synchronized (SliceXorDecodeState.lock) {
            final char[] array = new char[n2];
            for (SliceXorDecodeState.index = 0; SliceXorDecodeState.index < n2; ++SliceXorDecodeState.index) {
                // Each output char is charTable[n + i] XOR (i * keyMultiplier) XOR c, narrowed to
                // 16 bits. The table has two entries, so n + n2 must not exceed 2.
                array[SliceXorDecodeState.index] = (char)(NotEqualOperator.charTable[n + SliceXorDecodeState.index] ^ SliceXorDecodeState.index * NotEqualOperator.keyMultiplier ^ c);
            }
            return new String(array);
        }
    }
    
    @Override
    final boolean compareStrings(final String s, final String s2) {
        // A null first argument throws NullPointerException, while a null second argument makes
        // equals false and the method returns true.
        if (!s.equals(s2)) {
            stateB = (stateA + 5) % 128;
            final boolean b = !false;
            stateB = (stateA + 113) % 128;
            return b;
        }
        return false;
    }
    
    @Override
    final boolean compareObjects(final Object o, final Object o2) {
        // Identity comparison, so two distinct boxed instances holding equal values, such as two
        // new Integer(1000) objects, count as not equal.
        if (o != o2) {
            stateA = (stateB + 93) % 128;
            final boolean b = !false;
            stateA = (stateB + 45) % 128;
            return b;
        }
        return false;
    }
    
    @Override
    final boolean matchesResult(final int n) {
        stateA = (stateB + 67) % 128;
        // Any nonzero value matches, so both -3 and 5 return true, and only 0 returns false.
        if (n != 0) {
            stateA = (stateB + 97) % 128;
            return true;
        }
        return false;
    }
    
    @Override
    public final String getLabel() {
        stateA = (stateB + 23) % 128;
        char c;
        int n;
        int n2;
        if ((stateB + 23) % 128 % 2 == 0) {
            c = (char)KeyEvent.keyCodeFromString("");
            n = Color.alpha(0);
            final float scrollFriction = ViewConfiguration.getScrollFriction();
            n2 = 5 >> (scrollFriction > 0.0f ? 1 : ((scrollFriction == 0.0f) ? 0 : -1));
        }
        else {
            c = (char)KeyEvent.keyCodeFromString("");
            n = Color.alpha(0);
            final float scrollFriction = ViewConfiguration.getScrollFriction();
            n2 = 3 - (scrollFriction > 0.0f ? 1 : ((scrollFriction == 0.0f) ? 0 : -1));
        }
        // intern returns one shared instance for equal labels.
        final String s = decodeChars(c, n, n2).intern();
        stateB = (stateA + 53) % 128;
        if ((stateA + 53) % 128 % 2 != 0) {
            final int n3 = 79 / 0;
        }
        return s;
    }
}
