/*
 * Implements NameProvider for the InMobiSdk class. Each string is rebuilt by decode from a slice
 * of charTable, described by an int array of start, length, shift and rotation. decode runs its
 * undo stages in a fixed order: bit merge, left rotation, optional reversal and character shift.
 * It shares its loop index through ShiftCipherState and holds that class's lock. Label, tag and
 * builder names are decoded with reversal, credential parts without. step and turn are rewritten
 * from each other modulo 128 on every call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.inmobi.sdk.InMobiSdk;

public final class InMobiNames implements NameProvider {
    // Opaque control-flow counters
    private static int step = 1, turn;
    /**
     * Shared source of encoded characters; each decode call copies params[1] chars starting at
     * params[0].
     */
    private static char[] charTable = new char[]{};

    // Rebuilds a string from a slice of the character table, then undoes the bit, rotation, reversal and shift steps.
    private static String decode(String str, int[] params, boolean reverse) {
        // Any failure, checked or not, is passed unchanged to rethrow.
        try {
            byte[] bits;
            if (str != null) {
                bits = str.getBytes("");
            } else {
                bits = null;
            }
            String decoded;
            synchronized (ShiftCipherState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                // With a bit string, each char is doubled, its bit added and the previous restored
                // char subtracted. For example, chars [3, 5] with bits [1, 0] give 7, then 10 - 7
                // = 3.
                if (bits != null) {
                    char[] restored = new char[length];
                    ShiftCipherState.index = 0;
                    char previous = 0;
                    while (ShiftCipherState.index < length) {
                        if (bits[ShiftCipherState.index] == 1) {
                            restored[ShiftCipherState.index] = (char) (((chars[ShiftCipherState.index] << 1) + 1) - previous);
                        } else {
                            restored[ShiftCipherState.index] = (char) ((chars[ShiftCipherState.index] << 1) - previous);
                        }
                        previous = restored[ShiftCipherState.index];
                        ShiftCipherState.index++;
                    }
                    chars = restored;
                }
                // Left rotation: with length 5 and rotation 2, abcde becomes cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                // Reversal runs after rotation, so swapping these stages would change the output.
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        reversed[ShiftCipherState.index] = chars[(length - ShiftCipherState.index) - 1];
                        ShiftCipherState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], the same value as shift, from every char.
                if (shift > 0) {
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        chars[ShiftCipherState.index] = (char) (chars[ShiftCipherState.index] - params[2]);
                        ShiftCipherState.index++;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased T lets checked exceptions escape undeclared. The RuntimeException
        // return type lets callers write throw rethrow(...), though no value is ever returned.
        throw (T) thrown;
    }

    @Override
    public String getLabel() {
        turn = (step + 71) % 128;
        String intern = decode("", new int[]{}, true).intern();

        step = (turn + 23) % 128;
        return intern;
    }

    @Override
    public String getTag() {
        step = (turn + 7) % 128;
        String intern = decode("", new int[]{}, true).intern();

        int next = turn + 35;
        step = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return intern;
    }

    @Override
    public LoadConfig.LoadKey getCredentials() {
        // Both credential parts are decoded with reverse false, unlike the other strings.
        LoadConfig.LoadKey loadKey = new LoadConfig.LoadKey(decode("", new int[]{}, false).intern(),
                decode("", new int[]{}, false).intern());
        int next = step + 53;
        turn = next % 128;
        if (next % 2 != 0) {
            int unused = 12 / 0;
        }

        return loadKey;
    }

    @Override
    public BridgeBase getBuilder() {
        LabelNameHolder holder = new LabelNameHolder(decode("", new int[]{}, true).intern());
        step = (turn + 109) % 128;

        return holder;
    }

    @Override
    public Class getSdkClass() {
        Class<InMobiSdk> inMobiSdkClass;

        // Both branches load the same class; step ends as turn + 35 modulo 128.
        int current = turn;
        int next = current + 101;
        step = next % 128;
        if (next % 2 == 0) {
            inMobiSdkClass = InMobiSdk.class;
            int unused = 23 / 0;
        } else {
            inMobiSdkClass = InMobiSdk.class;
        }
        current += 35;

        step = current % 128;
        if (current % 2 == 0) {
            int unused = 91 / 0;
        }

        return inMobiSdkClass;
    }
}
