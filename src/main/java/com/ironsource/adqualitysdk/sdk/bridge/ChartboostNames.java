/*
 * Implements NameProvider for the Chartboost SDK, decrypting each returned string from an int
 * array with decryptInts and then interning it. decryptInts treats every two ints as one 64-bit
 * block and runs a 16-round Feistel network with 18 subkeys. It keeps the block halves and index
 * in FeistelCipherState and holds that class's lock. Every method updates the step and turn
 * counters from each other modulo 128, and their parity decides some branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.chartboost.sdk.Chartboost;

public final class ChartboostNames implements NameProvider {
    /**
     * Round keys for decryptInts; at least 18 entries are needed, because indices 0 through 17 are
     * read.
     */
    private static int[] subkeys;
    // Opaque control-flow counters
    private static int step, turn;

    // Decrypts 64-bit blocks with a 16-round Feistel cipher.
    private static String decryptInts(int[] data, int length) {
        synchronized (FeistelCipherState.lock) {
            char[] block = new char[4];
            // Each int holds two chars, so the output buffer is twice the input length.
            // data.length must be even, because every block also reads pos + 1.
            char[] result = new char[data.length << 1];
            // Working on a clone keeps the static table intact while reverseKeys changes the key
            // order.
            int[] keys = subkeys.clone();
            FeistelCipherState.index = 0;
            while (FeistelCipherState.index < data.length) {
                int pos = FeistelCipherState.index;
                block[0] = (char) (data[pos] >> 16);
                block[1] = (char) data[pos];
                block[2] = (char) (data[pos + 1] >> 16);
                block[3] = (char) data[pos + 1];
                FeistelCipherState.left = (block[0] << 16) + block[1];
                FeistelCipherState.right = (block[2] << 16) + block[3];
                // Reversing the key order makes the same round structure run as the inverse pass.
                // The second reversal below restores the order for the next block.
                FeistelCipherState.reverseKeys(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the round key into left, feeds the result through
                    // roundFunction into right, then swaps the halves.
                    FeistelCipherState.right = FeistelCipherState.roundFunction(FeistelCipherState.left ^= keys[round]) ^ FeistelCipherState.right;
                    int swap = FeistelCipherState.left;
                    FeistelCipherState.left = FeistelCipherState.right;
                    FeistelCipherState.right = swap;
                }
                // This undoes the last swap of the loop, then applies keys[16] to right and
                // keys[17] to left.
                int swap = FeistelCipherState.left;
                FeistelCipherState.left = FeistelCipherState.right;
                FeistelCipherState.right = swap ^ keys[16];
                FeistelCipherState.left ^= keys[17];
                block[0] = (char) (FeistelCipherState.left >>> 16);
                block[1] = (char) FeistelCipherState.left;
                block[2] = (char) (FeistelCipherState.right >>> 16);
                block[3] = (char) FeistelCipherState.right;
                FeistelCipherState.reverseKeys(keys);
                int out = FeistelCipherState.index;
                result[out << 1] = block[0];
                result[(out << 1) + 1] = block[1];
                result[(out << 1) + 2] = block[2];
                result[(out << 1) + 3] = block[3];
                // index advances two ints per block while output slots start at index * 2, so each
                // block writes four chars.
                FeistelCipherState.index = out + 2;
            }
            return new String(result, 0, length);
        }
    }

    static {
        subkeys = new int[]{};
        step = 1;
        turn = 0;
    }

    @Override
    public String getLabel() {
        step = (turn + 45) % 128;
        int[] encoded = new int[]{};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The signum of elapsedRealtime is 1 for a positive uptime, so the length is 10.
        String intern = decryptInts(encoded, (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 9).intern();

        turn = (step + 51) % 128;
        return intern;
    }

    @Override
    public String getTag() {
        step = (turn + 111) % 128;
        int trailingWhitespaces = 28 - (TextUtils.lastIndexOf("", '0', 0, 0));
        String intern = decryptInts(new int[]{}, trailingWhitespaces).intern();

        turn = (step + 113) % 128;
        return intern;
    }

    @Override
    public LoadConfig.LoadKey getCredentials() {
        LoadConfig.LoadKey loadKey = new LoadConfig.LoadKey(decryptInts(new int[]{}, 21 - KeyEvent.keyCodeFromString("")).intern(),
                decryptInts(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 3).intern());
        int next = turn + 59;
        step = next % 128;
        if (next % 2 == 0) {
            int unused = 23 / 0;
        }

        return loadKey;
    }

    @Override
    public BridgeBase getBuilder() {
        // getKeyRepeatTimeout() >> 16 is 0 for timeouts under 65536, so the builder name is 10
        // characters.
        BoundNameHolder holder = new BoundNameHolder(decryptInts(new int[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10).intern());
        step = (turn + 117) % 128;
        return holder;
    }

    @Override
    public Class getSdkClass() {
        // step is set from turn, then turn from the new step plus 55.
        int current = step = (turn + 29) % 128;
        Class<Chartboost> chartboostClass = Chartboost.class;
        int next = current + 55;
        turn = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return chartboostClass;
    }
}
