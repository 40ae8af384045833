/*
 * Supplies the NameProvider values tied to the MyTargetManager class. Each string comes from
 * decodeString, which XORs every input char with an index-scaled seed and with keyLong. getLabel
 * uses the parity of branchState + 37 to pick between two seed expressions. Every accessor updates
 * branchSeed and branchState modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.my.target.common.MyTargetManager;

public final class MyTargetProvider implements NameProvider {
    // Counters that drive the opaque branches in the accessors below.
    private static int branchState;
    /**
     * Fixed key XORed into every character; only its low 16 bits reach the char result.
     */
    private static long keyLong = -1287911731591985761L;
    private static int branchSeed = 1;

    @Override
    public final String getLabel() {
        // With branchState at its initial 0, step is 37, which is odd, so the subtraction form of
        // the seed is used.
        int step = branchState + 37;
        branchSeed = step % 128;
        return (step % 2 == 0
                ? decodeString("", 47056 >>> MotionEvent.axisFromString(""))
                : decodeString("", 47056 - MotionEvent.axisFromString("")))
                .intern();
    }

    @Override
    public final String getTag() {
        branchState = (branchSeed + 59) % 128;
        String tag = decodeString("", View.getDefaultSize(0, 0) + 56167).intern();
        branchState = (branchSeed + 75) % 128;
        return tag;
    }

    @Override
    public final LoadConfig.LoadKey getCredentials() {
        LoadConfig.LoadKey credentials = new LoadConfig.LoadKey(decodeString("", 35201 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), decodeString("", 4073 - Color.red(0)).intern());
        branchSeed = (branchState + 47) % 128;
        return credentials;
    }

    @Override
    public final BridgeBase getBuilder() {
        MyTargetClassMapper builder = new MyTargetClassMapper(decodeString("", 47057 - View.combineMeasuredStates(0, 0)).intern());
        branchSeed = (branchState + 99) % 128;
        return builder;
    }

    @Override
    public final Class getSdkClass() {
        int state = branchState;
        branchSeed = (state + 99) % 128;
        Class<MyTargetManager> sdkClass = MyTargetManager.class;
        branchSeed = (state + 67) % 128;
        return sdkClass;
    }

    // Decodes an obfuscated string by XOR with a position-dependent key.
    private static String decodeString(String data, int seed) {
        char[] input = (char[]) (data != null ? data.toCharArray() : data);
        // The seed and loop index are shared static fields, so decoding holds
        // XorCipherState.sSynchronizeObject until the string is returned.
        synchronized (XorCipherState.sSynchronizeObject) {
            XorCipherState.key = seed;
            char[] output = new char[input.length];
            XorCipherState.workIndex = 0;
            while (true) {
                int index = XorCipherState.workIndex;
                if (index >= input.length) {
                    return new String(output);
                }
                // Multiplication binds tighter than ^, so this is input ^ (seed * index) ^ keyLong
                // in long arithmetic, narrowed to char. At index 0 the seed term vanishes and only
                // keyLong applies.
                output[index] = (char) (int) (input[index] ^ XorCipherState.key * index ^ keyLong);
                XorCipherState.workIndex++;
            }
        }
    }
}
