/*
 * Resolves an identifier at evaluation time. It first asks the EvalContext for a variable of that
 * name, and only if that lookup throws does it ask the CallContext for a registered function. The
 * constructor normalizes the name once through KeyCodec, and equality, hashing and toString all
 * use the normalized form. A name that matches neither is logged and evaluates to a null value
 * instead of propagating the error.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Nombre que se resuelve en el contexto o, si falla, como función registrada.
public final class NameExpression extends Expression {
    private String name;

    private static int flipIndex = 0;
    private static int stateIndex = 1;


    private static char[] charTable = {};
    public NameExpression(String inputName, IndexedText text) {
        super(text);
        this.name = KeyCodec.normalize(inputName);
    }

    @Override
    public boolean equals(Object other) {
        int i = stateIndex + 105;
        int i1 = i % 128;
        flipIndex = i1;
        if (i % 2 != 0) {
            throw null;
        }
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        i1 += 11;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        if ( getClass() != other.getClass()) {
            return false;
        }
        NameExpression expr = (NameExpression) other;

        // Only the normalized name matters; the IndexedText passed to the constructor plays no
        // part in equality.
        return name.equals(expr.name);
    }

    @Override
    public int hashCode() {
        int i = stateIndex;
        flipIndex = (i + 121) % 128;
        if (name != null) {
            return name.hashCode();
        }
        i += 125;
        flipIndex = i % 128;
        if (i % 2 != 0) {
            int unused = 46 / 0;
        }
        return 0;
    }

    @Override
    public String toString() {
        flipIndex = (stateIndex + 51) % 128;
        String returnName = getName();
        int i = stateIndex + 111;
        flipIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return returnName;
    }

    @Override
    public EvalResult evaluate(EvalContext ctx, CallContext jsCtx) {
        try {
            // A variable that exists with a null value returns here; the function lookup runs only
            // when getVariable throws.
            Object value = ctx.getVariable(getName());
            return new EvalResult(value);
        }
        catch (Exception exception) {
            FunctionTemplate fn = jsCtx.findFunction(getName());
            if (null != fn) {
                EvalResult evalResult = new EvalResult(fn);
                stateIndex = (flipIndex + 77) % 128;
                return evalResult;
            }

            Logger.logError(jsCtx.getTag(), new StringBuilder()
                    .append(transformChars("", new int[]{}, false).intern())
                    .append(this)
                    .append(describe()).toString(), exception);
            // The lookup exception has already been logged; callers receive an EvalResult holding
            // null.
            return new EvalResult(null);
        }
    }
    public String getName() {
        int n = stateIndex;
        String returnName = name;
        flipIndex = (n + 95) % 128;
        return returnName;
    }

    /**
     * Builds a string from a slice of charTable described by params: offset, length, shift and
     * rotation, in that order. The steps run in a fixed order: an optional bit-delta expansion
     * driven by the bytes of input, a left rotation, an optional reversal, and then subtraction of
     * shift from every char. A slice past the end of the table or a params array shorter than four
     * throws, and any throwable is rethrown unchanged.
     */
    private static String transformChars(String input, int[] params, boolean shouldReverse) {
        try {
            byte[] keyBytes = input != null ? input.getBytes("ISO-8859-1") : null;

            synchronized (BitDeltaDecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];

                char[] buffer = new char[length];
                System.arraycopy(charTable, offset, buffer, 0, length);

                if (keyBytes != null) {
                    char[] tempBuffer = new char[length];
                    char prev = 0;
                    for (BitDeltaDecodeState.position = 0; BitDeltaDecodeState.position < length; BitDeltaDecodeState.position++) {
                        // Each char is doubled, gains 1 when its key byte is 1, and loses the
                        // previous output char; for example, 5 with bit 1 after a previous 3 gives
                        // (5<<1)+1-3 = 8.
                        if (keyBytes[BitDeltaDecodeState.position] == 1) {
                            tempBuffer[BitDeltaDecodeState.position] = (char) ((buffer[BitDeltaDecodeState.position] << 1) + 1 - prev);
                        } else {
                            tempBuffer[BitDeltaDecodeState.position] = (char) ((buffer[BitDeltaDecodeState.position] << 1) - prev);
                        }
                        prev = tempBuffer[BitDeltaDecodeState.position];
                    }
                    buffer = tempBuffer;
                }

                // Rotates left by rotation; with length 4 and rotation 1, abcd becomes bcda.
                if (rotation > 0) {
                    char[] rotated = new char[length];
                    System.arraycopy(buffer, 0, rotated, 0, length);
                    System.arraycopy(rotated, 0, buffer, length - rotation, rotation);
                    System.arraycopy(rotated, rotation, buffer, 0, length - rotation);
                }

                if (shouldReverse) {
                    char[] reversed = new char[length];
                    for (BitDeltaDecodeState.position = 0; BitDeltaDecodeState.position < length; BitDeltaDecodeState.position++) {
                        reversed[BitDeltaDecodeState.position] = buffer[length - BitDeltaDecodeState.position - 1];
                    }
                    buffer = reversed;
                }

                if (shift > 0) {
                    for (BitDeltaDecodeState.position = 0; BitDeltaDecodeState.position < length; BitDeltaDecodeState.position++) {
                        buffer[BitDeltaDecodeState.position] -= params[2];
                    }
                }

                return new String(buffer);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Generic erasure makes the cast unchecked, so a checked throwable such as
     * UnsupportedEncodingException can leave transformChars without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

}
