/*
 * Builds a read-only configuration from a JSON object: two boolean flags and a URL string, each
 * read under a key produced at run time by the private decoder. Getters return the stored values
 * and also advance the static stateA and stateB counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class ConfigData {

    private static int stateA = 1;
    private static int stateB;
    /**
     * Mixed into every decoded char; the cast to char keeps only its low 16 bits.
     */
    private static long xorKey = -1808665498016368503L;
    private String url;
    private boolean secure;
    private boolean enabled;

    public ConfigData(JSONObject object) {
        String intern = ConfigData.decryptString("",
                TextUtils.indexOf("", "", 0, 0) + 31051).intern();
        // optBoolean yields false when the key is absent or its value cannot be read as a boolean,
        // so a missing entry leaves the flag off.
        enabled = object.optBoolean(intern);

        String decrypted = ConfigData.decryptString("",
                ExpandableListView.getPackedPositionChild(0L) + 37854);
        String arg = decrypted.intern();
        secure = object.optBoolean(arg);

        decrypted = ConfigData.decryptString("", 26758 - ImageFormat.getBitsPerPixel(0));
        arg = decrypted.intern();
        // A missing key is not an error here: optString supplies a default and KeyCodec.decode
        // still runs on it.
        String str = KeyCodec.decode(object.optString(arg));
        url = str;
    }

    public final boolean getSecure() {
        int i = stateA;
        boolean result = secure;
        int next = i + 5;
        stateB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final boolean getEnabled() {
        int i = stateB + 71;
        int next = i % 128;
        stateA = next;
        if (i % 2 == 0) {
            throw null;
        }
        boolean result = enabled;
        next += 57;
        stateB = next % 128;
        return result;
    }

    public final String getUrl() {
        int i = stateB + 19;
        stateA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return url;
    }

    // Decodes an obfuscated string constant with a position-dependent XOR.
    private static String decryptString(String input, int key) {
        char[] cipherChars = input != null ? input.toCharArray() : null;
        // The lock serialises use of the shared XorDecodeState fields, which hold the seed and
        // loop index for the whole decode.
        synchronized (XorDecodeState.lock) {
            XorDecodeState.seed = key;
            char[] outBuf = new char[cipherChars.length];
            XorDecodeState.index = 0;

            while (XorDecodeState.index < cipherChars.length) {
                int pos = XorDecodeState.index;
                // Each char is XORed with seed times its position and with xorKey; at position 0
                // the product is zero, so only xorKey affects the first char.
                outBuf[pos] = (char) (cipherChars[pos] ^ XorDecodeState.seed * pos ^ xorKey);
                XorDecodeState.index++;
            }

            return new String(outBuf);
        }
    }
}
