package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Division operation node (/).
 * Preserves floating-point semantics when either operand is a Double,
 * otherwise uses long or integer division.
 */
public final class DivideNode extends ArithmeticNode {
    private static char[] alphabet;

    static {
        alphabet = new char[]{'\u0017'};
    }

    private static int seedState;
    private static int indexState = 1;

    public DivideNode(Expression left, Expression right, IndexedText indexedText) {
        super(left, right, indexedText);
    }

    @Override
    public final String getLabel() {
        seedState = (indexState + 121) % 128;
        String intern = decodeShuffled("\u0001", new int[]{0, 1, 0, 0}, true)
                .intern();
        seedState = (indexState + 5) % 128;
        return intern;
    }

    @Override
    public final Number compute(Number num1, Number num2) {
        seedState = (indexState + 27) % 128;
        if (!(num1 instanceof Double)) {
            int i = indexState + 63;
            seedState = i % 128;
            if (i % 2 != 0) {
                boolean z = num2 instanceof Double;
                throw null;
            } else if (num2 instanceof Double) {
                return Double.valueOf(num1.doubleValue() / num2.doubleValue());
            }
            if ((num1 instanceof Long) || (num2 instanceof Long)) {
                return Long.valueOf(num1.longValue() / num2.longValue());
            }
            return Integer.valueOf(num1.intValue() / num2.intValue());
        }
        return Double.valueOf(num1.doubleValue() / num2.doubleValue());
    }

    // Decodes an obfuscated label string from its bit pattern.
    private static String decodeShuffled(String str, int[] params, boolean reverse) {
        try {
            byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
            synchronized (BitDeltaDecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int mask = params[2];
                int shift = params[3];
                char[] alpha = alphabet;
                char[] result = new char[length];
                System.arraycopy(alpha, offset, result, 0, length);
                if (bytes != null) {
                    char[] temp = new char[length];
                    char prev = 0;
                    for (BitDeltaDecodeState.index = 0; BitDeltaDecodeState.index < length; BitDeltaDecodeState.index++) {
                        if (bytes[BitDeltaDecodeState.index] == 1) {
                            temp[BitDeltaDecodeState.index] = (char) ((result[BitDeltaDecodeState.index] << 1) + 1 - prev);
                        } else {
                            temp[BitDeltaDecodeState.index] = (char) ((result[BitDeltaDecodeState.index] << 1) - prev);
                        }
                        prev = temp[BitDeltaDecodeState.index];
                    }
                    result = temp;
                }
                if (shift > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(result, 0, temp, 0, length);
                    System.arraycopy(temp, 0, result, length - shift, shift);
                    System.arraycopy(temp, shift, result, 0, length - shift);
                }
                if (reverse) {
                    char[] temp = new char[length];
                    for (BitDeltaDecodeState.index = 0; BitDeltaDecodeState.index < length; BitDeltaDecodeState.index++) {
                        temp[BitDeltaDecodeState.index] = result[length - BitDeltaDecodeState.index - 1];
                    }
                    result = temp;
                }
                if (mask > 0) {
                    for (BitDeltaDecodeState.index = 0; BitDeltaDecodeState.index < length; BitDeltaDecodeState.index++) {
                        result[BitDeltaDecodeState.index] -= params[2];
                    }
                }
                return new String(result);
            }
        } catch (
                Throwable th)

        {
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
