package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;
import android.view.ViewConfiguration;

public final class MultiplyNode extends ArithmeticNode {
    private static int seedState = 1;
    private static int indexState;
    private static int offset = 88;

    public MultiplyNode(Expression left, Expression right, IndexedText indexedText) {
        super(left, right, indexedText);
    }

    @Override
    public final String getLabel() {
        seedState = (indexState + 123) % 128;
        int width = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        String intern = decodeShift(width, "\u0000", zoomControlsTimeout < 0 ?
                        -1 : zoomControlsTimeout == 0 ? 0 : 1,
                Gravity.getAbsoluteGravity(0, 0) + 130, false).intern();
        indexState = (seedState + 7) % 128;
        return intern;
    }

    @Override
    public final Number compute(Number num1, Number num2) {
        int i = seedState;
        indexState = (i + 125) % 128;
        if (!(num1 instanceof Double)) {
            i += 7;
            indexState = i % 128;
            if (!(num2 instanceof Double)) {
                if ((num1 instanceof Long) || (num2 instanceof Long)) {
                    return num1.longValue() * num2.longValue();
                }
                Integer product = num1.intValue() * num2.intValue();
                seedState = (indexState + 53) % 128;
                return product;
            }
        }
        Double product = num1.doubleValue() * num2.doubleValue();
        seedState = (indexState + 73) % 128;
        return product;
    }

    // Decodes an obfuscated label string by shifting, rotating and optionally reversing it.
    private static String decodeShift(int length, String text, int shift, int direction, boolean reverse) {
        char[] chars;
        if (text != null) {
            chars = text.toCharArray();
        } else {
            chars = null;
        }
        synchronized (CharCipherState.lock) {
            char[] result = new char[length];
            CharCipherState.index = 0;
            while (CharCipherState.index < length) {
                CharCipherState.current = chars[CharCipherState.index];
                result[CharCipherState.index] = (char) (CharCipherState.current + direction);
                result[CharCipherState.index] = (char) (result[CharCipherState.index] - offset);
                CharCipherState.index++;
            }
            if (shift > 0) {
                CharCipherState.shift = shift;
                char[] temp = new char[length];
                System.arraycopy(result, 0, temp, 0, length);
                System.arraycopy(temp, 0, result, length - CharCipherState.shift, CharCipherState.shift);
                System.arraycopy(temp, CharCipherState.shift, result, 0, length - CharCipherState.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (CharCipherState.index = 0; CharCipherState.index < length; CharCipherState.index++) {
                    reversed[CharCipherState.index] = result[length - CharCipherState.index - 1];
                }
                result = reversed;
            }
            return new String(result);
        }
    }
}
