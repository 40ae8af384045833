/*
 * Sends a JSON object as a string extra on a local broadcast, and holds a table-driven string
 * decoder. initTables runs from the static initializer, so keyA, keyB, keyC and tableBytes are set
 * before any call can reach decodeChars.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BroadcastSender {

    /**
     * Sends the JSON payload as a local broadcast with the given action.
     * @param context context used to reach the broadcast helper
     * @param action the intent action
     * @param response the payload to be sent
     * @param kind not used
     */
    public static void sendBroadcast(Context context, String action, JSONObject response, Object... kind) {
        // toString is called on response directly, so a null response throws here before anything
        // is sent.
        Intent broadcastIntent = new Intent(action).putExtra(BroadcastKeys.EXTRA_PAYLOAD, response.toString());
        LocalBroadcastHelper.getInstance(context).sendBroadcast(broadcastIntent);
        // seedA is declared before seedB, so the initializer of seedB sees seedA as 1 and seedB
        // starts at 28.
        seedB = (seedA + 105) % 128;
    }

    static void initTables() {
        keyA = 1974565887;
        keyC = 91;
        keyB = -639078000;
        // With tableBytes set, decodeChars always reads the byte table, and tableShorts is
        // consulted only when tableBytes is null.
        tableBytes = new byte[]{0};
    }
    static {initTables();}


    private static int seedA = 1;
    private static byte[] tableBytes;
    private static int keyA;
    private static int keyC;
    private static int keyB;
    private static short[] tableShorts;
    private static int seedB = (seedA + 27) % 128;

    private static Map<String, Object> valueCache = new HashMap<String, Object>();
    private static Map<String, Integer> lengthCache = new HashMap<String, Integer>();
    private static Map<String, Integer> indexCache = new HashMap<String, Integer>();

    /**
     * Builds a string by running differences: the first char is firstChar + keyB, and each later
     * char adds ((table entry + delta) ^ mask) to the previous char, reading the table backwards.
     */
    private static String decodeChars(short delta, int start, byte mask, int lengthBase, int firstChar) {
        synchronized (DeltaDecodeState.lock) {
            StringBuilder result = new StringBuilder();
            int length = lengthBase + keyC;
            // A computed length of exactly -1 means the real length is stored in the table at
            // start + keyA.
            boolean fromTable = length == -1;
            if (fromTable) {
                if (tableBytes != null) {
                    length = (byte) (keyC + tableBytes[start + keyA]);
                } else {
                    length = (short) (keyC + tableShorts[start + keyA]);
                }
            }
            // A length of zero or less skips the loop and returns an empty string.
            if (length > 0) {
                // The read position starts at the far end of the entry, one further when the
                // length came from the table, and moves down one per char; with length 3 the loop
                // reads positions i and i-1 only.
                DeltaDecodeState.index = start + length - 2 + keyA + (fromTable ? 1 : 0);
                DeltaDecodeState.flag = mask;
                DeltaDecodeState.current = (char) (firstChar + keyB);
                result.append(DeltaDecodeState.current);
                DeltaDecodeState.previous = DeltaDecodeState.current;
                DeltaDecodeState.count = 1;

                // Decoding state lives in shared static fields of DeltaDecodeState, which is why
                // the whole method holds its lock.
                while (DeltaDecodeState.count < length) {
                    if (tableBytes != null) {
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + (((byte) (tableBytes[DeltaDecodeState.index--] + delta)) ^ DeltaDecodeState.flag));
                    } else {
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + (((short) (tableShorts[DeltaDecodeState.index--] + delta)) ^ DeltaDecodeState.flag));
                    }
                    result.append(DeltaDecodeState.current);
                    DeltaDecodeState.previous = DeltaDecodeState.current;
                    DeltaDecodeState.count++;
                }
            }
            final String resultCopy = result.toString();
            return resultCopy;
        }
    }

}
