/*
 * Implements NameProvider for the AdSettings SDK. Each string it returns is rebuilt on demand by
 * decryptChars from an embedded literal and then interned. decryptChars works on character pairs
 * while holding TeaCipherState.lock, because its loop index lives in that shared static. The step
 * and turn counters are rewritten from each other modulo 128 by every method, and in getTag their
 * parity picks the output length.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.facebook.ads.AdSettings;

public final class AdSettingsNames implements NameProvider {
    // Opaque control-flow counters
    private static int step, turn;
    /**
     * Four 16-bit key words mixed into every round of decryptChars.
     */
    private static char key0 = '\uc1c9', key1 = '\ufc04', key3 = '\u4dab', key2 = '\uc9d3';

    // Decrypts pairs of characters with a 16-round TEA-style cipher.
    private static String decryptChars(String str, int charsToUse) {
        char[] chars = null;
        if (str != null) {
            chars = str.toCharArray();
        }
        synchronized (TeaCipherState.lock) {
            char[] result = new char[chars.length];
            TeaCipherState.index = 0;
            char block[] = new char[2];
            // Input is consumed two characters at a time, so its length must be even for the pos +
            // 1 read to stay in bounds.
            while (TeaCipherState.index < chars.length) {
                int pos = TeaCipherState.index;
                block[0] = chars[pos];
                block[1] = chars[pos + 1];
                // sum starts at 58224 and falls by 40503 per round in int arithmetic, running the
                // round schedule backwards. Each round updates block[1] before block[0].
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] = (char) (block[1] - ((block[0] + sum) ^ ((block[0] << 4) + key0) ^ ((block[0] >>> 5) + key1)));
                    block[0] = (char) (block[0] - (((block[1] >>> 5) + key3) ^ (block[1] + sum) ^ ((block[1] << 4) + key2)));
                    sum -= 40503;
                }
                int out = TeaCipherState.index;
                result[out] = block[0];
                result[out + 1] = block[1];
                TeaCipherState.index = out + 2;
            }
            // Only the first charsToUse characters are returned, so the result can be shorter than
            // the decrypted buffer.
            return new String(result, 0, charsToUse);
        }
    }

    static {
        step = 1;
        turn = 0;
    }

    @Override
    public String getLabel() {
        turn = (step + 119) % 128;
        // getScrollDefaultDelay() >> 16 is 0 for any delay below 65536, which makes the length 8.
        int viewCananceledScaledTouchSlop = ViewConfiguration.getScrollDefaultDelay() >> 16;
        String label = decryptChars("", viewCananceledScaledTouchSlop + 8).intern();

        turn = (step + 49) % 128;
        return label;
    }

    @Override
    public String getTag() {
        int next = turn + 49;
        step = next % 128;
        int key;
        // The parity of turn + 49 picks between two length expressions, so the tag length depends
        // on the counter state.
        if (next % 2 == 0) {
            key = 72 >>> (TextUtils.indexOf("", '\u0010', 1));
        } else {
            key = 26 - (TextUtils.indexOf("", '0', 0));
        }
        String decryptChars = decryptChars("", key);
        String tag = decryptChars.intern();

        step = (turn + 51) % 128;
        return tag;
    }

    @Override
    public LoadConfig.LoadKey getCredentials() {
        // Drawable.resolveOpacity returns the shared value when both opacities match, so (0, 0)
        // gives 0 and a 19-character first credential part.
        String decryptChars = decryptChars("", Drawable.resolveOpacity(0, 0) + 19);
        String decrypted = decryptChars.intern();

        decryptChars = decryptChars("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3);
        LoadConfig.LoadKey loadKey = new LoadConfig.LoadKey(decrypted, decryptChars.intern());
        turn = (step + 63) % 128;

        return loadKey;
    }

    @Override
    public BridgeBase getBuilder() {
        // Thread priorities run from -20 to 19, so priority + 20 is 0..39 and >> 6 yields 0,
        // giving length 8. Here + binds tighter than >>.
        ClassNameHolder nameHolder = new ClassNameHolder(decryptChars("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8).intern());
        step = (turn + 31) % 128;

        return nameHolder;
    }

    @Override
    public Class getSdkClass() {
        // Only the counters change; the class itself is a constant.
        turn = (step + 5) % 128;
        step = (turn + 81) % 128;
        return AdSettings.class;
    }
}
