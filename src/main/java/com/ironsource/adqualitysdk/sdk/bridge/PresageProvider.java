/*
 * Supplies the NameProvider values tied to the Presage class. Each string comes from decodeString,
 * which runs a 16-round mixing function over consecutive pairs of chars under four char keys. It
 * then returns only the first length chars. getLabel and getTag use counter parity to pick which
 * length expression is passed. The accessors keep branchSeed and branchState within 0..127.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.presage.Presage;

public final class PresageProvider implements NameProvider {
    // Counters that drive the opaque branches in the accessors below.
    private static int branchSeed = 1;
    private static int branchState;
    /**
     * keyLeft and keyRight mix into the update of the second char of each pair, and keyC and keyD
     * into the first.
     */
    private static char keyLeft = '\u1d24';
    private static char keyRight = '\u7f02';
    private static char keyD = '\ufc9c';
    private static char keyC = '\u248e';

    @Override
    public final String getLabel() {
        int step = branchSeed + 87;
        branchState = step % 128;
        // From branchSeed = 1, step is 88, which is even, so the second expression gives the
        // requested output length.
        String label = decodeString("", step % 2 != 0 ? 3 >> (ViewConfiguration.getMaximumDrawingCacheSize() >>> 34) : 5 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        int nextStep = branchSeed + 61;
        branchState = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return label;
    }

    @Override
    public final String getTag() {
        int step = branchState + 31;
        branchSeed = step % 128;
        int parity = step % 2;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // With branchState at 0, step is 31 and parity is 1, so the 17-based length is used.
        return decodeString("", parity == 0 ? 90 - (packedPositionForChild < 1L ? -1 : packedPositionForChild == 1L ? 0 : 1) : 17 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern();
    }

    @Override
    public final LoadConfig.LoadKey getCredentials() {
        LoadConfig.LoadKey credentials = new LoadConfig.LoadKey(decodeString("", 16 - TextUtils.indexOf("", "", 0)).intern(), decodeString("", 3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
        branchState = (branchSeed + 23) % 128;
        return credentials;
    }

    @Override
    public final BridgeBase getBuilder() {
        PresageNameHolder builder = new PresageNameHolder(decodeString("", 5 - (KeyEvent.getMaxKeyCode() >> 16)).intern());
        branchState = (branchSeed + 11) % 128;
        return builder;
    }

    @Override
    public final Class getSdkClass() {
        int step = branchState = (branchSeed + 21) % 128;
        Class<Presage> sdkClass = Presage.class;
        branchSeed = (step + 27) % 128;
        return sdkClass;
    }

    // Decodes an obfuscated string with a 16-round block cipher over character pairs.
    private static String decodeString(String data, int length) {
        // The int argument is the number of decoded chars kept, so it must not exceed the input
        // length, or the String constructor throws.
        char[] input = (char[]) (data != null ? data.toCharArray() : data);
        synchronized (BlockCipherState.lock) {
            char[] output = new char[input.length];
            BlockCipherState.workIndex = 0;
            char[] block = new char[2];
            while (true) {
                int index = BlockCipherState.workIndex;
                if (index >= input.length) {
                    return new String(output, 0, length);
                }
                // Each pass consumes two chars, which means the input length is expected to be
                // even.
                block[0] = input[index];
                index++;
                block[1] = input[index];
                // The round sum starts at 58224 and drops by 40503 each round, in int arithmetic:
                // 58224, then 17721, then -22782.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Updates the second char from the first char, the sum and keyLeft/keyRight,
                    // and then the first char from the new second char and keyC/keyD. The casts to
                    // char keep each result to 16 bits.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + keyLeft ^ (left >>> 5) + keyRight));
                    block[1] = newRight;
                    int mix = newRight + sum ^ (newRight << 4) + keyC;
                    block[0] = (char) (left - ((newRight >>> 5) + keyD ^ mix));
                    sum -= 40503;
                }
                // The finished pair is written back at the same position it was read from, and the
                // shared index advances by two.
                int position = BlockCipherState.workIndex;
                output[position] = block[0];
                output[position + 1] = block[1];
                BlockCipherState.workIndex = position + 2;
            }
        }
    }
}
