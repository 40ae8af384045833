/*
 * Implements the addition node of an expression tree. evaluate resolves the left and right
 * operands against the same two contexts. It concatenates them as text when either value is a
 * String, and otherwise adds them numerically, choosing double, long or int from the operand
 * types. getLabel produces the node's label by running decodeWith over the static charTable, and
 * every call also updates the shared static counters stateC and stateD.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class AddOperator extends BinaryExpression {
    private static int stateC = 1;
    private static int stateD;
    private static int xorKey = 36;
    private static boolean useSecondKey = true;
    /**
     * Selects the input decodeWith reads. When true it reads the ISO-8859-1 bytes of its last
     * argument; otherwise it reads the chars of its first argument if useSecondKey is set, or else
     * the int array.
     */
    private static boolean useFirstSource = true;
    private static char[] charTable = {'O'};
    
    public AddOperator(final Expression a, final Expression b, final IndexedText c) {
        super(a, b, c);
    }
    
    // Decodes an obfuscated string constant from bytes, chars or ints, read in reverse.
    private static String decodeWith(final String s, final int[] array, final int n, final String s2) {
        try {
            final byte[] bytes = (s2 != null) ? s2.getBytes("ISO-8859-1") : null;
            final char[] chars = (s != null) ? s.toCharArray() : null;
            // The loop index and length are static fields of ReverseLookupDecodeState, so the lock
            // keeps concurrent decodes from sharing one counter.
            synchronized (ReverseLookupDecodeState.lock) {
                final char[] charTable = AddOperator.charTable;
                final int xorKey = AddOperator.xorKey;
                if (AddOperator.useFirstSource) {
                    final char[] array2 = new char[ReverseLookupDecodeState.length = bytes.length];
                    for (ReverseLookupDecodeState.index = 0; ReverseLookupDecodeState.index < ReverseLookupDecodeState.length; ++ReverseLookupDecodeState.index) {
                        // Indexing with length - 1 - index reads the input back to front. Each
                        // code is shifted by n, looked up in charTable, and then lowered by
                        // xorKey.
                        array2[ReverseLookupDecodeState.index] = (char)(charTable[bytes[ReverseLookupDecodeState.length - 1 - ReverseLookupDecodeState.index] + n] - xorKey);
                    }
                    return new String(array2);
                }
                if (AddOperator.useSecondKey) {
                    final char[] array3 = new char[ReverseLookupDecodeState.length = chars.length];
                    for (ReverseLookupDecodeState.index = 0; ReverseLookupDecodeState.index < ReverseLookupDecodeState.length; ++ReverseLookupDecodeState.index) {
                        array3[ReverseLookupDecodeState.index] = (char)(charTable[chars[ReverseLookupDecodeState.length - 1 - ReverseLookupDecodeState.index] - n] - xorKey);
                    }
                    return new String(array3);
                }
                final char[] array4 = new char[ReverseLookupDecodeState.length = array.length];
                for (ReverseLookupDecodeState.index = 0; ReverseLookupDecodeState.index < ReverseLookupDecodeState.length; ++ReverseLookupDecodeState.index) {
                    array4[ReverseLookupDecodeState.index] = (char)(charTable[array[ReverseLookupDecodeState.length - 1 - ReverseLookupDecodeState.index] - n] - xorKey);
                }
                return new String(array4);
            }
        }
        catch (final Throwable t) {
            // getBytes can throw the checked UnsupportedEncodingException, and rethrow lets it
            // propagate unwrapped even though the method declares no throws clause.
            throw rethrow(t);
        }
    }
    
    @Override
    public final EvalResult evaluate(final EvalContext evalContext, final CallContext callContext) {
        stateC = (stateD + 37) % 128;
        // Both sides are resolved, left first, before any type test, so resolution side effects
        // happen even when the result is a concatenation.
        final EvalResult resolve = this.getLeft().resolve(evalContext, callContext);
        final EvalResult resolve2 = this.getRight().resolve(evalContext, callContext);
        // A String on either side makes the result text, so "a" + 1 gives "a1".
        // StringBuilder.append renders a null value on the other side as "null".
        if (resolve.getValue() instanceof String || resolve2.getValue() instanceof String) {
            return new EvalResult(new StringBuilder().append(resolve.getValue()).append(resolve2.getValue()).toString());
        }
        final Number number = resolve.getNumber();
        final Number number2 = resolve2.getNumber();
        // Any Double operand makes the sum a double, so an Integer 1 plus 2.5 gives 3.5.
        if (number instanceof Double || number2 instanceof Double) {
            final EvalResult result = new EvalResult(number.doubleValue() + number2.doubleValue());
            stateD = (stateC + 71) % 128;
            return result;
        }
        if (!(number instanceof Long)) {
            final int n = stateD + 11;
            stateC = n % 128;
            if (n % 2 == 0) {
                final boolean b = number2 instanceof Long;
                throw null;
            }
            if (!(number2 instanceof Long)) {
                // Reached only when neither side is Long. intValue truncates other Number types
                // such as Float, and int addition wraps, so Integer.MAX_VALUE + 1 yields
                // Integer.MIN_VALUE.
                return new EvalResult(number.intValue() + number2.intValue());
            }
        }
        // Reached whenever either operand is a Long, so an Integer plus a Long is added as long.
        return new EvalResult(number.longValue() + number2.longValue());
    }
    
    @Override
    public final String getLabel() {
        stateD = (stateC + 55) % 128;
        // intern makes repeated calls hand back the same String instance.
        final String s = decodeWith(null, null, 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "\u0081").intern();
        stateC = (stateD + 35) % 128;
        if ((stateD + 35) % 128 % 2 == 0) {
            final int n = 52 / 0;
        }
        return s;
    }
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // The unchecked cast lets a checked throwable escape undeclared, and the RuntimeException
        // return type lets callers write throw rethrow(t).
        throw (T) t;
    }
}
