/*
 * Reads the SDK's feature flags and limits from stored settings. The constructor hands its store
 * to `init`. The two flags are read from the settings JSON under keys built at call time by
 * `unscrambleKey`, while the lists and counts come straight from `getSettings()`.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.view.KeyEvent;

import java.util.List;

public final class SdkSettings extends AdQualityBase {
    private static int keyOffset = 150;
    private static boolean decodeFromBytes = true;
    private static boolean decodeFromChars = true;
    private static char[] keyTable = {};

    public SdkSettings(ConfigStore store) {
        init(store);
    }

    public final boolean isTrackingEnabled() {
        // `optBoolean` falls back to true when the key is missing or its value cannot be read as a
        // boolean, so tracking stays on unless the settings turn it off.
        return getSettingsJson().optBoolean(unscrambleKey(null, null, 127 - (Process.myTid() >> 22), "").intern(), true);
    }

    public final boolean isReportingEnabled() {
        return getSettingsJson().optBoolean(unscrambleKey(null, null, (127 - KeyEvent.getDeadChar(0, 0)), "").intern(), true);
    }

    /**
     * These getters add nothing of their own and return whatever `getSettings()` holds.
     */
    public final List<String> getBlockedPackages() {
        return getSettings().getBlockedPackages();
    }

    public final List<String> getAllowedHosts() {
        return getSettings().getAllowedHosts();
    }

    public final int getRetryCount() {
        return getSettings().getRetryCount();
    }

    public final int getTimeoutSeconds() {
        return getSettings().getTimeoutSeconds();
    }

    // Decodes an obfuscated key by reverse lookup in the key table.
    private static String unscrambleKey(String str, int[] iArr, int i, String str2) {
        try {
            byte[] bArr = str2 != null ? str2.getBytes("") : null;
            char[] cArr = str != null ? str.toCharArray() : null;
            // The loop's index and length live in static `KeyDecodeState` fields shared by every
            // call, so the whole decode must stay inside this lock.
            synchronized (KeyDecodeState.lock) {
                char[] table = keyTable;
                int offset = keyOffset;
                // Only one source is decoded: the byte input if `decodeFromBytes` is set,
                // otherwise the char input, otherwise the int array. The byte path adds `i` to
                // each input value and the other two paths subtract it.
                if (decodeFromBytes) {
                    char[] result = new char[KeyDecodeState.length = bArr.length];
                    KeyDecodeState.index = 0;
                    while (KeyDecodeState.index < KeyDecodeState.length) {
                        int pos = KeyDecodeState.index;
                        // The input is read from its end, so the output comes out reversed. With
                        // length 3, output slot 0 reads input element 2. A table entry of 250 with
                        // offset 150 gives char 100.
                        result[pos] = (char) (table[bArr[(KeyDecodeState.length - 1) - pos] + i] - offset);
                        KeyDecodeState.index = pos + 1;
                    }
                    return new String(result);
                }
                if (decodeFromChars) {
                    char[] result = new char[KeyDecodeState.length = cArr.length];
                    KeyDecodeState.index = 0;
                    while (KeyDecodeState.index < KeyDecodeState.length) {
                        int pos = KeyDecodeState.index;
                        result[pos] = (char) (table[cArr[(KeyDecodeState.length - 1) - pos] - i] - offset);
                        KeyDecodeState.index = pos + 1;
                    }
                    return new String(result);
                }
                char[] result = new char[KeyDecodeState.length = iArr.length];
                KeyDecodeState.index = 0;
                while (KeyDecodeState.index < KeyDecodeState.length) {
                    int pos = KeyDecodeState.index;
                    result[pos] = (char) (table[iArr[(KeyDecodeState.length - 1) - pos] - i] - offset);
                    KeyDecodeState.index = pos + 1;
                }
                return new String(result);
            }
        } catch (Throwable t) {
            // Passes checked exceptions, such as the one `getBytes` can throw, on to the caller
            // unwrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
