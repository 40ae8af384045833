/*
 * Holds one device's SDK settings: device id and id type, a token, a name, enabled/active/started
 * flags and a map of custom parameters, plus getters for app key, user id and app version. The
 * constructor sets the token from the private decrypt routine and fills the other defaults. After
 * that, each setter stores its value and each getter returns its field without changing it. Most
 * accessors also move the static counters flowState and flowMark on by fixed steps modulo 128 and
 * branch on their parity. The token accessors are synchronized, and decrypt does its work while
 * holding CipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

public final class DeviceState {
    // Control-flow counters
    private static int flowState = 1;
    private static int flowMark;
    /**
     * XORed into every decoded char by decrypt, together with cipherKeyLong and cipherKeyInt.
     */
    private static char cipherKeyChar = '\uc862';
    private static long cipherKeyLong;
    private static int cipherKeyInt;
    private ISAdQualityDeviceIdType deviceIdType;
    /**
     * Starts as an empty string, so getDeviceId returns a non-null value until setDeviceId stores
     * something else, which may be null.
     */
    private String deviceId = "";
    private String token;
    private boolean enabled;
    private String name;
    private boolean active;
    /**
     * setCustomParams replaces this reference as a whole and getCustomParams hands out the same
     * map object, so callers that change the returned map change this state.
     */
    private Map<String, String> customParams;
    private boolean started;
    private String appKey;
    private String userId;
    private String appVersion;

    public DeviceState() {
        char seed = (char) (TextUtils.lastIndexOf("", '0') + 1);
        long uptimeMillis = SystemClock.uptimeMillis();
        // The offset adds the sign of uptimeMillis (-1, 0 or 1) to a fixed base, and intern()
        // makes equal decoded strings share one instance.
        this.token = decrypt(seed, "",
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 556658418, "",
                "\0\0\0\0").intern();
        this.enabled = true;
        this.name = "";
        this.active = false;
        this.customParams = new HashMap<>();
        this.started = false;
    }

    /**
     * started becomes true only when flowState + 85 is even, so only when flowState is odd. Trace
     * from the initial flowState of 1: i = 86, flowMark = 86, started = true, then i1 = 145, so
     * flowState becomes 17.
     */
    public final void markStarted() {
        int i = flowState + 85;
        int i1 = i % 128;
        flowMark = i1;
        this.started = i % 2 == 0;
        i1 += 59;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the stored map itself, which is null if setCustomParams was given null.
     */
    public final Map<String, String> getCustomParams() {
        int l = flowMark = (flowState + 107) % 128;
        Map<String, String> res = this.customParams;
        int ki = l + 3;
        flowState = ki % 128;
        if (ki % 2 == 0) {
            throw null;
        }
        return res;
    }

    public final boolean isStarted() {
        int i = flowMark = (flowState + 75) % 128;
        boolean res = this.started;
        flowState = (i + 1) % 128;
        return res;
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int i = flowMark;
        ISAdQualityDeviceIdType type = this.deviceIdType;
        flowState = (i + 105) % 128;
        return type;
    }

    public final String getDeviceId() {
        int i = flowState;
        String s = this.deviceId;
        flowMark = (i + 91) % 128;
        return s;
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    /**
     * Synchronized together with getToken, so reads and writes of the token on one instance never
     * interleave.
     */
    public final synchronized void setToken(String token) {
        int item1 = flowMark;
        this.token = token;
        int l = item1 + 51;
        flowState = l % 128;
        if (l % 2 != 0) {
            return;
        }
        throw null;
    }

    public final void setEnabled(boolean enabled) {
        int gt = flowState = (flowMark + 67) % 128;
        this.enabled = enabled;
        flowMark = (gt + 89) % 128;
    }

    /**
     * Both branches read the same field, so the counter parity does not change which value is
     * returned.
     */
    public final synchronized String getToken() {
        int item1 = flowMark + 19;
        flowState = item1 % 128;
        String res;
        if (item1 % 2 == 0) {
            res = this.token;
            int riric = 58 / 0;
        } else {
            res = this.token;
        }
        return res;
    }

    /**
     * Returns the active flag on both parity paths; the counter steps by 23 and then by 121.
     */
    public final boolean isActive() {
        int i = flowState + 23;
        int i1 = i % 128;
        flowMark = i1;
        boolean res;
        if (i % 2 != 0) {
            res = this.active;
            int i2 = 16 / 0;
        } else {
            res = this.active;
        }
        i1 += 121;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return res;
    }

    public final void setDeviceId(String deviceId) {
        int hrs = flowMark = (flowState + 125) % 128;
        this.deviceId = deviceId;
        flowState = (hrs + 53) % 128;
    }

    public final boolean isEnabled() {
        int l = flowMark = (flowState + 73) % 128;
        boolean res = this.enabled;
        int i = l + 73;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return res;
    }

    public final String getName() {
        int i = flowState;
        int qwe = i + 123;
        flowMark = qwe % 128;
        if (qwe % 2 != 0) {
            throw null;
        }
        String s = this.name;
        i++;
        flowMark = i % 128;
        return s;
    }

    public final void setName(String name) {
        int hg = flowMark = (flowState + 47) % 128;
        this.name = name;
        int rir = hg + 121;
        flowState = rir % 128;
        if (rir % 2 == 0) {
            throw null;
        }
    }

    public final void setActive(boolean active) {
        int h = flowState;
        this.active = active;
        int i1 = h + 17;
        flowMark = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 86 / 0;
        }
    }

    /**
     * The type is assigned before the parity check, so it is stored on every call.
     */
    public final void setDeviceIdType(ISAdQualityDeviceIdType idType) {
        int l = flowState + 45;
        int sd = l % 128;
        flowMark = sd;
        int parity = l % 2;
        this.deviceIdType = idType;
        if (parity != 0) {
            throw null;
        }
        sd += 35;
        flowState = sd % 128;
    }

    /**
     * Keeps the caller's map reference without copying it.
     */
    public final void setCustomParams(Map<String, String> map) {
        int i = flowState + 81;
        int mn = i % 128;
        flowMark = mn;
        int parity = i % 2;
        this.customParams = map;
        if (parity != 0) {
            throw null;
        }
        mn += 51;
        flowState = mn % 128;
    }

    // Decodes an obfuscated string constant using a rolling character key
    private static String decrypt(char seed, String input, int offset, String keyText, String stateText) {
        char[] stateChars = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
        char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        char[] data = (char[]) (input != null ? input.toCharArray() : input);
        synchronized (CipherState.lock) {
            char[] key = (char[]) keyChars.clone();
            char[] state = (char[]) stateChars.clone();
            // Folding the seed into the first key char and the offset into the third state char
            // makes the same input decode differently for different seed and offset values.
            key[0] = (char) (seed ^ key[0]);
            state[2] += (char) offset;
            int length = data.length;
            char[] output = new char[length];
            CipherState.index = 0;
            while (true) {
                int i1 = CipherState.index;
                if (i1 >= length) {
                    return new String(output);
                }
                int i2 = (i1 + 2) % 4;
                int i3 = (i1 + 3) % 4;
                int i4 = key[i1 % 4] * 32718;
                char c1 = state[i2];
                char c2 = (char) ((i4 + c1) % 65535);
                CipherState.current = c2;
                // This line reads key[i3] before the next line overwrites it. The carry it stores
                // is the state that step i + 1 reads, because (i + 1 + 2) % 4 equals i3.
                state[i3] = (char) ((key[i3] * 32718 + c1) / 65535);
                key[i3] = c2;
                int i5 = CipherState.index;
                output[i5] = (char) (int) (c2 ^ data[i5] ^ cipherKeyLong ^ cipherKeyInt ^ cipherKeyChar);
                CipherState.index = i5 + 1;
            }
        }
    }
}
