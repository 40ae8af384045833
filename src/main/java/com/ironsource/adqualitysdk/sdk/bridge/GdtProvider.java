/*
 * Supplies the NameProvider values tied to the GDTAdSdk class. getLabel and getTag return strings
 * rebuilt by decodeString from the static charTable. getCredentials pairs two such strings in a
 * LoadConfig.LoadKey, getBuilder hands one to a new AdSdkBridge, and getSdkClass returns the
 * GDTAdSdk class literal. Each accessor also rewrites the shared static counters branchSeed and
 * branchState modulo 128, which keeps them within 0..127. decodeString does its work while holding
 * ShiftCipherState.lock, because its loop index lives in that shared static state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtProvider implements NameProvider {
    // Counters that drive the opaque branches in the accessors below.
    private static int branchSeed = 1;
    private static int branchState;
    private static char[] charTable = {};

    @Override
    public final String getLabel() {
        // Starting from branchSeed = 1, this sets branchState to (1 + 59) % 128 = 60; the decoded
        // label does not depend on either counter.
        branchState = (branchSeed + 59) % 128;
        // intern() returns the pooled canonical instance, so repeated calls that decode the same
        // text hand back the same String object.
        String label = decodeString("", new int[]{}, false).intern();
        branchState = (branchSeed + 15) % 128;
        return label;
    }

    @Override
    public final String getTag() {
        branchSeed = (branchState + 9) % 128;
        String tag = decodeString("", new int[]{}, false).intern();
        branchState = (branchSeed + 1) % 128;
        return tag;
    }

    @Override
    public final LoadConfig.LoadKey getCredentials() {
        // The first string is decoded with reverse set and the second without, so only the first
        // passes through the reversal step of decodeString.
        LoadConfig.LoadKey credentials = new LoadConfig.LoadKey(decodeString("", new int[]{}, true).intern(), decodeString("", new int[]{}, false).intern());
        int step = branchSeed + 11;
        branchState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return credentials;
    }

    @Override
    public final BridgeBase getBuilder() {
        BridgeBase builder = new AdSdkBridge(decodeString("", new int[]{}, false).intern());
        branchState = (branchSeed + 71) % 128;
        return builder;
    }

    @Override
    public final Class getSdkClass() {
        // branchSeed is read once, so both writes to branchState derive from the same value and
        // the second write replaces the first.
        int seed = branchSeed;
        branchState = (seed + 91) % 128;
        Class<GDTAdSdk> sdkClass = GDTAdSdk.class;
        branchState = (seed + 31) % 128;
        return sdkClass;
    }

    // Decodes an obfuscated string: unpacks bits, rotates, optionally reverses and shifts characters.
    private static String decodeString(String data, int[] params, boolean reverse) {
        try {
            byte[] bits = (byte[]) (data != null ? data.getBytes("") : data);
            String decoded;
            synchronized (ShiftCipherState.lock) {
                // params must hold at least four entries: the start offset in charTable, the
                // length, the per-character delta and the rotation count.
                int start = params[0];
                int length = params[1];
                int delta = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                // Copies length chars beginning at start, so start + length must not exceed
                // charTable.length, or arraycopy throws.
                System.arraycopy(table, start, chars, 0, length);
                // With bit data, each char becomes twice the table char plus its bit minus the
                // previous result; for chars 3, 5 and bits 1, 0 this gives 6 + 1 - 0 = 7, then 10
                // + 0 - 7 = 3. bits needs at least length entries.
                if (bits != null) {
                    char[] unpacked = new char[length];
                    ShiftCipherState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = ShiftCipherState.index;
                        if (index >= length) {
                            break;
                        }
                        if (bits[index] == 1) {
                            unpacked[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            unpacked[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = unpacked[index];
                        index++;
                        ShiftCipherState.index = index;
                    }
                    chars = unpacked;
                }
                // Rotates left by rotation places: for abcde with rotation 2, cde moves to the
                // front and ab to the end, giving cdeab. rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipherState.index = 0;
                    while (true) {
                        int index = ShiftCipherState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        ShiftCipherState.index = index;
                    }
                    chars = reversed;
                }
                // Subtracts the delta from every char; the compound assignment narrows back to
                // char, so results wrap modulo 65536.
                if (delta > 0) {
                    ShiftCipherState.index = 0;
                    while (true) {
                        int index = ShiftCipherState.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        ShiftCipherState.index = index;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets even a checked Throwable be thrown without a throws clause. The
     * RuntimeException return type exists only so that callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
