/*
 * Implements NameProvider for the AppLovinSdk class. Each string is recovered by decryptString,
 * which XORs every char with its index times a per-call key and with xorKey. The per-call keys are
 * computed from platform values that reduce to fixed numbers, and the label and builder share the
 * same key. step and turn are rewritten from each other modulo 128 on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.applovin.sdk.AppLovinSdk;

public final class ViewConfigNames implements NameProvider {

    // Opaque control-flow counters
    private static int step, turn;

    /**
     * Only the low 16 bits survive the char cast in decryptString, so only they affect the output.
     */
    private static long xorKey = (-1289962665856851671L);

    // Reverses the position-dependent XOR applied to the stored characters.
    private static String decryptString(String data, int key) {
        char[] encrypted = null;
        if (data != null) encrypted = data.toCharArray();
        synchronized (XorCipherState.lock) {
            // The key and index are shared statics, so both are set and read only inside the lock.
            XorCipherState.key = key;
            char[] result = new char[encrypted.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < encrypted.length) {
                // Position 0 is XORed with xorKey alone, since key * 0 is 0; later positions also
                // mix in key * index.
                result[XorCipherState.index] = (char) (((int) encrypted[XorCipherState.index]) ^ (XorCipherState.key * XorCipherState.index) ^ xorKey);
                ++XorCipherState.index;
            }
            return new String(result);
        }
    }

    static {
        step = 1;
        turn = 0;
    }

    @Override
    public String getLabel() {
        step = (turn + 41) % 128;

        int repeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
        // repeatTimeout >> 16 is 0 below 65536, so the key is 13901.
        String label = decryptString("", 13901 - (repeatTimeout >> 16)).intern();

        step = (turn + 21) % 128;

        return label;
    }

    @Override
    public String getTag() {
        int next = turn + 9;
        step = next % 128;
        int offset;
        // An odd turn + 9 takes the shift and gives key 44449 for timeouts under 65536; the even
        // branch subtracts 85 instead.
        if (next % 2 == 0) {
            offset = ViewConfiguration.getDoubleTapTimeout() - 85;
        } else {
            offset = ViewConfiguration.getDoubleTapTimeout() >> 16;
        }
        return decryptString("", 44449 - offset).intern();
    }

    @Override
    public LoadConfig.LoadKey getCredentials() {
        // getAbsoluteGravity(0, 0) has no relative flags to resolve and returns 0, so the second
        // key is 55201.
        LoadConfig.LoadKey loadKey = new LoadConfig.LoadKey(decryptString("", 33629 - TextUtils.getCapsMode("", 0, 0)).intern(),
                decryptString("", Gravity.getAbsoluteGravity(0, 0) + 55201).intern());

        step = (turn + 75) % 128;
        return loadKey;
    }

    @Override
    public BridgeBase getBuilder() {
        // getMaxKeyCode() >> 16 is 0 for codes under 65536, giving the same key 13901 as getLabel.
        TextNameHolder nameHolder = new TextNameHolder(decryptString("", 13901 - (KeyEvent.getMaxKeyCode() >> 16)).intern());

        int next = step + 105;
        turn = next % 128;
        if (next % 2 != 0) {
            int unused = 83 / 0;
        }
        return nameHolder;
    }

    @Override
    public Class getSdkClass() {
        int next = turn + 95;
        int current = next % 128;
        step = current;
        if (next % 2 == 0) {
            Class<AppLovinSdk> appLovinSdkClass = AppLovinSdk.class;
            throw null;
        }
        Class<AppLovinSdk> appLovinSdkClass = AppLovinSdk.class;
        current += 83;
        turn = current % 128;
        return appLovinSdkClass;
    }
}
