package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

/**
 * Equality comparison node (==).
 * Compares left and right expressions using == operator for objects
 * or equals() for strings.
 */
public final class EqualityCheckNode extends ComparisonOperator {

    private static int indexState;
    private static int seedState = 1;
    private static char gridSize = '\u0001';
    private static char[] alphabet = {'\u003d'};

    public EqualityCheckNode(Expression left, Expression right, IndexedText indexedText) {
        super(left, right, indexedText);
    }

    @Override
    final boolean compareStrings(String str1, String str2) {
        int i = indexState + 19;
        seedState = i % 128;
        if (i % 2 == 0) {
            str1.equals(str2);
            throw null;
        }
        boolean equals = str1.equals(str2);
        seedState = (indexState + 115) % 128;
        if (seedState % 2 == 0) {
            int i2 = 4 / 0;
        }
        return equals;
    }

    @Override
    final boolean compareObjects(Object obj1, Object obj2) {
        int i = seedState + 5;
        indexState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        boolean z = false;
        if (obj1 == obj2) {
            seedState = (indexState + 55) % 128;
            if (seedState % 2 != 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    final boolean matchesResult(int i) {
        if (i == 0) {
            int i2 = indexState + 77;
            seedState = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    @Override
    public final String getLabel() {
        indexState = (seedState + 71) % 128;
        int alpha = 2 - Color.alpha(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        String intern = decodeGrid(alpha, "\u0099\u0099",
                (byte) (93 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))).intern();
        seedState = (indexState + 57) % 128;
        return intern;
    }

    // Decodes an obfuscated label string using a character grid.
    private static String decodeGrid(int length, String input, byte offset) {
        char[] chars = (char[]) (input != null ? input.toCharArray() : input);
        synchronized (DecodeState.lock) {
            char[] alpha = alphabet;
            char size = gridSize;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    DecodeState.charA = chars[DecodeState.index];
                    DecodeState.charB = chars[DecodeState.index + 1];
                    if (DecodeState.charA == DecodeState.charB) {
                        result[DecodeState.index] = (char) (DecodeState.charA - offset);
                        result[DecodeState.index + 1] = (char) (DecodeState.charB - offset);
                    } else {
                        DecodeState.rowA = DecodeState.charA / size;
                        DecodeState.colA = DecodeState.charA % size;
                        DecodeState.rowB = DecodeState.charB / size;
                        DecodeState.colB = DecodeState.charB % size;
                        if (DecodeState.colA == DecodeState.colB) {
                            DecodeState.rowA = (DecodeState.rowA + size - 1) % size;
                            DecodeState.rowB = (DecodeState.rowB + size - 1) % size;
                            int idxA = DecodeState.rowA * size + DecodeState.colA;
                            int idxB = DecodeState.rowB * size + DecodeState.colB;
                            result[DecodeState.index] = alpha[idxA];
                            result[DecodeState.index + 1] = alpha[idxB];
                        } else if (DecodeState.rowA == DecodeState.rowB) {
                            DecodeState.colA = (DecodeState.colA + size - 1) % size;
                            DecodeState.colB = (DecodeState.colB + size - 1) % size;
                            int idxA = DecodeState.rowA * size + DecodeState.colA;
                            int idxB = DecodeState.rowB * size + DecodeState.colB;
                            result[DecodeState.index] = alpha[idxA];
                            result[DecodeState.index + 1] = alpha[idxB];
                        } else {
                            int idxA = DecodeState.rowA * size + DecodeState.colB;
                            int idxB = DecodeState.rowB * size + DecodeState.colA;
                            result[DecodeState.index] = alpha[idxA];
                            result[DecodeState.index + 1] = alpha[idxB];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            return new String(result);
        }
    }
}
