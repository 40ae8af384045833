/*
 * Runs a bridge FunctionTemplate over each element of a list: map collects the function's results,
 * filter keeps the elements whose result is truthy, and forEach runs map only for its side
 * effects. map and filter share one parameter layout, the list, the function, then either extra
 * arguments or a CallContext followed by extra arguments, and each element is passed as the first
 * argument ahead of those extras. A failure inside the iteration is caught and logged under the
 * call context's tag with a decoded message, and the input list is returned unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * <p><b>ListFunctions class:</b></p>
 *
 * Bridge functions that apply a function to the elements of a list.
 */
public final class ListFunctions extends BridgeFunction {

    /**
     * Maps a list by applying a function to each element.
     */
    public final Object map(final CallContext callContext, final List<Object> params) {

        // The list is read outside the try block, so a failure here reaches the caller instead of
        // being logged, and the catch path can return this list as the fallback.
        final List collection = getArg(params, 0, List.class);

        try {
            final FunctionTemplate fnTemplate = getArg(params, 1, FunctionTemplate.class);

            List<Object> variadicArgs = new ArrayList<>();

            CallContext fnContext;

            // Index 2 is either a CallContext to run the function in, with extras starting at
            // index 3, or the first extra argument, with the caller's context used; with only two
            // parameters there are no extras.
            if (params.size() > 2) {
                counter = (altCounter + 123) % 128;
                if (!hasArg(params, 2, CallContext.class)) {
                    variadicArgs = getArgsFrom(params, 2);
                    fnContext = callContext;
                } else {
                    fnContext = getArg(params, 2, CallContext.class);
                    if (params.size() > 3) {
                        altCounter = (counter + 71) % 128;
                        variadicArgs = getArgsFrom(params, 3);
                    }
                }

            } else {
                fnContext = callContext;
            }

            final List<Object> mapped = new ArrayList<>();

            for (int i = 0; i < collection.size(); i++) {
                altCounter = (counter + 109) % 128;
                // The element is inserted at index 0 and removed after the call, so one argument
                // list is reused for every element; map([1, 2], f, 10) calls f(1, 10) then f(2,
                // 10) and returns [f(1, 10), f(2, 10)].
                variadicArgs.add(0, collection.get(i));

                final Object mappedValue = fnTemplate.execute(
                        fnContext.getEvalContext(), fnContext, variadicArgs).getValue();
                mapped.add(mappedValue);

                variadicArgs.remove(0);
            }

            return mapped;

        } catch (Exception e) {
            // Any exception, including one thrown by the function, ends the loop; the partly built
            // result is dropped and the original list is returned after logging.
            final String tag = callContext.getTag();
            final float scrollFriction = ViewConfiguration.getScrollFriction();
            Logger.logError(tag, decryptString((char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), "", (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 496106036, "", "\0\0\0\0").intern(), e);
        }

        return collection;
    }

    /**
     * Applies a function to each element of a list, discarding the results.
     */
    public final Object forEach(final CallContext callContext, final List<Object> params) {
        counter = (altCounter + 59) % 128;
        if (counter % 2 == 0) {
            map(callContext, params);
            throw new NullPointerException();
        }
        // map's result is discarded and null is returned; since map catches its own failures, a
        // failing function is logged here rather than thrown.
        map(callContext, params);
        counter = (altCounter + 21) % 128;
        return null;
    }

    /**
     * Filters a list based on a predicate function.
     */
    public final Object filter(final CallContext callContext, final List<Object> params) {

        final List collection = getArg(params, 0, List.class);

        try {
            final FunctionTemplate testFn = getArg(params, 1, FunctionTemplate.class);
            List<Object> variadicArgs = new ArrayList<>();
            CallContext fnContext;


            if (params.size() > 2) {
                if (!hasArg(params, 2, CallContext.class)) {

                    variadicArgs = getArgsFrom(params, 2);
                    fnContext = callContext;

                } else {
                    fnContext = getArg(params, 2, CallContext.class);
                    if (params.size() > 3) {
                        counter = (altCounter + 61) % 128;
                        if (counter % 2 == 0) {
                            variadicArgs = getArgsFrom(params, 4);
                        } else {
                            variadicArgs = getArgsFrom(params, 3);
                        }

                    }
                }
            } else {
                fnContext = callContext;
            }

            final List<Object> filtered = new ArrayList<>();

            for (int i = 0; i < collection.size(); i++) {
                altCounter = (counter + 89) % 128;
                variadicArgs.add(0, collection.get(i));
                // The predicate's value is tested with isTruthy, so it need not be a boolean; the
                // kept item is the original element, not the function's result.
                if (testFn.execute(fnContext.getEvalContext(), fnContext, variadicArgs).isTruthy()) {
                    altCounter = (counter + 93) % 128;
                    filtered.add(collection.get(i));
                    altCounter = (counter + 97) % 128;
                }

                variadicArgs.remove(0);

            }

            return filtered;

        } catch (Exception e) {
            // As in map, a failure is logged and the unfiltered input list is returned.
            final String tag = callContext.getTag();
            final float scrollFriction = ViewConfiguration.getScrollFriction();
            Logger.logError(tag, decryptString((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 13243), "", ViewConfiguration.getMinimumFlingVelocity() >> 16, "", "\0\0\0\0").intern(), e);
        }


        return collection;
    }

    // Control-flow counters.
    private static int altCounter;
    private static int counter = 1;
    /**
     * xorKey, others and staticField are XORed into every output char of decryptString alongside
     * the derived state char.
     */
    private static int xorKey = 773297772;
    private static long others = 0;
    private static char staticField;

    /**
     * Decodes an obfuscated string.
     */
    private static String decryptString(final char seed, final String chars, final int number, final String inputChars, final String characters) {
        // Null inputs give null arrays; the two key arrays are cloned before the loop mutates
        // them.
        char[] inputCharsToCharArr = characters != null ? characters.toCharArray() : null;
        char[] charsToCharArr = inputChars != null ? inputChars.toCharArray() : null;
        char[] chars1 = chars != null ? chars.toCharArray() : null;

        // The lock serializes use of the static CipherState counter and lastChar fields, which are
        // shared across calls.
        synchronized (CipherState.lock) {
            final char[] charArray = charsToCharArr.clone();
            final char[] toCharArr = inputCharsToCharArr.clone();
            // The seed is XORed into the first state char and number is added to the third key
            // char before decoding starts.
            charArray[0] = (char) (seed ^ charArray[0]);
            toCharArr[2] = (char) (toCharArr[2] + (char) number);


            final int count = chars1.length;
            final char[] decryptString = new char[count];

            // Each position picks state slots by the counter modulo 4, derives one char, writes
            // updated values back into both arrays and XORs that char with the input char at the
            // same position, so the output is as long as the input.
            for (CipherState.counter = 0; CipherState.counter < count; CipherState.counter++) {
                final int index21 = (CipherState.counter + 2) % 4;
                final int index22 = (CipherState.counter + 3) % 4;
                final int index11 = CipherState.counter % 4;

                final int mult1 = 32718;
                final int value1 = charArray[index11] * mult1;
                final char value2 = toCharArr[index21];
                // The state char at index11 times 32718, plus the key char, is reduced modulo
                // 65535 to give the new char, while the slot at index22 times 32718 plus the same
                // key char, divided by 65535, becomes the next key value.
                final char chByte2 = (char) ((value1 + value2) % 65535);

                CipherState.lastChar = chByte2;

                final int mult2 = 32718;
                final int value3 = charArray[index22] * mult2;
                final int chByte1 = (value3 + value2) / 65535;

                toCharArr[index22] = (char) chByte1;
                charArray[index22] = chByte2;

                decryptString[CipherState.counter] = (char) (int) (chByte2 ^ chars1[CipherState.counter] ^ others ^ xorKey ^ staticField);
            }
            return new String(decryptString);
        }
    }
}
