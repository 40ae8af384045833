/*
 * Implements NameProvider for the FairBid SDK. Every string is decrypted by decryptInts from an
 * int array of 64-bit blocks with a 16-round Feistel network and then interned. The block halves
 * and loop index are shared statics in FeistelCipherState, so all work happens under its lock. The
 * step and turn counters are rewritten from each other modulo 128 by each method. In getTag their
 * parity chooses between two output lengths, and getBuilder wraps its decrypted name in a
 * TagNameHolder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;

public final class FairBidNames implements NameProvider {
    /**
     * Round keys for decryptInts; indices 0 through 17 are read, so at least 18 entries are
     * required.
     */
    private static int[] subkeys;
    // Opaque control-flow counters
    private static int step, turn;

    // Decrypts 64-bit blocks with a 16-round Feistel cipher.
    private static String decryptInts(int[] data, int length) {
        synchronized (FeistelCipherState.lock) {
            char[] block = new char[4];
            // Two chars per int: four ints in yield eight chars. The input length must be even,
            // because each block reads pos + 1.
            char[] result = new char[data.length << 1];
            // A clone is used because reverseKeys reorders the array in place, and the static
            // table must keep its original order.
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
                // Reversed key order runs the rounds as the inverse pass; the matching reversal
                // after the block restores the order.
                FeistelCipherState.reverseKeys(keys);
                for (int round = 0; round < 16; round++) {
                    // The round key goes into left, roundFunction of left is XORed into right,
                    // then the halves swap.
                    FeistelCipherState.right = FeistelCipherState.roundFunction(FeistelCipherState.left ^= keys[round]) ^ FeistelCipherState.right;
                    int swap = FeistelCipherState.left;
                    FeistelCipherState.left = FeistelCipherState.right;
                    FeistelCipherState.right = swap;
                }
                // Undo the loop's final swap, then apply the two remaining subkeys, 16 and 17.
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
                FeistelCipherState.index = out + 2;
            }
            // The buffer is trimmed to the requested length.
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
        step = (turn + 33) % 128;
        String intern = decryptInts(new int[]{}, TextUtils.getTrimmedLength("") + 7).intern();

        int next = turn + 31;
        step = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return intern;
    }

    @Override
    public String getTag() {
        // The parity of step + 7 picks the length. With currentThreadTimeMillis at 0 or more the
        // comparison yields 1, so the odd branch asks for 70 characters and the even branch for
        // 17.
        int next = step + 7;
        turn = next % 128;
        String decrypted;
        int[] encoded = new int[]{};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        if (next % 2 != 0) {
            decrypted = decryptInts(encoded, 71 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)));
        } else {
            decrypted = decryptInts(encoded, (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) + 16);
        }
        String intern = decrypted.intern();
        int after = turn + 79;
        step = after % 128;
        if (after % 2 == 0) {
            int unused = 70 / 0;
        }

        return intern;
    }

    @Override
    public LoadConfig.LoadKey getCredentials() {
        // Both ViewConfiguration values shifted right by 16 are 0 below 65536, giving part lengths
        // 18 and 3.
        LoadConfig.LoadKey loadKey = new LoadConfig.LoadKey(decryptInts(new int[]{}, 18 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(),
                decryptInts(new int[]{}, 3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern());
        int next = step + 15;
        turn = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return loadKey;
    }

    @Override
    public BridgeBase getBuilder() {
        // Packed position 0L is not the null packed value, so its group bits give 0 and the name
        // length is 7.
        int packedPositionGroup = 7 - (ExpandableListView.getPackedPositionGroup(0L));
        String intern = decryptInts(new int[]{}, packedPositionGroup).intern();

        TagNameHolder holder = new TagNameHolder(intern);
        turn = (step + 99) % 128;

        return holder;
    }

    @Override
    public Class getSdkClass() {
        // turn is set from step + 59; on the returning path it is rewritten to step + 53 modulo
        // 128.
        int current = step;
        int next = current + 59;
        turn = next % 128;
        if (next % 2 != 0) {
            Class<FairBid> fairBidClass = FairBid.class;
            throw null;
        }
        Class<FairBid> fairBidClass = FairBid.class;
        current += 53;
        turn = current % 128;

        return fairBidClass;
    }
}
