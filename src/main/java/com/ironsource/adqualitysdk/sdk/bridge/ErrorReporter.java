/*
 * Passes an error raised through the bridge on to SdkErrorReporter, together with a key built from
 * the caller's tag, a string produced by decode and the hex hash of the message. Beyond the
 * message and the throwable, callers may add a JSONObject of extra data, a boolean flag or both.
 * reportError picks these out by position and type, and falls back to null data and a false flag.
 * The decode helper rebuilds a string from charTable under BitDecoder.lock, running in order a
 * bit-driven pass, a left rotation, an optional reversal and a subtraction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONObject;

public final class ErrorReporter extends BridgeFunction {
    private static int branchCounter = 1;
    /**
     * Source characters for decode, which copies params[1] of them starting at index params[0].
     */
    private static char[] charTable = new char[]{29};
    private static int branchState = 0;

    /**
     * Expects the message at position 0 and a Throwable at position 1. Position 2 may hold either
     * a JSONObject or a Boolean, and a Boolean at position 3 is read only after a JSONObject.
     */
    public static Object reportError(CallContext context, List<Object> args)
            throws UnsupportedEncodingException {
        String message = BridgeFunction.getArg(args, 0, String.class);
        // The message's hash is taken, so the message must be non-null. With tag T, a hash of 255
        // gives T, then the decoded string, then ff; a negative hash such as -1 gives eight
        // digits, ffffffff.
        String key = new StringBuilder().append(context.getTag()).append(decode("", new int[]{}, false).intern())
                .append(Integer.toHexString(message.hashCode())).toString();
        Throwable error = BridgeFunction.getArg(args, 1, Throwable.class);
        if (args.size() > 2) {
            branchCounter = (branchState + 73) % 128;
            boolean flag;
            JSONObject data;
            if (hasArg(args, 2, JSONObject.class)) {
                data = BridgeFunction.getArg(args, 2, JSONObject.class);
                if (args.size() > 3) {
                    int next = branchState + 103;
                    branchCounter = next % 128;
                    if (next % 2 == 0 ? hasArg(args, 2, Boolean.class) : hasArg(args, 3, Boolean.class)) {
                        flag = BridgeFunction.getArg(args, 3, Boolean.class).booleanValue();
                    } else {
                        flag = false;
                    }
                } else {
                    flag = false;
                }
            } else if (hasArg(args, 2, Boolean.class)) {
                int next = branchCounter + 61;
                branchState = next % 128;
                flag = next % 2 != 0 ? BridgeFunction.getArg(args, 5, Boolean.class) : BridgeFunction.getArg(args, 2, Boolean.class);
                branchState = (branchCounter + 25) % 128;
                data = null;
            } else {
                // Anything other than a JSONObject or a Boolean at position 2 is ignored.
                data = null;
                flag = false;
            }
            SdkErrorReporter.report(context.getTag(), message, key, error, data, flag);
        } else {
            // With only two arguments there is no extra data and the flag is off.
            SdkErrorReporter.report(context.getTag(), message, key, error, null, false);
        }
        return null;
    }

    // Decodes a string from the char table using a bit stream, rotation, reversal and shift
    private static String decode(String bits, int[] params, boolean reverse) throws UnsupportedEncodingException {
        // Each byte of bits drives one character of the bit pass, so bits needs at least params[1]
        // bytes. A null bits skips that pass.
        byte[] bitBytes = bits != null ? bits.getBytes("ISO-8859-1") : null;
        String decoded;
        // BitDecoder.index is a shared static counter, so the whole pass runs under its lock.
        synchronized (BitDecoder.lock) {
            // start plus length must fit inside charTable, or the arraycopy below throws.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            if (bitBytes != null) {
                char[] work = new char[length];
                BitDecoder.index = 0;
                char previous = '\0';
                while (BitDecoder.index < length) {
                    int position = BitDecoder.index;
                    if (bitBytes[position] == 1) {
                        // Each output doubles the input, adds the bit and subtracts the previous
                        // output. For example, input 5 with bit 1 after a previous output of 3
                        // gives 10 + 1 - 3 = 8, and that 8 becomes the next previous.
                        work[position] = (char) ((chars[position] << 1) + 1 - previous);
                    } else {
                        work[position] = (char) ((chars[position] << 1) - previous);
                    }
                    previous = work[position];
                    BitDecoder.index = position + 1;
                }
                chars = work;
            }
            if (rotation > 0) {
                char[] work = new char[length];
                System.arraycopy(chars, 0, work, 0, length);
                // Rotates left by rotation places: length 5 with rotation 2 turns abcde into
                // cdeab.
                int tail = length - rotation;
                System.arraycopy(work, 0, chars, tail, rotation);
                System.arraycopy(work, rotation, chars, 0, tail);
            }
            if (reverse) {
                char[] work = new char[length];
                BitDecoder.index = 0;
                while (BitDecoder.index < length) {
                    int position = BitDecoder.index;
                    work[position] = chars[length - position - 1];
                    BitDecoder.index = position + 1;
                }
                chars = work;
            }
            // Subtraction happens last and works on char values, so results below zero wrap modulo
            // 65536.
            if (shift > 0) {
                BitDecoder.index = 0;
                while (BitDecoder.index < length) {
                    int position = BitDecoder.index;
                    chars[position] -= params[2];
                    BitDecoder.index = position + 1;
                }
            }
            decoded = new String(chars);
        }
        return decoded;
    }
}
