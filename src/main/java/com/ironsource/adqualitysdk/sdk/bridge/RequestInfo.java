/*
 * Pairs a JSON params object with a request id; the one-argument constructor generates a random
 * UUID string as the id. toJson writes both values into a new object under two keys built at
 * runtime by decrypt. decrypt reads its chosen input backwards and maps each code through
 * charTable, subtracting charOffset from each entry. Every call holds TableCipher.lock because the
 * length and the position it iterates with are shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Simple wrapper for request params together with a request id.
 */

public final class RequestInfo {

    /**
     * These flags choose which input decrypt reads: bytes first, then chars, then the int codes.
     * With useByteInput true, as initialized, only the byte path runs.
     */
    private static boolean useByteInput = true;
    private static int charOffset = 109;
    private static boolean useCharInput = true;
    private static char[] charTable = {};

    private JSONObject params;
    private String requestId;

    RequestInfo(JSONObject json) {
        // Each call draws a fresh UUID, so two infos built from the same JSON still get distinct
        // ids.
        this(json, UUID.randomUUID().toString());
    }

    /**
     * @return JSON representation of this object.
     * @throws JSONException If a problem occurs while trying to write JSON
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // A packed position of 0 has group 0, so the shift here is 127.
        json.put(decrypt(null, null,
                ExpandableListView.getPackedPositionGroup(0L) + 127,
                "").intern(), params);
        // The tap timeout shifted right by 16 is 0 whenever the timeout is below 65536 ms, so this
        // shift is also 127.
        json.put(decrypt(null, null,
                127 - (ViewConfiguration.getTapTimeout() >> 16),
                "").intern(), requestId);
        return json;
    }

    public final JSONObject getParams() {
        return params;
    }

    public final String getRequestId() {
        return requestId;
    }

    RequestInfo(JSONObject params, String requestId) {
        this.params = params;
        this.requestId = requestId;
    }

    // Decodes an obfuscated string by reverse lookup in the character table.
    private static String decrypt(String chars, int[] codes, int shift, String bytes) {
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            synchronized (TableCipher.lock) {
                char[] table = charTable;
                int offset = charOffset;
                if (useByteInput) {
                    char[] decoded = new char[TableCipher.length = byteInput.length];
                    for (TableCipher.position = 0; TableCipher.position < TableCipher.length; TableCipher.position++) {
                        int pos = TableCipher.position;
                        // Bytes are signed, so adding the shift lifts negative values into the
                        // table's range; for example, byte -5 with shift 127 reads index 122. The
                        // index counts from the end, so the output comes out in reverse.
                        decoded[pos] = (char) (table[byteInput[TableCipher.length - 1 - pos] + shift] - offset);
                    }
                    return new String(decoded);
                }
                if (useCharInput) {
                    char[] decoded = new char[TableCipher.length = charInput.length];
                    for (TableCipher.position = 0; TableCipher.position < TableCipher.length; TableCipher.position++) {
                        int pos = TableCipher.position;
                        // The char and int paths subtract the shift instead of adding it, because
                        // their codes are non-negative.
                        decoded[pos] = (char) (table[charInput[TableCipher.length - 1 - pos] - shift] - offset);
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[TableCipher.length = codes.length];
                for (TableCipher.position = 0; TableCipher.position < TableCipher.length; TableCipher.position++) {
                    int pos = TableCipher.position;
                    decoded[pos] = (char) (table[codes[TableCipher.length - 1 - pos] - shift] - offset);
                }
                return new String(decoded);
            }
        } catch (Throwable thrown) {
            // Routes checked exceptions, such as those from getBytes, out of decrypt without
            // declaring them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the given throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to the inferred type T, which is RuntimeException at the call site, lets a
        // checked throwable pass unchecked; the method never returns normally.
        throw (T) thrown;
    }

}
