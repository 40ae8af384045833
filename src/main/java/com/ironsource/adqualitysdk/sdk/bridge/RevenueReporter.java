/*
 * Checks custom mediation revenue and, when it passes, schedules a RevenueReportTask on the
 * background executor after a delay read from the session. Rejections cover null input, negative
 * revenue, a network with no name and an unsupported ad type, and each non-null rejection is
 * logged. buildRevenueJson turns accepted revenue into DeviceSettings JSON, and static accessors
 * expose the init manager, the reported flag and that builder to package code. Network names and
 * log texts come from two table-driven decoders whose cursors are shared static state guarded by
 * locks. Most methods also rewrite the counters stateA and stateB, whose parity picks branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import org.json.JSONObject;

/**
 * Each instance owns only the reported flag and its init manager; the counters, tables and keys
 * below are static and shared by all instances.
 */
public final class RevenueReporter {

    // Rolling counters updated across calls
    static int stateA = 1;
    /**
     * Together with stateA, this counter stays in 0..127 because of the modulo on each update;
     * several methods branch on the parity of a sum built from them, so their values depend on the
     * order of earlier calls.
     */
    static int stateB;

    /**
     * Read by decodeKey in place of byteTable whenever byteTable is null, both for lengths and for
     * per-character deltas.
     */
    private static short[] shortTable;

    /**
     * While true, decodeString reads its bytes argument and ignores text and codes; nothing in
     * this class changes it.
     */
    private static boolean useByteTable = true;

    /**
     * Subtracted from every charTable entry that decodeString reads, giving the output character.
     */
    private static int keyOffset = 277;

    /**
     * Consulted only when useByteTable is false: true selects the text argument, false the codes
     * array.
     */
    private static boolean useCharTable = true;

    /**
     * Lookup table for decodeString, indexed by an input element shifted by the caller's offset.
     */
    private static char[] charTable = {};

    /**
     * Added to index in decodeKey to locate table entries; callers pass index values close to its
     * negation, so keyBase + index is a small position.
     */
    private static int keyBase = 832419595;

    /**
     * Added to decodeKey's length to get the character count; for example, a length of -122 gives
     * -1, which makes the count come from the table instead.
     */
    private static int keyShift = 121;

    /**
     * Added to decodeKey's firstChar to form the first output character.
     */
    private static int keySalt = -2111482668;

    /**
     * Source of lengths and per-character deltas for decodeKey; when it is null, shortTable is
     * used instead.
     */
    private static byte[] byteTable = {};

    /**
     * Per-instance flag reached through the static isReported and setReported accessors.
     */
    boolean reported;

    /**
     * Init manager given at construction and returned by adUnitOf.
     */
    final AdQualityInitManager adUnit;

    /**
     * Every construction registers a new listener with the ActivityTracker singleton, so creating
     * several reporters adds several listeners.
     */
    public RevenueReporter(AdQualityInitManager adUnit) {
        this.adUnit = adUnit;

        ActivityTracker.getInstance().addListener(new ActivityCallbacks() {
            @Override
            public final void onActivityDestroyed(Activity activity) {
                // The destroy event is handed to a background task rather than handled inside the
                // callback; here this is the anonymous ActivityCallbacks, not the RevenueReporter.
                TaskExecutor.postToBackground(new ActivityDestroyedTask(this));
            }
        });
    }

    /**
     * Static accessor for reporter.adUnit that also advances both counters.
     */
    static AdQualityInitManager adUnitOf(RevenueReporter reporter) {
        // The chained assignment sets stateA and i alike; with stateB at 0, stateA becomes 65 and
        // stateB then becomes 116.
        int i = stateA = (stateB + 65) % 128;
        AdQualityInitManager manager = reporter.adUnit;
        stateB = (i + 51) % 128;
        return manager;
    }

    /**
     * Static accessor for reporter.reported; starting from stateA at 1, stateB becomes 70 and
     * stateA becomes 177 % 128 = 49.
     */
    static boolean isReported(RevenueReporter reporter) {
        int i = stateB = (stateA + 69) % 128;
        boolean value = reporter.reported;
        int i1 = i + 107;
        stateA = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Package-visible route to the private one-argument builder; the reporter argument is not
     * read.
     */
    static JSONObject buildRevenueJson(RevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        int i = stateB + 53;
        stateA = i % 128;
        if (i % 2 == 0) {
            buildRevenueJson(revenue);
            throw null;
        }
        JSONObject object = buildRevenueJson(revenue);
        int i1 = stateA + 25;
        stateB = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return object;
    }

    /**
     * Returns nothing: invalid input is dropped after isValid logs why, and valid input is handed
     * to the background executor, so the report itself happens later.
     */
    public final void report(ISAdQualityCustomMediationRevenue revenue) {
        int i = stateB + 1;
        stateA = i % 128;
        if (i % 2 == 0) {
            isValid(revenue);
            throw null;
        }
        if (isValid(revenue)) {
            // The delay is read from the AdSdkSession singleton on each call, and the task
            // receives both this reporter and the revenue object.
            TaskExecutor.postToBackgroundDelayed(new RevenueReportTask(this, revenue), AdSdkSession.getInstance().getDelay());
            stateB = (stateA + 109) % 128;
        }
    }

    /**
     * Accepts INTERSTITIAL, VIDEO, REWARDED_VIDEO and REWARDED; every other value, null included,
     * reaches return false.
     */
    private static boolean isSupportedAdType(ISAdQualityAdType type) {
        if (type != ISAdQualityAdType.INTERSTITIAL) {
            int i = stateB + 49;
            stateA = i % 128;
            if (i % 2 == 0) {
                ISAdQualityAdType video = ISAdQualityAdType.VIDEO;
                int i1 = 18 / 0;
                if (type == video) {
                    stateA = (stateB + 27) % 128;
                    return true;
                }
            } else if (type == ISAdQualityAdType.VIDEO) {
                stateA = (stateB + 27) % 128;
                return true;
            }
            // REWARDED_VIDEO skips the REWARDED test and falls through to the shared accepting
            // return below.
            if (type != ISAdQualityAdType.REWARDED_VIDEO) {
                int i1 = stateB + 13;
                stateA = i1 % 128;
                if (i1 % 2 == 0) {
                    ISAdQualityAdType unknownType = ISAdQualityAdType.UNKNOWN;
                    throw null;
                }
                if (type != ISAdQualityAdType.REWARDED) {
                    int i2 = stateA + 83;
                    stateB = i2 % 128;
                    if (i2 % 2 != 0) {
                        int i3 = 88 / 0;
                    }
                    return false;
                }
            }
        }
        // Shared accepting exit, reached at once for INTERSTITIAL and through the nested checks
        // for REWARDED_VIDEO and REWARDED.
        stateA = (stateB + 27) % 128;
        return true;
    }

    /**
     * Stores value in the reporter's flag and returns that same value.
     */
    static boolean setReported(RevenueReporter reporter, boolean value) {
        int i = stateA;
        stateB = (i + 79) % 128;
        reporter.reported = value;
        int i1 = i + 21;
        stateB = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return value;
    }

    // Decodes an obfuscated string through the character table.
    private static String decodeString(String text, int[] codes, int offset, String bytes) {
        // Reads one input back to front, maps each element through charTable and subtracts
        // keyOffset from the entry; the bytes path indexes with element + offset, while the text
        // and codes paths use element - offset.
        try {
            byte[] byteData;
            if (bytes != null) {
                byteData = bytes.getBytes("");
            } else {
                byteData = null;
            }

            char[] charData;
            if (text != null) {
                charData = text.toCharArray();
            } else {
                charData = null;
            }

            // The loop index and length are static ChainDecodeState fields, so the lock must span
            // the whole loop or concurrent callers would overwrite each other's position.
            synchronized (ChainDecodeState.lock) {
                char[] table = charTable;
                int key = keyOffset;
                char[] decoded;

                if (useByteTable) {
                    ChainDecodeState.length = byteData.length;
                    decoded = new char[ChainDecodeState.length];

                    for (ChainDecodeState.index = 0; ChainDecodeState.index < ChainDecodeState.length; ++ChainDecodeState.index) {
                        // Reversal example: with three bytes, output 0 reads byteData[2] and
                        // output 2 reads byteData[0].
                        decoded[ChainDecodeState.index] = (char) (table[byteData[ChainDecodeState.length - 1 - ChainDecodeState.index] + offset] - key);
                    }

                    return new String(decoded);
                } else if (useCharTable) {
                    ChainDecodeState.length = charData.length;
                    decoded = new char[ChainDecodeState.length];

                    for (ChainDecodeState.index = 0; ChainDecodeState.index < ChainDecodeState.length; ++ChainDecodeState.index) {
                        decoded[ChainDecodeState.index] = (char) (table[charData[ChainDecodeState.length - 1 - ChainDecodeState.index] - offset] - key);
                    }

                    return new String(decoded);
                } else {
                    ChainDecodeState.length = codes.length;
                    decoded = new char[ChainDecodeState.length];

                    for (ChainDecodeState.index = 0; ChainDecodeState.index < ChainDecodeState.length; ++ChainDecodeState.index) {
                        decoded[ChainDecodeState.index] = (char) (table[codes[ChainDecodeState.length - 1 - ChainDecodeState.index] - offset] - key);
                    }

                    return new String(decoded);
                }
            }
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, propagates unchanged instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds JSON from a new DeviceSettings marked active: setRatio gets the revenue amount,
     * setLabel the network name from getNetworkName, and setAppKey the placement; an unlisted
     * network gives an empty label.
     */
    private static JSONObject buildRevenueJson(ISAdQualityCustomMediationRevenue revenue) {
        DeviceSettings deviceSettings = new DeviceSettings();
        deviceSettings.setActive(true);
        deviceSettings.setRatio(Double.valueOf(revenue.getRevenue()));
        deviceSettings.setLabel(getNetworkName(revenue.getMediationNetwork()));
        deviceSettings.setAppKey(revenue.getPlacement());
        JSONObject object = deviceSettings.toJson();
        stateA = (stateB + 77) % 128;
        return object;
    }

    /**
     * Checks run in a fixed order and the first failure wins: null, negative revenue, unnamed
     * network, unsupported ad type. Zero revenue passes, since only values below 0.0 are rejected,
     * and a null revenue returns false without logging.
     */
    private boolean isValid(ISAdQualityCustomMediationRevenue revenue) {
        if (revenue != null) {
            if (revenue.getRevenue() < 0.0) {
                stateA = (stateB + 79) % 128;
                // Both the tag and the message come from decodeString; the platform calls only
                // feed its offset argument.
                Logger.log(decodeString(null, null, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, "").intern(),
                        decodeString(null, null, TextUtils.lastIndexOf("", '0', 0) + 128, "").intern());
                return false;
            }

            // A null network also lands here, because isNetworkSupported returns false for null.
            if (!isNetworkSupported(revenue.getMediationNetwork())) {
                float complexToFloat = TypedValue.complexToFloat(0);
                String tag = decodeString(null, null, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127, "").intern();
                short adjust = (short) Color.alpha(0);
                float complexToFloat1 = TypedValue.complexToFloat(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                float maxVolume = AudioTrack.getMaxVolume();
                // The message comes from decodeKey, whose five arguments are assembled from
                // platform calls and fixed constants.
                Logger.log(tag,
                        decodeKey(adjust, -832419595 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1),
                                (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                -121 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), Color.red(0) + 2111482735).intern());
                return false;
            }

            // Checked last, so input with both an unnamed network and a bad ad type logs only the
            // network message.
            if (!isSupportedAdType(revenue.getAdType())) {
                stateA = (stateB + 47) % 128;
                float maxVolume = AudioTrack.getMaxVolume();
                Logger.log(decodeString(null, null, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126, "").intern(),
                        decodeKey((short) View.MeasureSpec.makeMeasureSpec(0, 0),
                                Gravity.getAbsoluteGravity(0, 0) - 832419533, (byte) Color.alpha(0),
                                -122 - Color.argb(0, 0, 0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 2111482735).intern());
                stateB = (stateA + 77) % 128;
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * A network is supported exactly when getNetworkName yields a non-empty string; null and any
     * constant without a case there give false.
     */
    private static boolean isNetworkSupported(ISAdQualityMediationNetwork network) {
        int i = stateB + 97;
        stateA = i % 128;
        if (i % 2 == 0) {
            int i1 = 13 / 0;
            if (network == null) {
                return false;
            }
        } else if (network == null) {
            return false;
        }

        if (!TextUtils.isEmpty(getNetworkName(network))) {
            stateB = (stateA + 5) % 128;
            return true;
        }
        return false;
    }

    /**
     * Compares the network by identity against each known constant in turn and returns an interned
     * name decoded at run time; null and unlisted constants fall through to the empty string.
     */
    private static String getNetworkName(ISAdQualityMediationNetwork network) {
        stateA = (stateB + 33) % 128;
        if (network == ISAdQualityMediationNetwork.ADMOB) {
            int i = stateB + 15;
            stateA = i % 128;
            if (i % 2 == 0) {
                ViewConfiguration.getMaximumDrawingCacheSize();
                return decodeString(null, null, 0, "").intern();
            }
            return decodeString(null, null, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127, "").intern();
        }
        if (network == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            float minVolume = AudioTrack.getMinVolume();
            return decodeKey((short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    ExpandableListView.getPackedPositionGroup(0L) - 832419425,
                    (byte) (TextUtils.lastIndexOf("", '0', 0) + 1),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) - 122,
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 2111482770).intern();
        }
        if (network == ISAdQualityMediationNetwork.HELIUM) {
            stateA = (stateB + 45) % 128;
            short adjust = (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int index = -832419418 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            float maxVolume = AudioTrack.getMaxVolume();
            String name = decodeKey(adjust, index, (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                    ExpandableListView.getPackedPositionType(0L) - 122,
                    (ViewConfiguration.getScrollBarSize() >> 8) + 2111482772).intern();
            stateB = (stateA + 105) % 128;
            return name;
        }
        if (network == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            float maxVolume = AudioTrack.getMaxVolume();
            short adjust = (short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            int index = -832419412 - Gravity.getAbsoluteGravity(0, 0);
            byte mask = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            int length = -123 - ExpandableListView.getPackedPositionChild(0L);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            return decodeKey(adjust, index, mask, length,
                    2111482783 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern();
        }
        if (network == ISAdQualityMediationNetwork.MAX) {
            short adjust = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int index = Color.rgb(0, 0, 0) - 815642186;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            return decodeKey(adjust, index,
                    (byte) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                    -122 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 2111482765).intern();
        }
        if (network == ISAdQualityMediationNetwork.UNITY) {
            stateB = (stateA + 93) % 128;
            short adjust = (short) (ViewConfiguration.getTouchSlop() >> 8);
            int index = (ViewConfiguration.getTouchSlop() >> 8) - 832419394;
            float minVolume = AudioTrack.getMinVolume();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            return decodeKey(adjust, index, (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 123,
                    2111482785 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        }
        if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            short adjust = (short) (TextUtils.lastIndexOf("", '0') + 1);
            float maxVolume = AudioTrack.getMaxVolume();
            int index = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 832419387;
            byte mask = (byte) (-1 - TextUtils.indexOf("", '0'));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            return decodeKey(adjust, index, mask, -122 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 2111482783).intern();
        }
        if (network == ISAdQualityMediationNetwork.OTHER) {
            return decodeString(null, null, 127 - ExpandableListView.getPackedPositionGroup(0L), "").intern();
        }
        // This empty result is what isNetworkSupported reads as unsupported.
        return "";
    }

    // Decodes an obfuscated string by chaining deltas from the byte or short table.
    private static String decodeKey(short adjust, int index, byte mask, int length, int firstChar) {
        // The first character is firstChar + keySalt; each later one is the previous character
        // plus a table value that has adjust added, is narrowed to the table's type and is XORed
        // with mask, so every delta builds on the character before it.
        String result;
        // Position, mask and previous character are static StringDecodeState fields, so the lock
        // has to cover the whole build.
        synchronized (StringDecodeState.lock) {
            StringBuilder decoded = new StringBuilder();
            int shift = keyShift;
            // count is the number of characters; when length + keyShift is exactly -1, fromTable
            // becomes 1 and the count is read from the table at keyBase + index instead.
            int count = length + shift;
            int fromTable = 0;
            if (count == -1) {
                fromTable = 1;
            }

            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    count = (byte) (bytes[keyBase + index] + shift);
                } else {
                    count = (short) (shortTable[keyBase + index] + shift);
                }
            }

            // A count of zero or less produces an empty string.
            if (count > 0) {
                // Deltas are read downward from here. Example: with keyBase + index = p and a
                // table count of 3, position starts at p + 2 and reads p + 2 then p + 1, skipping
                // the count entry at p; with fromTable 0 and count 3, it reads p + 1 then p.
                StringDecodeState.position = index + count - 2 + keyBase + fromTable;
                StringDecodeState.mask = mask;
                StringDecodeState.current = (char) (firstChar + keySalt);
                decoded.append(StringDecodeState.current);
                StringDecodeState.previous = StringDecodeState.current;

                for (StringDecodeState.counter = 1; StringDecodeState.counter < count; ++StringDecodeState.counter) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[StringDecodeState.position--];
                        // Narrowing to byte before the XOR means a sum past 127 wraps to a
                        // negative value before it meets the sign-extended mask.
                        StringDecodeState.current = (char) (StringDecodeState.previous + ((byte) (value + adjust) ^ StringDecodeState.mask));
                    } else {
                        short value = shortTable[StringDecodeState.position--];
                        StringDecodeState.current = (char) (StringDecodeState.previous + ((short) (value + adjust) ^ StringDecodeState.mask));
                    }
                    decoded.append(StringDecodeState.current);
                    StringDecodeState.previous = StringDecodeState.current;
                }
            }

            result = decoded.toString();
        }
        return result;
    }

    /**
     * The unchecked cast to the inferred T lets a checked Throwable leave without a throws clause;
     * it never returns, and the RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
