package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class IsNonPositiveOperator extends ComparisonNode {
    private static char cipherStep = '\u0002';
    private static int stateMarker = 1;
    private static int stateIndex;
    private static char[] cipherTable = {'<', '=', '>', '?'};
    
    public IsNonPositiveOperator(final Expression a, final Expression b, final IndexedText c) {
        super(a, b, c);
    }
    
    // Decodes an obfuscated string constant using a pair table.
    private static String decodeTable(final int n, final String string, final byte b) {
        final char[] chars = (string != null) ? string.toCharArray() : null;
        synchronized (DecodeState.lock) {
            final char[] cipherTable = IsNonPositiveOperator.cipherTable;
            final char cipherStep = IsNonPositiveOperator.cipherStep;
            final char[] array = new char[n];
            int n2 = n;
            if (n2 % 2 != 0) {
                --n2;
                array[n2] = (char)(chars[n2] - b);
            }
            if (n2 > 1) {
                for (DecodeState.index = 0; DecodeState.index < n2; DecodeState.index += 2) {
                    DecodeState.charA = chars[DecodeState.index];
                    DecodeState.charB = chars[DecodeState.index + 1];
                    if (DecodeState.charA == DecodeState.charB) {
                        array[DecodeState.index] = (char)(DecodeState.charA - b);
                        array[DecodeState.index + 1] = (char)(DecodeState.charB - b);
                    }
                    else {
                        DecodeState.quotientA = DecodeState.charA / cipherStep;
                        DecodeState.remainderA = DecodeState.charA % cipherStep;
                        DecodeState.quotientB = DecodeState.charB / cipherStep;
                        DecodeState.remainderB = DecodeState.charB % cipherStep;
                        if (DecodeState.remainderA == DecodeState.remainderB) {
                            DecodeState.quotientA = (DecodeState.quotientA + cipherStep - 1) % cipherStep;
                            DecodeState.quotientB = (DecodeState.quotientB + cipherStep - 1) % cipherStep;
                            array[DecodeState.index] = cipherTable[DecodeState.quotientA * cipherStep + DecodeState.remainderA];
                            array[DecodeState.index + 1] = cipherTable[DecodeState.quotientB * cipherStep + DecodeState.remainderB];
                        }
                        else if (DecodeState.quotientA == DecodeState.quotientB) {
                            DecodeState.remainderA = (DecodeState.remainderA + cipherStep - 1) % cipherStep;
                            DecodeState.remainderB = (DecodeState.remainderB + cipherStep - 1) % cipherStep;
                            array[DecodeState.index] = cipherTable[DecodeState.quotientA * cipherStep + DecodeState.remainderA];
                            array[DecodeState.index + 1] = cipherTable[DecodeState.quotientB * cipherStep + DecodeState.remainderB];
                        }
                        else {
                            array[DecodeState.index] = cipherTable[DecodeState.quotientA * cipherStep + DecodeState.remainderB];
                            array[DecodeState.index + 1] = cipherTable[DecodeState.quotientB * cipherStep + DecodeState.remainderA];
                        }
                    }
                }
            }
            return new String(array);
        }
    }
    
    @Override
    public final String getLabel() {
        final int n0 = stateIndex + 73;
        stateMarker = n0 % 128;
        int n;
        int capsMode;
        if (n0 % 2 == 0) {
            n = 4 / TextUtils.indexOf("", "", 1, 0);
            capsMode = TextUtils.getCapsMode("", 1, 1);
        }
        else {
            n = TextUtils.indexOf("", "", 0, 0) + 2;
            capsMode = TextUtils.getCapsMode("", 0, 0);
        }
        final String s = decodeTable(n, "\u0001\0", (byte)capsMode).intern();
        final int n2 = stateMarker + 3;
        stateIndex = n2 % 128;
        if (n2 % 2 != 0) {
            throw null;
        }
        return s;
    }
    
    @Override
    final boolean matchesResult(final int n) {
        if (n <= 0) {
            final int n2 = stateIndex + 47;
            stateMarker = n2 % 128;
            if (n2 % 2 == 0) {
                throw null;
            }
            return true;
        }
        final int n3 = stateMarker + 103;
        stateIndex = n3 % 128;
        if (n3 % 2 != 0) {
            throw null;
        }
        return false;
    }
}
