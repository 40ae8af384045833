package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;

public final class IndexedText {
    private static char gridSize = '\u0001';
    private static char[] grid = {':'};
    private String text;
    private int index;

    private IndexedText(String text, int index) {
        this.text = text;
        this.index = index;
    }

    public static IndexedText create(String text, int index) {
        return ConfigManager.getInstance().isEnabled() ? new IndexedText(text, index) : null;
    }

    @Override
    public final String toString() {
        return this.text + decode(Color.blue(0) + 1, "", (byte) (TextUtils.getOffsetAfter("", 0) + 8)).intern() + this.index;
    }

    public final int getIndex() {
        return this.index;
    }

    // Decodes char pairs through a square grid; an odd trailing char is only shifted.
    private static String decode(int length, String input, byte shift) {
        char[] chars = input != null ? input.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] TABLE2 = grid;
            char TABLE2_LENGTH = gridSize;
            char[] result = new char[length];
            if (length % 2 != 0) {
                result[--length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                for (DecodeState.pos = 0; DecodeState.pos < length; DecodeState.pos += 2) {
                    DecodeState.charA = chars[DecodeState.pos];
                    DecodeState.charB = chars[DecodeState.pos + 1];
                    if (DecodeState.charA == DecodeState.charB) {
                        result[DecodeState.pos] = (char) (DecodeState.charA - shift);
                        result[DecodeState.pos + 1] = (char) (DecodeState.charB - shift);
                        continue;
                    }
                    DecodeState.rowA = DecodeState.charA / TABLE2_LENGTH;
                    DecodeState.colA = DecodeState.charA % TABLE2_LENGTH;
                    DecodeState.rowB = DecodeState.charB / TABLE2_LENGTH;
                    DecodeState.colB = DecodeState.charB % TABLE2_LENGTH;
                    if (DecodeState.colA == DecodeState.colB) {
                        DecodeState.rowA = (DecodeState.rowA + TABLE2_LENGTH - 1) % TABLE2_LENGTH;
                        DecodeState.rowB = (DecodeState.rowB + TABLE2_LENGTH - 1) % TABLE2_LENGTH;
                        result[DecodeState.pos] = TABLE2[DecodeState.rowA * TABLE2_LENGTH + DecodeState.colA];
                        result[DecodeState.pos + 1] = TABLE2[DecodeState.rowB * TABLE2_LENGTH + DecodeState.colB];
                    } else if (DecodeState.rowA == DecodeState.rowB) {
                        DecodeState.colA = (DecodeState.colA + TABLE2_LENGTH - 1) % TABLE2_LENGTH;
                        DecodeState.colB = (DecodeState.colB + TABLE2_LENGTH - 1) % TABLE2_LENGTH;
                        result[DecodeState.pos] = TABLE2[DecodeState.rowA * TABLE2_LENGTH + DecodeState.colA];
                        result[DecodeState.pos + 1] = TABLE2[DecodeState.rowB * TABLE2_LENGTH + DecodeState.colB];
                    } else {
                        result[DecodeState.pos] = TABLE2[DecodeState.rowA * TABLE2_LENGTH + DecodeState.colB];
                        result[DecodeState.pos + 1] = TABLE2[DecodeState.rowB * TABLE2_LENGTH + DecodeState.colA];
                    }
                }
            }
            return new String(result);
        }
    }
}
