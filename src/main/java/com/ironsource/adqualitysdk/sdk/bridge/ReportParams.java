/*
 * Stores twelve string report fields and exposes them to script callers by name through call(),
 * which returns either a field value or a JSONObject of nine of them. call first resolves the
 * name: it switches on its hash code, then compares the name with a string rebuilt at run time by
 * decodeTable or decodeChars, which gives an action index. It then runs the matching private
 * setter, which takes argument 0 of the list as a String, or the matching getter, or toJson. Every
 * accessor also advances the shared static counters stepCounter and stepParity modulo 128, so
 * calls on any instance change them. Both decoders are static and serialize on separate lock
 * objects held by TableCipherState and XorCipherState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportParams extends BridgeFunction implements ScriptFunction {

    /**
     * Shared by every instance and advanced by each accessor and by some name-resolution cases in
     * call; each update reduces a non-negative sum modulo 128, keeping the value in 0..127.
     */
    private static int stepCounter = 1;
    /**
     * Second counter, updated alternately with stepCounter; most accessors derive one counter from
     * the other plus a constant.
     */
    private static int stepParity;
    /**
     * decodeTable reads from this table only when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Added to the offset argument of decodeTable to form a table index, so offsets passed in are
     * large negatives; for example an offset of -1401259520 gives index 6.
     */
    private static int tableOffset = 1401259526;
    /**
     * Added to decodeTable's length argument to get the character count; a length of -55 gives a
     * count of 12.
     */
    private static int lengthDelta = 67;
    /**
     * Added to decodeTable's seed argument to form the first decoded char; the sum is truncated to
     * 16 bits by the char cast.
     */
    private static int charDelta = -1951594570;
    /**
     * decodeTable prefers this table whenever it is non-null, before falling back to shortTable.
     */
    private static byte[] byteTable = {};
    private static char[] charTable = {};
    /**
     * Multiplied by each char position in decodeChars, so every position gets a different mask;
     * only the low 16 bits of the final XOR survive the cast.
     */
    private static long charKey = 5195029310824888839L;
    /**
     * Each of these fields is written only by its setter and read only by its getter or by toJson;
     * toJson leaves out sessionId, trackingId and trackingUrl.
     */
    private String sessionId;
    private String trackingId;
    private String deviceId;
    private String appId;
    private String userId;
    private String sdkVersion;
    private String bundleId;
    private String campaignId;
    private String trackingUrl;
    private String eventName;
    private String networkUserId;
    private String trackingKey;

    /**
     * Returns sessionId as an Object after setting stepParity to (stepCounter + 77) % 128 and then
     * stepCounter to (stepParity + 11) % 128; from stepCounter 2 this gives 79, then 90.
     */
    private Object getSessionId() {
        int step = stepParity = (stepCounter + 77) % 128;
        String value = sessionId;
        int next = step + 11;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Builds a new JSONObject from nine fields; putOpt adds a key only when its value is non-null,
     * so unset fields are simply absent rather than stored as JSON null.
     */
    private JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.putOpt(JsonKeys.EVENT_NAME, eventName);
            object.putOpt(JsonKeys.CAMPAIGN_ID, campaignId);
            object.putOpt(JsonKeys.TRACKING_KEY, trackingKey);
            object.putOpt(JsonKeys.NETWORK_USER_ID, networkUserId);
            object.putOpt(JsonKeys.USER_ID, userId);
            object.putOpt(JsonKeys.APP_ID, appId);
            object.putOpt(JsonKeys.BUNDLE_ID, bundleId);
            object.putOpt(JsonKeys.DEVICE_ID, deviceId);
            object.putOpt(JsonKeys.SDK_VERSION, sdkVersion);
        } catch (JSONException e) {
            return object;
        }
        // Reached only when all nine puts succeed; stepCounter 3 gives stepParity 120.
        stepParity = (stepCounter + 117) % 128;
        return object;
    }

    /**
     * Stores the value and sets stepParity to (stepCounter + 1) % 128 without touching
     * stepCounter; stepCounter 127 wraps to 0.
     */
    private void setSessionId(String value) {
        int step = stepCounter;
        sessionId = value;
        stepParity = (step + 1) % 128;
    }

    /**
     * Stores trackingId and sets stepParity to (stepCounter + 73) % 128; the parity test uses the
     * unreduced sum, which has the same parity as the reduced one because 128 is even.
     */
    private void setTrackingId(String value) {
        int step = stepCounter + 73;
        stepParity = step % 128;
        int parity = step % 2;
        trackingId = value;
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Sets stepParity to (stepCounter + 35) % 128, then stepCounter to (stepParity + 63) % 128;
     * stepCounter 1 gives 36, then 99.
     */
    private void setUserId(String value) {
        int step = stepParity = (stepCounter + 35) % 128;
        userId = value;
        stepCounter = (step + 63) % 128;
    }

    /**
     * Both counter updates start from the same stepParity, and the second replaces the first:
     * stepParity 10 sets stepCounter to 49, then to 105, before userId is returned.
     */
    private String getUserId() {
        int step = stepParity;
        int next = step + 39;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        String value = userId;
        step += 95;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 3 / 0;
        }
        return value;
    }

    /**
     * Sets stepParity to (stepCounter + 41) % 128, then overwrites it with (stepCounter + 109) %
     * 128, both from the original stepCounter.
     */
    private void setBundleId(String value) {
        int step = stepCounter;
        int next = step + 41;
        stepParity = next % 128;
        int parity = next % 2;
        bundleId = value;
        if (parity != 0) {
            int trap = 81 / 0;
        }
        step += 109;
        stepParity = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Sets stepCounter to (stepParity + 101) % 128 and then to (stepParity + 1) % 128; stepParity
     * 2 gives 103, then 3.
     */
    private String getBundleId() {
        int step = stepParity;
        int next = step + 101;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        String value = bundleId;
        step++;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 59 / 0;
        }
        return value;
    }

    /**
     * Stores appId and sets stepCounter to (stepParity + 55) % 128; stepParity 0 gives 55.
     */
    private void setAppId(String value) {
        int step = stepParity + 55;
        stepCounter = step % 128;
        int parity = step % 2;
        appId = value;
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Copies the field into a local first; stepParity becomes (stepCounter + 111) % 128, so
     * stepCounter 18 wraps to 1.
     */
    private String getEventName() {
        int step = stepCounter;
        String eventName = this.eventName;
        int next = step + 111;
        stepParity = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return eventName;
    }

    /**
     * Stores the event name, then sets stepParity to (stepCounter + 33) % 128, computed from the
     * stepCounter read before the store.
     */
    private void setEventName(String eventName) {
        int step = stepCounter;
        this.eventName = eventName;
        int next = step + 33;
        stepParity = next % 128;
        if (next % 2 != 0) {
            int trap = 54 / 0;
        }
    }

    /**
     * Stores trackingKey and sets stepCounter to (stepParity + 29) % 128; stepParity 100 gives 1.
     */
    private void setTrackingKey(String value) {
        int step = stepParity + 29;
        stepCounter = step % 128;
        int parity = step % 2;
        trackingKey = value;
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Chains both counters: stepParity = (stepCounter + 91) % 128, then stepCounter = (stepParity
     * + 93) % 128; from 0 this yields 91, then 56.
     */
    private void setTrackingUrl(String value) {
        int step = stepParity = (stepCounter + 91) % 128;
        trackingUrl = value;
        int next = step + 93;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores campaignId and sets stepParity to (stepCounter + 1) % 128.
     */
    private void setCampaignId(String value) {
        int step = stepCounter + 1;
        stepParity = step % 128;
        int parity = step % 2;
        campaignId = value;
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Sets stepCounter to (stepParity + 73) % 128 and then stepParity to (stepCounter + 99) % 128,
     * returning trackingId as an Object.
     */
    private Object getTrackingId() {
        int step = stepCounter = (stepParity + 73) % 128;
        String value = trackingId;
        int next = step + 99;
        stepParity = next % 128;
        if (next % 2 != 0) {
            int trap = 70 / 0;
        }
        return value;
    }

    /**
     * Chains stepCounter = (stepParity + 27) % 128 and stepParity = (stepCounter + 123) % 128;
     * stepParity 100 gives 127, then 122.
     */
    private String getAppId() {
        int step = stepCounter = (stepParity + 27) % 128;
        String value = appId;
        int next = step + 123;
        stepParity = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Both stepCounter updates derive from the original stepParity, (stepParity + 97) % 128 and
     * then (stepParity + 95) % 128; the second value is the one left behind.
     */
    private void setDeviceId(String value) {
        int step = stepParity;
        int next = step + 97;
        stepCounter = next % 128;
        int parity = next % 2;
        deviceId = value;
        if (parity == 0) {
            throw null;
        }
        step += 95;
        stepCounter = step % 128;
    }

    /**
     * Chains stepCounter = (stepParity + 57) % 128 and stepParity = (stepCounter + 79) % 128
     * around reading sdkVersion.
     */
    private String getSdkVersion() {
        int step = stepCounter = (stepParity + 57) % 128;
        String value = sdkVersion;
        int next = step + 79;
        stepParity = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Stores sdkVersion and sets stepParity to (stepCounter + 93) % 128.
     */
    private void setSdkVersion(String value) {
        int step = stepCounter + 93;
        stepParity = step % 128;
        int parity = step % 2;
        sdkVersion = value;
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Chains stepCounter = (stepParity + 59) % 128 and stepParity = (stepCounter + 77) % 128
     * around reading deviceId.
     */
    private String getDeviceId() {
        int step = stepCounter = (stepParity + 59) % 128;
        String value = deviceId;
        int next = step + 77;
        stepParity = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Sets stepParity to (stepCounter + 109) % 128 and then to (stepCounter + 25) % 128, both from
     * the stepCounter read on entry.
     */
    private void setNetworkUserId(String value) {
        int step = stepCounter;
        int next = step + 109;
        stepParity = next % 128;
        int parity = next % 2;
        networkUserId = value;
        if (parity != 0) {
            throw null;
        }
        step += 25;
        stepParity = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reduces first, then chains: stepParity = (stepCounter + 25) % 128, stepCounter = (stepParity
     * + 113) % 128; stepCounter 1 gives 26, then 11.
     */
    private String getTrackingKey() {
        int step = stepCounter + 25;
        int next = step % 128;
        stepParity = next;
        if (step % 2 != 0) {
            throw null;
        }
        String value = trackingKey;
        next += 113;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Returns trackingUrl as an Object and sets stepCounter to (stepParity + 13) % 128.
     */
    private Object getTrackingUrl() {
        int step = stepParity;
        String value = trackingUrl;
        int next = step + 13;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Chains stepParity = (stepCounter + 123) % 128 and stepCounter = (stepParity + 111) % 128;
     * stepCounter 5 gives 0, then 111.
     */
    private String getNetworkUserId() {
        int step = stepParity = (stepCounter + 123) % 128;
        String value = networkUserId;
        int next = step + 111;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 99 / 0;
        }
        return value;
    }

    /**
     * Chains stepParity = (stepCounter + 57) % 128 and stepCounter = (stepParity + 109) % 128
     * around reading campaignId.
     */
    private String getCampaignId() {
        int step = stepParity = (stepCounter + 57) % 128;
        String value = campaignId;
        int next = step + 109;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    // Decodes a string from the byte or short table, each char built on the previous one.
    private static String decodeTable(short shift, int offset, byte key, int length, int seed) {
        String result;
        // The cursor, key and running chars live in static TableCipherState fields, so the whole
        // decode holds its lock to keep concurrent calls from interleaving.
        synchronized (TableCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            int delta = lengthDelta;
            int count = length + delta;
            int fromTable = 0;
            // A computed count of exactly -1 (length argument -68) means the count is read from
            // the table entry at tableOffset + offset instead.
            if (count == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The table entry plus lengthDelta is cast back to byte or short, so the count
                    // wraps into that type's range.
                    count = (byte) (bytes[tableOffset + offset] + delta);
                } else {
                    count = (short) (shortTable[tableOffset + offset] + delta);
                }
            }
            // A count of zero or less produces an empty string.
            if (count > 0) {
                // Reading runs downward from tableOffset + offset + count - 2 + fromTable, so
                // count - 1 entries are consumed; when the count came from the table, the extra 1
                // keeps that length entry out of the decoded data.
                TableCipherState.position = offset + count - 2 + tableOffset + fromTable;
                TableCipherState.key = key;
                // The first char comes from the seed alone; every later char is built on the one
                // before it.
                builder.append(TableCipherState.current = (char) (seed + charDelta));
                TableCipherState.previous = TableCipherState.current;
                TableCipherState.count = 1;
                while (TableCipherState.count < count) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte entry = bytes[TableCipherState.position--];
                        // Each char is the previous char plus the shifted entry XOR key, truncated
                        // to 16 bits, so one wrong entry corrupts every char after it.
                        TableCipherState.current = (char) (TableCipherState.previous + ((byte) (entry + shift) ^ TableCipherState.key));
                    } else {
                        short entry = shortTable[TableCipherState.position--];
                        TableCipherState.current = (char) (TableCipherState.previous + ((short) (entry + shift) ^ TableCipherState.key));
                    }
                    builder.append(TableCipherState.current);
                    TableCipherState.previous = TableCipherState.current;
                    TableCipherState.count++;
                }
            }
            // The string is built inside the lock so the shared state cannot change mid-build.
            result = builder.toString();
        }
        return result;
    }

    /**
     * Returns a field value or a JSONObject for getter actions and null for setters and unknown
     * names. Argument 0 of list is read as a String only for setter actions, and callback is not
     * used.
     */
    @Override
    public final Object call(String name, List<Object> list, EventCallback callback) {
        int action;
        // Resolve the called name to an action index.
        switch (name.hashCode()) {
            case -2118395364:
                if (name.equals(decodeTable((short) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        TextUtils.lastIndexOf("", '0', 0) - 1401259493,
                        (byte) (ViewConfiguration.getFadingEdgeLength() >> 16), -52 - Gravity.getAbsoluteGravity(0, 0),
                        1934817457 - Color.rgb(0, 0, 0)).intern())) {
                    action = 7;
                    break;
                }
                action = -1;
                break;
            case -2061646392:
                {
                    char key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 16924);
                    int offset = View.getDefaultSize(0, 0) + 60;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decodeChars(key, offset, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 12)
                            .intern())) {
                        // Some matching cases also advance the shared counters before breaking, so
                        // resolving a name changes counter state even before any accessor runs.
                        stepParity = (stepCounter + 65) % 128;
                        action = 12;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1670022962:
                if (name.equals(decodeChars((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 27428),
                        120 - (ViewConfiguration.getTouchSlop() >> 8), 11 - Drawable.resolveOpacity(0, 0)).intern())) {
                    action = 20;
                    break;
                }
                action = -1;
                break;
            case -1616003519:
                if (name.equals(decodeTable((short) ExpandableListView.getPackedPositionGroup(0L),
                        -1401259520 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (byte) (ViewConfiguration.getPressedStateDuration() >> 16),
                        TextUtils.lastIndexOf("", '0', 0) - 53, 1951594673 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    action = 3;
                    break;
                }
                action = -1;
                break;
            case -1585083924:
                if (name.equals(decodeChars((char) (ViewConfiguration.getTapTimeout() >> 16),
                        20 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (ViewConfiguration.getEdgeSlop() >> 16) + 15).intern())) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case -1581443134:
                if (name.equals(decodeChars((char) (32558 - (android.os.Process.myPid() >> 22)), 131 - View.getDefaultSize(0, 0),
                        10 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    action = 21;
                    break;
                }
                action = -1;
                break;
            case -1448564938:
                if (name.equals(decodeChars((char) (61106 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 104, TextUtils.indexOf("", '0') + 17).intern())) {
                    action = 19;
                    break;
                }
                action = -1;
                break;
            case -1295434132:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    short shift = (short) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                    int offset = TextUtils.indexOf("", '0', 0) - 1401259405;
                    byte key = (byte) (TextUtils.indexOf("", '0') + 1);
                    int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 53;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (name.equals(decodeTable(shift, offset, key, length,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1951594684)
                            .intern())) {
                        action = 22;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1207642840:
                {
                    short shift = (short) (TextUtils.indexOf("", '0', 0) + 1);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decodeTable(shift, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1401259509,
                            (byte) (-16777216 - Color.rgb(0, 0, 0)), (android.os.Process.myPid() >> 22) - 52,
                            1951594685 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                        action = 6;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1027873480:
                {
                    char key = (char) (3351 - KeyEvent.getDeadChar(0, 0));
                    int offset = (ViewConfiguration.getTapTimeout() >> 16) + 50;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decodeChars(key, offset, 11 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))
                            .intern())) {
                        stepParity = (stepCounter + 103) % 128;
                        action = 10;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -869156349:
                {
                    char key = (char) TextUtils.getTrimmedLength("");
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (name.equals(decodeChars(key, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 141,
                            6 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                        int step = stepCounter + 19;
                        stepParity = step % 128;
                        // The action depends on the parity of stepCounter + 19: odd gives 61 and
                        // even gives 24. Only 24 has a handler below, which is toJson; any other
                        // value reaches default and returns null.
                        action = step % 2 != 0 ? 61 : 24;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -841872307:
                {
                    char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int offset = 6 - ExpandableListView.getPackedPositionChild(0L);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decodeChars(key, offset,
                            14 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                        action = 2;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -587837303:
                if (name.equals(decodeChars((char) TextUtils.indexOf("", "", 0, 0),
                        ExpandableListView.getPackedPositionType(0L) + 88, 16 - Color.argb(0, 0, 0, 0)).intern())) {
                    action = 16;
                    break;
                }
                action = -1;
                break;
            case -75693804:
                if (name.equals(decodeChars((char) (7024 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                        ViewConfiguration.getFadingEdgeLength() >> 16, 6 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    action = 1;
                    break;
                }
                action = -1;
                break;
            case 476302072:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(decodeTable((short) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                            + 1), -1401259393 - View.combineMeasuredStates(0, 0),
                            (byte) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                            -5 - AndroidCharacter.getMirror('0'),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1951594673).intern())) {
                        stepParity = (stepCounter + 97) % 128;
                        action = 23;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 684328276:
                if (name.equals(decodeTable((short) KeyEvent.normalizeMetaState(0),
                        -1401259447 - ExpandableListView.getPackedPositionGroup(0L),
                        (byte) (ViewConfiguration.getJumpTapTimeout() >> 16), -55 - TextUtils.indexOf("", "", 0),
                        View.resolveSize(0, 0) + 1951594673).intern())) {
                    action = 13;
                    break;
                }
                action = -1;
                break;
            case 1014959530:
                if (name.equals(decodeTable((short) (ViewConfiguration.getPressedStateDuration() >> 16),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1401259421,
                        (byte) (ViewConfiguration.getFadingEdgeLength() >> 16), -51 - View.MeasureSpec.getSize(0),
                        TextUtils.indexOf("", '0', 0, 0) + 1951594686).intern())) {
                    action = 18;
                    break;
                }
                action = -1;
                break;
            case 1076166944:
                {
                    short shift = (short) (MotionEvent.axisFromString("") + 1);
                    int offset = -1401259468 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    byte key = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeTable(shift, offset, key, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 54,
                            1951594673 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                        action = 9;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1243605525:
                if (name.equals(decodeTable((short) Color.red(0), (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1401259436,
                        (byte) (AndroidCharacter.getMirror('0') - 48), Gravity.getAbsoluteGravity(0, 0) - 51,
                        1951594673 - TextUtils.indexOf("", "", 0)).intern())) {
                    action = 17;
                    break;
                }
                action = -1;
                break;
            case 1330288580:
                {
                    short shift = (short) (-1 - TextUtils.lastIndexOf("", '0'));
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 1401259456;
                    byte key = (byte) (48 - AndroidCharacter.getMirror('0'));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decodeTable(shift, offset, key,
                            -56 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            1951594673 - Color.red(0)).intern())) {
                        action = 11;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1390601082:
                if (name.equals(decodeChars((char) (KeyEvent.keyCodeFromString("") + 7299), 72 - Color.red(0),
                        8 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    action = 14;
                    break;
                }
                action = -1;
                break;
            case 1799130848:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decodeChars((char) (64791 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            KeyEvent.normalizeMetaState(0) + 35, MotionEvent.axisFromString("") + 16).intern())) {
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1850298156:
                if (name.equals(decodeTable((short) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        TextUtils.indexOf("", "", 0, 0) - 1401259480, (byte) TextUtils.indexOf("", "", 0, 0),
                        ExpandableListView.getPackedPositionChild(0L) - 53,
                        1951594685 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    action = 8;
                    break;
                }
                action = -1;
                break;
            case 1951713542:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decodeChars((char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            android.os.Process.getGidForName("") + 81,
                            8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                        int step = stepParity + 97;
                        stepCounter = step % 128;
                        // An even stepParity + 97 gives 46 and an odd one gives 15; only 15 has a
                        // handler below (getBundleId), and other values return null.
                        action = step % 2 == 0 ? 46 : 15;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1984415776:
                {
                    short shift = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int offset = (ViewConfiguration.getScrollBarSize() >> 8) - 1401259526;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(decodeTable(shift, offset,
                            (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 59,
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1951594685).intern())) {
                        stepParity = (stepCounter + 63) % 128;
                        action = 0;
                        break;
                    }
                    action = -1;
                    break;
                }
            default:
                action = -1;
                break;
        }
        // Even action indices 0 to 22 store argument 0 into a field, odd ones 1 to 23 return a
        // field, and 24 returns toJson.
        switch (action) {
            case 0:
                setEventName(BridgeFunction.getArg(list, 0, String.class));
                break;
            case 1:
                return getEventName();
            case 2:
                setTrackingKey(BridgeFunction.getArg(list, 0, String.class));
                break;
            case 3:
                return getTrackingKey();
            case 4:
                setTrackingUrl(BridgeFunction.getArg(list, 0, String.class));
                break;
            case 5:
                return getTrackingUrl();
            case 6:
                setCampaignId(BridgeFunction.getArg(list, 0, String.class));
                break;
            case 7:
                {
                    // After reading campaignId, stepCounter is set to (stepParity + 17) % 128
                    // using the stepParity that getCampaignId just wrote.
                    String value = getCampaignId();
                    int step = stepParity + 17;
                    stepCounter = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    return value;
                }
            case 8:
                setNetworkUserId(BridgeFunction.getArg(list, 0, String.class));
                break;
            case 9:
                return getNetworkUserId();
            case 10:
                setUserId(BridgeFunction.getArg(list, 0, String.class));
                break;
            case 11:
                return getUserId();
            case 12:
                setAppId(BridgeFunction.getArg(list, 0, String.class));
                break;
            case 13:
                return getAppId();
            case 14:
                setBundleId(BridgeFunction.getArg(list, 0, String.class));
                break;
            case 15:
                return getBundleId();
            case 16:
                setDeviceId(BridgeFunction.getArg(list, 0, String.class));
                break;
            case 17:
                return getDeviceId();
            case 18:
                setSdkVersion(BridgeFunction.getArg(list, 0, String.class));
                break;
            case 19:
                return getSdkVersion();
            case 20:
                setTrackingId(BridgeFunction.getArg(list, 0, String.class));
                break;
            case 21:
                return getTrackingId();
            case 22:
                setSessionId(BridgeFunction.getArg(list, 0, String.class));
                break;
            case 23:
                return getSessionId();
            case 24:
                return toJson();
            // Covers -1 and any index without a handler; the result is null, as for setters.
            default:
                break;
        }
        return null;
    }

    // Decodes a string by XOR-ing the char table with a position-dependent key.
    private static String decodeChars(char key, int offset, int length) {
        // The loop index is kept in the static XorCipherState.index, so the lock keeps two
        // concurrent decodes from advancing each other's position.
        synchronized (XorCipherState.lock) {
            // The output length is exactly the length argument, and a length of 0 returns an empty
            // string at once.
            char[] chars = new char[length];
            XorCipherState.index = 0;
            while (true) {
                int index = XorCipherState.index;
                if (index >= length) {
                    return new String(chars);
                }
                // Position i reads charTable[offset + i], XORs it with i times charKey and with
                // key, then keeps the low 16 bits; at i = 0 the charKey term is zero, so only key
                // is applied.
                chars[index] = (char) (int) (charTable[offset + index] ^ index * charKey ^ key);
                index++;
                XorCipherState.index = index;
            }
        }
    }
}
