/*
 * Holds a small set of per-device settings (a label, a suffix, a numeric ratio, an app key, a
 * boolean flag and an active marker) and exposes them to a script caller through call(). call()
 * turns a function name into an index and then runs the matching getter, setter, summary builder
 * or JSON export. The strings that names are compared against come from decodeXor and
 * transformString. Both helpers run under a static lock because their loop indexes live in shared
 * static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSettings extends BridgeFunction implements ScriptFunction {
    /**
     * Source characters for transformString, which copies a slice of this table chosen by its
     * offset and length flags.
     */
    private static char[] cipherTable = {};
    private String label;
    private String suffix = "";
    /**
     * A value of -1 means the ratio is unset, so toJson leaves it out until setRatio stores a
     * value above -1.
     */
    private double ratio = -1;
    private String appKey;
    private boolean flagEnabled;
    private boolean active = false;

    private String getAppKey() {
        return this.appKey;
    }

    /**
     * The result is the first transformed string, then the suffix, then the second transformed
     * string, then a state string chosen by the flag.
     */
    private String buildSummary() {
        String state;
        if (isFlagEnabled()) {
            // The key depends on the calling thread's id shifted right by 22, so only very large
            // thread ids change it from 20731.
            state = decodeXor("", (android.os.Process.myTid() >> 22) + 20731).intern();
        } else {
            float minVolume = AudioTrack.getMinVolume();
            // The sign of the minimum volume (1, 0 or -1) is subtracted from the key; for example,
            // a minimum volume of 0.0 gives a key of 23827.
            state = decodeXor("", 23827 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern();
        }
        return transformString("", new int[]{}, false).intern() + this.suffix
                + transformString("", new int[]{}, false).intern() + state;
    }

    private void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    private Double getRatio() {
        return this.ratio;
    }

    private String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setAppKey(String key) {
        this.appKey = key;
    }

    private String getSuffix() {
        return this.suffix;
    }

    private boolean isActive() {
        return this.active;
    }

    private void setFlagEnabled(boolean flag) {
        this.flagEnabled = flag;
    }

    /**
     * Builds a nested object: the properties go under one key of the root, and the root stays
     * empty when no property was written.
     */
    public final JSONObject toJson() {
        final JSONObject root = new JSONObject();
        final JSONObject properties = new JSONObject();
        try {
            properties.put(AdEventKeys.decodedString2, this.label);
            // Ratio is written only when above the -1 sentinel; for example, 0.5 is written, while
            // -1 and -2 are not.
            if (ratio > -1) properties.put(AdEventKeys.decodedString53, ratio);
            properties.put(AdEventKeys.decodedString54, appKey);
        } catch (JSONException ignored) {}
        // Under org.json, a null label or app key is not stored, so with both null and no ratio
        // the properties are empty and nothing is nested.
        if (properties.length() > 0) {
            try {
                // The active marker is added only as true and only alongside at least one other
                // property, so an inactive or otherwise empty settings object never carries it.
                if (active) properties.put(AdEventKeys.decodedString55, true);
                root.put(AdEventKeys.decodedString52, properties);
            } catch (JSONException ignored) {}
        }
        return root;
    }

    // Each char is XOR-ed with key * position and a fixed mask.
    private static String decodeXor(String str, int key) {
        char[] chars = str != null ? str.toCharArray() : null;
        // The key and loop index are static fields shared by every caller, so the lock keeps
        // concurrent decodes from overwriting each other's position.
        synchronized (PositionXorDecodeState.lock) {
            PositionXorDecodeState.key = key;
            int len = chars.length;
            char[] decoded = new char[len];
            for (PositionXorDecodeState.index = 0; PositionXorDecodeState.index < len; PositionXorDecodeState.index++) {
                char original = chars[PositionXorDecodeState.index];
                int mixKey = PositionXorDecodeState.key * PositionXorDecodeState.index;
                // The XOR runs in long arithmetic, and the cast to char keeps only the low 16
                // bits; at position 0 the key term is 0, so only the constant mask applies.
                decoded[PositionXorDecodeState.index] = (char) ((int) original ^ mixKey ^ 137102875315884865L);
            }
            return new String(decoded);
        }
    }

    public final void setRatio(Double ratio) {
        // Unboxing means a null argument throws NullPointerException here rather than storing a
        // value.
        this.ratio = ratio.doubleValue();
    }

    public final void setActive(boolean isActive) {
        this.active = isActive;
    }

    @Override
    public final Object call(String func, List<Object> args, EventCallback callback) {
        // The function name is matched by its hash first, then against the decoded name.
        int index;
        // Different names can share a hash code, so each case confirms the exact name with equals;
        // a name that does not match gives index -1.
        switch (func.hashCode()) {
            case -2010356102:
                index = func.equals(transformString("", new int[]{}, false).intern()) ? 12 : -1;
                break;
            case -1679773410:
                index = func.equals(decodeXor("",
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 14503).intern()) ? 8 : -1;
                break;
            case -1457409854:
                index = func.equals(decodeXor("",
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 59879).intern()) ? 1 : -1;
                break;
            case -1033133001:
                index = func.equals(transformString("", new int[]{}, false).intern()) ? 4 : -1;
                break;
            case -869156349:
                index = func.equals(decodeXor("", View.resolveSizeAndState(0, 0, 0) + 45439).intern()) ? 13 : -1;
                break;
            case -303276684: {
                float minVolume = AudioTrack.getMinVolume();
                index = func.equals(decodeXor("",
                        60589 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern()) ? 3 : -1;
                break;
            }
            case 91962794:
                index = func.equals(decodeXor("", TextUtils.indexOf("", "") + 21893).intern()) ? 9 : -1;
                break;
            case 701278346:
                index = func.equals(transformString("", new int[]{}, true).intern()) ? 6 : -1;
                break;
            case 1006114614:
                index = func.equals(transformString("", new int[]{}, false).intern()) ? 0 : -1;
                break;
            case 1009851624: {
                float minVolume = AudioTrack.getMinVolume();
                index = func.equals(decodeXor("",
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 61961).intern()) ? 2 : -1;
                break;
            }
            case 1314266045:
                index = func.equals(decodeXor("",
                        34819 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern()) ? 10 : -1;
                break;
            case 1402845873:
                index = func.equals(transformString("", new int[]{}, false).intern()) ? 11 : -1;
                break;
            case 1641431166:
                index = func.equals(transformString("", new int[]{}, false).intern()) ? 7 : -1;
                break;
            case 1712841667:
                index = func.equals(decodeXor("",
                        2179 - ExpandableListView.getPackedPositionType(0L)).intern()) ? 5 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Setters return null, and getters return the stored value, boxed where primitive; index
        // -1 falls through to the default and also returns null.
        switch (index) {
            case 0:
                setLabel(getArg(args, 0, String.class));
                return null;
            case 1:
                return getLabel();
            case 2:
                setSuffix(getArg(args, 0, String.class));
                return null;
            case 3:
                return getSuffix();
            case 4:
                setRatio(getArg(args, 0, Double.class));
                return null;
            case 5:
                return getRatio();
            case 6:
                setFlagEnabled(getArg(args, 0, Boolean.class));
                return null;
            case 7:
                return isFlagEnabled();
            case 8:
                setAppKey(getArg(args, 0, String.class));
                return null;
            case 9:
                return getAppKey();
            case 10:
                setActive(getArg(args, 0, Boolean.class));
                return null;
            case 11:
                return isActive();
            case 12:
                return buildSummary();
            case 13:
                return toJson();
            default:
                return null;
        }
    }

    private boolean isFlagEnabled() {
        return this.flagEnabled;
    }

    private static String transformString(String input, int[] flags, boolean flipFlag) {
        byte[] bytes;
        try {
            bytes = input != null ? input.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw rethrowUnchecked(e);
        }
        // flags must hold at least four entries, read as offset, length, subtraction amount and
        // rotation count; the steps run in a fixed order: delta, rotate, reverse, subtract.
        synchronized (BitDeltaDecodeState.lock) {
            int offset = flags[0];
            int length = flags[1];
            int adjustFactor = flags[2];
            int rotShift = flags[3];
            char[] base = cipherTable;
            char[] result = new char[length];
            // The copy requires offset plus length to fit inside cipherTable.
            System.arraycopy(base, offset, result, 0, length);
            if (bytes != null) {
                char[] temp = new char[length];
                char previous = 0;
                for (BitDeltaDecodeState.index = 0; BitDeltaDecodeState.index < length; BitDeltaDecodeState.index++) {
                    char transformed;
                    // Each output char is twice the table char plus the input bit minus the
                    // previous output char; for example, table chars 5,7 with bits 1,0 give 11,
                    // then 14 - 11 = 3.
                    if (bytes[BitDeltaDecodeState.index] == 1) {
                        transformed = (char) ((result[BitDeltaDecodeState.index] << 1) + 1 - previous);
                    } else {
                        transformed = (char) ((result[BitDeltaDecodeState.index] << 1) - previous);
                    }
                    temp[BitDeltaDecodeState.index] = transformed;
                    previous = temp[BitDeltaDecodeState.index];
                }
                result = temp;
            }
            // Rotates left by rotShift; for example, with length 5 and shift 2, ABCDE becomes
            // CDEAB.
            if (rotShift > 0) {
                char[] rotated = new char[length];
                System.arraycopy(result, 0, rotated, 0, length);
                int splitIndex = length - rotShift;
                System.arraycopy(rotated, 0, result, splitIndex, rotShift);
                System.arraycopy(rotated, rotShift, result, 0, splitIndex);
            }
            // Reverses the whole array after the rotation, so swapping these two steps would give
            // a different result.
            if (flipFlag) {
                char[] flipped = new char[length];
                for (BitDeltaDecodeState.index = 0; BitDeltaDecodeState.index < length; BitDeltaDecodeState.index++) {
                    flipped[BitDeltaDecodeState.index] = result[length - BitDeltaDecodeState.index - 1];
                }
                result = flipped;
            }
            // Subtracts flags[2] from every char, cast to char so the result wraps within 16 bits.
            if (adjustFactor > 0) {
                for (BitDeltaDecodeState.index = 0; BitDeltaDecodeState.index < length; BitDeltaDecodeState.index++) {
                    result[BitDeltaDecodeState.index] = (char) (result[BitDeltaDecodeState.index] - ((char) flags[2]));
                }
            }
            return new String(result);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown unchanged,
        // and the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

}
