/*
 * Builds a JSON object describing the device, app and session, taking values from a DeviceState
 * provider, Build fields, the clock and the helpers DeviceFeatures and SessionInfo. Every JSON key
 * is produced at runtime by one of two table-driven decoders, decodeString and decodeWithKey. Each
 * decoder holds its own lock while it uses shared static state. buildInfo writes the device id on
 * every call and the name when it is non-empty. The other fields, helper calls and custom
 * parameters are written only when its third flag is set. Checked exceptions from JSON writes and
 * decoding escape unchanged through sneakyThrow.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONObject;

public class DeviceInfoCollector {
    private static int stateIndex;
    private static int stateCounter = 1;
    /**
     * Read by decodeString only when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * decodeWithKey reads the encoded bytes when this is true, otherwise the text characters when
     * decodeFromChars is true, otherwise the codes array.
     */
    private static boolean decodeFromBytes = true;
    private static boolean decodeFromChars = true;
    /**
     * Subtracted from every table entry decodeWithKey reads.
     */
    private static int charOffset = 55;
    private static char[] charTable = {};
    /**
     * Added to decodeString offsets to form table indexes.
     */
    private static int tableBase = 1467118252;
    /**
     * Added to decodeString's lengthOffset; a sum of -1 means the length is read from the table.
     */
    private static int lengthBias = 121;
    /**
     * Added to firstChar to form decodeString's first output character.
     */
    private static int charBias = -1205744653;
    private static byte[] byteTable = {};
    private Context context;
    private DeviceState provider;
    /**
     * Written to the result only when positive.
     */
    private long startTime;

    /**
     * The DeviceStore built from the context is not kept.
     */
    public DeviceInfoCollector(Context context, DeviceState provider, long startTime) {
        this.context = context;
        this.provider = provider;
        this.startTime = startTime;
        new DeviceStore(context);
    }

    // Decodes an obfuscated string from the byte or short lookup table.
    private static String decodeString(short shift, int offset, byte mask, int lengthOffset, int firstChar) {
        String decoded;
        // The lock serializes use of the shared StringDecodeState fields across threads.
        synchronized (StringDecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = lengthBias;
            // A length of -1 means the real length is stored in the table at tableBase + offset;
            // any other value is used directly.
            int length = lengthOffset + bias;
            int lengthFromTable = 0;
            if (length == -1) {
                lengthFromTable = 1;
            }
            if (lengthFromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The byte cast keeps the table length within -128..127.
                    length = (byte) (bytes[tableBase + offset] + bias);
                } else {
                    length = (short) (shortTable[tableBase + offset] + bias);
                }
            }
            // A zero or negative length leaves the builder empty, so an empty string is returned.
            if (length > 0) {
                // Characters are read backwards from here. With length n and no stored length,
                // entries tableBase+offset+n-2 down to tableBase+offset are read; with a stored
                // length, reading stops at tableBase+offset+1, just past the length entry.
                StringDecodeState.position = offset + length - 2 + tableBase + lengthFromTable;
                StringDecodeState.mask = mask;
                // The first character comes from firstChar, not from the table, so only n-1 table
                // entries are read.
                builder.append(StringDecodeState.current = (char) (firstChar + charBias));
                StringDecodeState.previous = StringDecodeState.current;
                StringDecodeState.count = 1;
                while (StringDecodeState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[StringDecodeState.position--];
                        // Each character is the previous one plus the masked table value, so every
                        // entry is a difference; char arithmetic wraps at 16 bits.
                        StringDecodeState.current = (char) (StringDecodeState.previous
                                + ((byte) (value + shift) ^ StringDecodeState.mask));
                    } else {
                        short value = shortTable[StringDecodeState.position--];
                        StringDecodeState.current = (char) (StringDecodeState.previous
                                + ((short) (value + shift) ^ StringDecodeState.mask));
                    }
                    builder.append(StringDecodeState.current);
                    StringDecodeState.previous = StringDecodeState.current;
                    StringDecodeState.count++;
                }
            }
            decoded = builder.toString();
        }
        return decoded;
    }

    /**
     * When the third flag is false, only the device id and a non-empty name are added to the
     * extras. Otherwise the method adds app, user, version, time zone, device, session and counter
     * fields, with bulk stored as a value and first passed to SessionInfo.addSessionState.
     */
    public JSONObject buildInfo(JSONObject extras, boolean bulk, boolean firstInstallDate, boolean first) {
        // JSON writes may throw a checked JSONException; it is rethrown unchecked.
        try {
            JSONObject result = JsonMerger.copy(extras == null ? new JSONObject() : extras);
            result.put(decodeWithKey(null, null, -16777089 - Color.rgb(0, 0, 0), "").intern(),
                    provider.getDeviceId());
            String deviceGAID = provider.getName();
            // TextUtils.isEmpty treats null and "" alike, so neither is written.
            if (!TextUtils.isEmpty(deviceGAID)) {
                stateIndex = (stateCounter + 47) % 128;
                result.put(decodeWithKey(null, null, 127 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        "").intern(), deviceGAID);
            }
            if (firstInstallDate) {
                stateIndex = (stateCounter + 109) % 128;
                // A start time of zero or below is left out.
                if (startTime > 0L) {
                    short startShift = (short) (MotionEvent.axisFromString("") + 1);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    result.put(decodeString(startShift,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1467118253,
                            (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            View.resolveSizeAndState(0, 0, 0) - 122, 1205744760 - TextUtils.lastIndexOf("", '0'))
                            .intern(), startTime);
                }
                result.put(decodeWithKey(null, null, 127 - Color.blue(0), "").intern(), provider.isActive());
                short appKeyShift = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int appKeyOffset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 1467118248;
                byte appKeyMask = (byte) (ViewConfiguration.getTapTimeout() >> 16);
                int appKeyLength = Drawable.resolveOpacity(0, 0) - 122;
                float friction = ViewConfiguration.getScrollFriction();
                result.put(decodeString(appKeyShift, appKeyOffset, appKeyMask, appKeyLength,
                        1205744754 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)).intern(), provider.getAppKey());
                result.put(decodeWithKey(null, null, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127,
                        "").intern(), provider.getUserId());
                result.put(decodeWithKey(null, null, 127 - TextUtils.indexOf("", "", 0), "").intern(),
                        provider.getAppVersion());
                float complexValue = TypedValue.complexToFloat(0);
                // getRawOffset ignores daylight saving, and dividing by 3600000.0 gives hours:
                // 19800000 ms becomes 5.5 and -18000000 ms becomes -5.0.
                result.put(decodeWithKey(null, null, (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 127,
                        "").intern(), Calendar.getInstance().getTimeZone().getRawOffset() / 3600000.0);
                short versionShift = (short) (-1 - ExpandableListView.getPackedPositionChild(0L));
                int versionOffset = View.MeasureSpec.getSize(0) - 1467118245;
                long uptime = SystemClock.uptimeMillis();
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                result.put(decodeString(versionShift, versionOffset, (byte) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                        (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) - 123,
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 1205744769).intern(),
                        IronSourceAdQuality.getSDKVersion());
                result.put(decodeWithKey(null, null, 127 - TextUtils.getOffsetBefore("", 0), "").intern(),
                        DeviceFeatures.get());
                result.put(decodeWithKey(null, null, TextUtils.indexOf("", '0') + 128, "").intern(), Build.MODEL);
                short manufacturerShift = (short) (TextUtils.indexOf("", '0') + 1);
                int manufacturerOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 1467118240;
                float maxVolume = AudioTrack.getMaxVolume();
                result.put(decodeString(manufacturerShift, manufacturerOffset,
                        (byte) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                        -122 - (ViewConfiguration.getEdgeSlop() >> 16),
                        ExpandableListView.getPackedPositionType(0L) + 1205744762).intern(), Build.MANUFACTURER);
                String decodedKey = decodeWithKey(null, null, TextUtils.indexOf("", "") + 127, "").intern();
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                // Both the key and the value here are decoded strings.
                result.put(decodedKey,
                        decodeWithKey(null, null, 128 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                        "").intern());
                long threadTime = SystemClock.currentThreadTimeMillis();
                result.put(decodeWithKey(null, null, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 126,
                        "").intern(), SessionInfo.getSessionId());
                // These helpers write more fields into the same result, in this order, after the
                // fields above.
                DeviceFeatures.addTo(context, result);
                SessionInfo.addSessionId(context, result);
                SessionInfo.addSessionState(context, result, first);
                SessionInfo.addCounters(result);
                SessionInfo.addStatus(result);
                float minVolume = AudioTrack.getMinVolume();
                result.put(decodeWithKey(null, null, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127,
                        "").intern(), bulk);
                SessionInfo.addSession(context, result);
                SessionInfo.addSessionInfo(result);
                // Custom parameters are nested under their own key only when they parse to a
                // non-empty object. A parse failure is logged and the fields already written are
                // still returned.
                try {
                    JSONObject allExtras = new JSONObject(provider.getCustomParams());
                    if (allExtras.length() > 0) {
                        stateIndex = (stateCounter + 53) % 128;
                        result.putOpt(decodeString((short) (ViewConfiguration.getTouchSlop() >> 8),
                                -1467118228 - Drawable.resolveOpacity(0, 0),
                                (byte) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                -122 - View.MeasureSpec.getMode(0),
                                1205744762 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), allExtras);
                    }
                } catch (Exception e) {
                    long tagThreadTime = SystemClock.currentThreadTimeMillis();
                    String tag = decodeWithKey(null, null,
                            128 - (tagThreadTime < -1L ? -1 : tagThreadTime == -1L ? 0 : 1),
                            "")
                            .intern();
                    short messageShift = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    long messageThreadTime = SystemClock.currentThreadTimeMillis();
                    Logger.logError(tag,
                            decodeString(messageShift,
                            (messageThreadTime < -1L ? -1 : messageThreadTime == -1L ? 0 : 1) - 1467118225,
                            (byte) (ViewConfiguration.getTouchSlop() >> 8), -122 - Drawable.resolveOpacity(0, 0),
                            1205744722 - Color.blue(0)).intern(), e);
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the provider given to the constructor; the counter updates touch only shared static
     * state.
     */
    public final DeviceState getProvider() {
        int counter = stateIndex;
        int next = counter + 55;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        DeviceState provider = this.provider;
        counter += 9;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return provider;
    }

    // Decodes an obfuscated string through the character table, reading the input in reverse.
    private static String decodeWithKey(String text, int[] codes, int offset, String encoded) {
        try {
            // getBytes with a charset name can throw UnsupportedEncodingException, which the catch
            // rethrows unchanged.
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            String decoded;
            // The lock serializes use of the shared KeyDecodeState fields.
            synchronized (KeyDecodeState.lock) {
                char[] table = charTable;
                int shift = charOffset;
                // The input matching the active flag must be non-null, or reading its length
                // throws NullPointerException.
                if (decodeFromBytes) {
                    char[] output = new char[KeyDecodeState.length = bytes.length];
                    KeyDecodeState.index = 0;
                    while (KeyDecodeState.index < KeyDecodeState.length) {
                        int position = KeyDecodeState.index;
                        // Input is read in reverse and the offset is added before the table
                        // lookup. For bytes {3, 7} and offset k, output[0] is table[7+k] -
                        // charOffset and output[1] is table[3+k] - charOffset.
                        output[position] = (char) (table[bytes[KeyDecodeState.length - 1 - position] + offset] - shift);
                        KeyDecodeState.index = position + 1;
                    }
                    return new String(output);
                }
                if (decodeFromChars) {
                    char[] output = new char[KeyDecodeState.length = chars.length];
                    KeyDecodeState.index = 0;
                    while (KeyDecodeState.index < KeyDecodeState.length) {
                        int position = KeyDecodeState.index;
                        // The character path subtracts the offset before the lookup, unlike the
                        // byte path.
                        output[position] = (char) (table[chars[KeyDecodeState.length - 1 - position] - offset] - shift);
                        KeyDecodeState.index = position + 1;
                    }
                    return new String(output);
                }
                // Reached only when both flags are false; codes are decoded the same way as
                // characters.
                char[] output = new char[KeyDecodeState.length = codes.length];
                KeyDecodeState.index = 0;
                while (KeyDecodeState.index < KeyDecodeState.length) {
                    int position = KeyDecodeState.index;
                    output[position] = (char) (table[codes[KeyDecodeState.length - 1 - position] - offset] - shift);
                    KeyDecodeState.index = position + 1;
                }
                decoded = new String(output);
            }
            return decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions pass through without wrapping;
        // the declared return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
