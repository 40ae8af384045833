/*
 * Supplies the NameProvider values tied to the Tapjoy class. Each string comes from decodeString.
 * decodeString first passes keyLong, the input and a shift to CharShuffler.shuffle. It then XORs
 * every char after the fourth with one of the first four chars and with an index-scaled keyLong,
 * and drops the first four. All of this runs under CharShuffler.lock because the shuffle state and
 * loop index are shared statics. The accessors also update branchSeed and branchState modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.tapjoy.Tapjoy;

public final class TapjoyProvider implements NameProvider {
    // Counters that drive the opaque branches in the accessors below.
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * Multiplied by each char's distance past index 4 and XORed in; only the low 16 bits survive
     * the narrowing to char.
     */
    private static long keyLong = -7982909713817618983L;

    @Override
    public final String getLabel() {
        branchSeed = (branchState + 35) % 128;
        // The shift handed on to CharShuffler.shuffle is 1 minus the offset that
        // TextUtils.getOffsetAfter returns.
        String label = decodeString("", 1 - TextUtils.getOffsetAfter("", 0)).intern();
        int step = branchSeed + 105;
        branchState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return label;
    }

    @Override
    public final String getTag() {
        branchSeed = (branchState + 49) % 128;
        float minVolume = AudioTrack.getMinVolume();
        // The shift is 1 minus the sign of AudioTrack's minimum volume, computed with explicit
        // comparisons.
        String tag = decodeString("", 1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern();
        branchSeed = (branchState + 19) % 128;
        return tag;
    }

    @Override
    public final LoadConfig.LoadKey getCredentials() {
        LoadConfig.LoadKey credentials = new LoadConfig.LoadKey(decodeString("", 1 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), decodeString("", 1 - (ViewConfiguration.getScrollBarSize() >> 8)).intern());
        branchSeed = (branchState + 35) % 128;
        return credentials;
    }

    @Override
    public final BridgeBase getBuilder() {
        TapjoyNameHolder builder = new TapjoyNameHolder(decodeString("", -TextUtils.indexOf("", '0', 0, 0)).intern());
        branchSeed = (branchState + 33) % 128;
        return builder;
    }

    @Override
    public final Class getSdkClass() {
        int seed = branchSeed;
        branchState = (seed + 113) % 128;
        Class<Tapjoy> sdkClass = Tapjoy.class;
        int step = seed + 89;
        branchState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return sdkClass;
    }

    // Decodes an obfuscated string; the first four characters act as the rolling key.
    private static String decodeString(String data, int shift) {
        char[] input = (char[]) (data != null ? data.toCharArray() : data);
        synchronized (CharShuffler.lock) {
            // The rest of the method works on the array that shuffle returns, which must be at
            // least four chars long.
            char[] output = CharShuffler.shuffle(TapjoyProvider.keyLong, input, shift);
            // The first four chars act as the key and are never rewritten, because the loop starts
            // at index 4 and reads only indices below 4 through current % 4.
            CharShuffler.index = 4;
            while (true) {
                int position = CharShuffler.index;
                if (position >= output.length) {
                    // The four key chars are excluded, so the result has output.length - 4 chars.
                    return new String(output, 4, output.length - 4);
                }
                position -= 4;
                CharShuffler.offset = position;
                int current = CharShuffler.index;
                // For index 5, the offset is 1, so output[5] ^= output[1] ^ keyLong, narrowed to
                // char.
                output[current] = (char) (int) (output[current] ^ output[current % 4] ^ CharShuffler.offset * TapjoyProvider.keyLong);
                CharShuffler.index++;
            }
        }
    }
}
