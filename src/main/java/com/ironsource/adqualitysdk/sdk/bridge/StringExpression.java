package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.view.View;

public final class StringExpression extends ConstantExpression<String> {
    private static char keyChar = '\uee4c';
    private static long mixLong;
    private static int shiftB = 1;
    private static int stateA;
    private static int stateC;

    public StringExpression(String str, IndexedText indexedText) {
        super(KeyCodec.encode(str), indexedText);
    }

    @Override
    public final String toString() {
        String result = new StringBuilder()
                .append(decryptChars((char) (AndroidCharacter.getMirror('0') + 5387), "",
                        View.MeasureSpec.getMode(0) - 1725124140, "", "\u0000\u0000\u0000\u0000").intern())
                .append(super.toString())
                .append(decryptChars((char) (5435 - Color.argb(0, 0, 0, 0)), "", -1725124140 - View.resolveSize(0, 0),
                        "", "\u0000\u0000\u0000\u0000").intern()).toString();
        shiftB = (stateA + 81) % 128;
        return result;
    }

    // Stream cipher over the input chars, keyed by a rolling four-char state.
    private static String decryptChars(char c, String str, int i, String str2, String str3) {
        char[] keyChars = str3 != null ? str3.toCharArray() : null;
        char[] stateChars = str2 != null ? str2.toCharArray() : null;
        char[] input = str != null ? str.toCharArray() : null;
        synchronized (CipherState.lock) {
            char[] cArr = (char[]) stateChars.clone();
            char[] cArr2 = (char[]) keyChars.clone();
            cArr[0] = (char) (c ^ cArr[0]);
            cArr2[2] += (char) i;
            int length = input.length;
            char[] cArr3 = new char[length];
            CipherState.index = 0;
            while (true) {
                int current = CipherState.index;
                if (current >= length) {
                    return new String(cArr3);
                }
                int i2 = (current + 2) % 4;
                int i3 = (current + 3) % 4;
                int product = cArr[current % 4] * 32718;
                char keyPart = cArr2[i2];
                char mixed = (char) ((product + keyPart) % 65535);
                CipherState.last = mixed;
                cArr2[i3] = (char) ((cArr[i3] * 32718 + keyPart) / 65535);
                cArr[i3] = mixed;
                int pos = CipherState.index;
                cArr3[pos] = (char) (mixed ^ input[pos] ^ mixLong ^ stateC ^ keyChar);
                CipherState.index = pos + 1;
            }
        }
    }
}
