/*
 * Returns a session configuration value from the JSON object of the FieldProbeBase parent, falling
 * back to an ID made once per instance. The ID is a decoded prefix joined to a random UUID with a
 * decoded separator removed. String constants are kept as int pairs and decoded by a Feistel
 * routine whose working words are shared BlowfishHelper statics.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.UUID;

import org.json.JSONObject;

public final class SessionBridge extends FieldProbeBase {

    /**
     * Built when the object is created, so each SessionBridge gets its own random ID, used only
     * when the JSON lacks the key.
     */
    private final String instanceId = new StringBuilder(decryptString(new int[]{2050435072, -722512956}, 1 - (ViewConfiguration.getScrollBarSize() >> 8)).intern()).append(UUID.randomUUID().toString().replace(decryptString(new int[]{-1389077253, 90412384}, -TextUtils.indexOf("", '0', 0, 0)).intern(), "")).toString();
    private static int stateCounter;
    private static int[] keyWords = new int[0];
    private static int stateIndex = 1;

    public SessionBridge(SdkContext sdkContext) {
        init(sdkContext);
    }

    // Decodes an encrypted string constant, two words per block, with a 16-round Feistel network.
    private static String decryptString(int[] encoded, int length) {
        // All working words are static fields of BlowfishHelper, so the lock serializes decodes
        // across threads.
        synchronized (BlowfishHelper.lock) {
            char[] block = new char[4];
            // Each int carries two chars, so n ints yield 2n chars; length then trims, e.g. two
            // ints give four chars and length 3 keeps the first three.
            char[] output = new char[encoded.length << 1];
            // Works on a clone because the key array is reversed in place twice per block; the
            // second reversal restores it for the next block.
            int[] keys = (int[]) keyWords.clone();
            BlowfishHelper.wordC = 0;
            while (BlowfishHelper.wordC < encoded.length) {
                block[0] = (char) (encoded[BlowfishHelper.wordC] >> 16);
                block[1] = (char) encoded[BlowfishHelper.wordC];
                block[2] = (char) (encoded[BlowfishHelper.wordC + 1] >> 16);
                block[3] = (char) encoded[BlowfishHelper.wordC + 1];
                // Rebuilds each int from its two char halves, giving the left and right 32-bit
                // halves of one 64-bit block.
                BlowfishHelper.wordA = (block[0] << 16) + block[1];
                BlowfishHelper.wordB = (block[2] << 16) + block[3];
                BlowfishHelper.reverseArray(keys);
                // Each of the sixteen rounds XORs the left half with a round key, mixes it into
                // the right half, then swaps halves.
                for (int round = 0; round < 16; round++) {
                    BlowfishHelper.wordA ^= keys[round];
                    BlowfishHelper.wordB = BlowfishHelper.transformWord(BlowfishHelper.wordA) ^ BlowfishHelper.wordB;
                    int swap = BlowfishHelper.wordA;
                    BlowfishHelper.wordA = BlowfishHelper.wordB;
                    BlowfishHelper.wordB = swap;
                }
                // Undoes the last round's swap, then XORs in the final two keys.
                int swap = BlowfishHelper.wordA;
                BlowfishHelper.wordA = BlowfishHelper.wordB;
                BlowfishHelper.wordB = swap;
                BlowfishHelper.wordB ^= keys[16];
                BlowfishHelper.wordA ^= keys[17];
                block[0] = (char) (BlowfishHelper.wordA >>> 16);
                block[1] = (char) BlowfishHelper.wordA;
                block[2] = (char) (BlowfishHelper.wordB >>> 16);
                block[3] = (char) BlowfishHelper.wordB;
                BlowfishHelper.reverseArray(keys);
                int offset = BlowfishHelper.wordC;
                output[offset << 1] = block[0];
                output[(offset << 1) + 1] = block[1];
                output[(offset << 1) + 2] = block[2];
                output[(offset << 1) + 3] = block[3];
                BlowfishHelper.wordC = offset + 2;
            }
            return new String(output, 0, length);
        }
    }

    /**
     * Looks up a decoded key in the parent's JSON object and returns its string value.
     */
    public final String getConfigValue() {
        int counter = stateCounter + 75;
        stateIndex = counter % 128;
        JSONObject object;
        String key;
        if (counter % 2 == 0) {
            object = getJsonObject();
            key = decryptString(new int[]{-2010254746, 905758422}, 2 / Color.red(0));
        } else {
            object = getJsonObject();
            key = decryptString(new int[]{-2010254746, 905758422}, 3 - Color.red(0));
        }
        String str = object.optString(key.intern(), instanceId);
        int next = stateCounter + 109;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return str;
    }

}
