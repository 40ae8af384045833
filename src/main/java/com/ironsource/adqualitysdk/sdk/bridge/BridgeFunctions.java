/*
 * Exposes SDK state, session timing and per-call context to bridge callers, each function reading
 * from a singleton (AdSdkSession, TouchOverlayManager, ActivityTracker, ConfigManager) or from the
 * CallContext it is given and returning the value directly. Event functions forward names and JSON
 * payloads through the CallContext or the init manager, and addCallback turns a bridge
 * FunctionTemplate into a JsonProcessor listener. Most methods also update the shared static
 * counters counter1 and counter2, each derived from the other modulo 128. A private decoder,
 * guarded by a shared lock, produces the log tag used by logMessage.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * <p><b>BridgeFunctions class:</b> </p>
 *
 * Exposes SDK functionality as bridge functions.
 */
public final class BridgeFunctions extends BridgeFunction {

    // <editor-fold defaultstate="collapsed" desc="SDK Control">
    /**
     * Returns whether the sdk is enabled.
     */
    public static boolean isEnabled() {
        // counter2 is recomputed from counter1 on every call; with counter1 at its initial value
        // 1, this gives 38.
        counter2 = (counter1 + 37) % 128;
        if (counter2 % 2 != 0) {
            AdSdkSession.getInstance().isEnabled();
            throw new NullPointerException();
        }
        // The flag comes straight from the AdSdkSession singleton with no caching here, so each
        // call sees the session's current state.
        final boolean isEnabled = AdSdkSession.getInstance().isEnabled();
        counter2 = (counter1 + 41) % 128;
        return isEnabled;
    }

    /**
     * Provide sdk readiness state.
     */
    public static boolean isReady() {
        counter1 = (counter2 + 37) % 128;
        // Readiness is read from the same AdSdkSession singleton as isEnabled, but the two flags
        // are queried independently, so a caller needing both makes two separate reads.
        final boolean isReady = AdSdkSession.getInstance().isReady();
        counter1 = (counter2 + 49) % 128;
        return isReady;
    }

    /**
     * Returns session info.
     */
    private static TimingInfo getSessionInfo() {
        counter2 = (counter1 + 97) % 128;
        if (counter2 % 2 != 0) {
            TouchOverlayManager.getInstance().getState();
            throw new NullPointerException();
        }
        // Session timing comes from TouchOverlayManager rather than AdSdkSession; getTimestamp and
        // getSessionJson both read through this method, so changing the source here changes both.
        return TouchOverlayManager.getInstance().getState();
    }

    /**
     * Returns a double setting.
     */
    public static double getDoubleSetting() {
        counter1 = (counter2 + 27) % 128;
        if (counter1 % 2 == 0) {
            AdSdkSession.getInstance().getDoubleSetting();
            throw new NullPointerException();
        }
        // The session's double setting is returned unchanged; no default or range check is applied
        // here.
        final double result = AdSdkSession.getInstance().getDoubleSetting();
        counter1 = (counter2 + 55) % 128;
        if (counter1 % 2 == 0) {
            throw new NullPointerException();
        }
        return result;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="System Data">
    /**
     * Returns sdk version.
     *
     */
    public static String getSdkVersion() {
        counter1 = (counter2 + 33) % 128;
        // The version comes from the public IronSourceAdQuality class, not from AdSdkSession.
        final String sdkVersion = IronSourceAdQuality.getSDKVersion();
        counter2 = (counter1 + 27) % 128;
        if (counter2 % 2 == 0) {
            return sdkVersion;
        }
        throw new NullPointerException();
    }

    /**
     * Returns the json settings.
     *
     */
    public static JSONObject getJsonSettings() {
        counter2 = (counter1 + 121) % 128;
        final JSONObject jsonSettings;
        if (counter2 % 2 != 0) {
            AdSdkSession.getInstance().getJsonSettings();
            throw new ArithmeticException("/ by zero");
        } else {
            // The settings object is taken from AdSdkSession as it is, with no parsing or merging
            // in this method.
            jsonSettings = AdSdkSession.getInstance().getJsonSettings();
        }

        counter2 = (counter1 + 65) % 128;
        if (counter2 % 2 != 0) {
            throw new NullPointerException();
        }
        return jsonSettings;
    }

    /**
     * Returns web bridge entity.
     */
    public static WebBridgeHandler createWebBridgeHandler() {
        // Each create method builds a new instance on every call and stores none of them, so
        // repeated calls never share an entity.
        WebBridgeHandler webBridgeHandler = new WebBridgeHandler();
        counter2 = (counter1 + 119) % 128;
        return webBridgeHandler;
    }

    /**
     * Returns report params entity.
     */
    public static ReportParams createReportParams() {
        ReportParams holder = new ReportParams();
        counter2 = (counter1 + 9) % 128;
        return holder;
    }

    /**
     * Returns device settings entity.
     */
    public static DeviceSettings createDeviceSettings() {
        DeviceSettings deviceSettings = new DeviceSettings();
        counter2 = (counter1 + 23) % 128;
        if (counter2 % 2 == 0) {
            return deviceSettings;
        }
        throw new NullPointerException();
    }

    /**
     * Returns request bridge entity.
     */
    public static RequestBridge createRequestBridge() {
        RequestBridge requestBridge = new RequestBridge();
        counter1 = (counter2 + 87) % 128;
        return requestBridge;
    }

    /**
     * Returns current activity.
     */
    public static Activity getCurrentActivity() {
        counter2 = (counter1 + 59) % 128;
        // Returns whatever activity ActivityTracker records at call time; nothing is cached here.
        final Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        counter2 = (counter1 + 119) % 128;
        return currentActivity;
    }

    /**
     * Returns the session start time.
     */
    public static long getTimestamp() {
        counter1 = (counter2 + 65) % 128;
        if (counter1 % 2 == 0) {
            getSessionInfo().getStartTime();
            throw new NullPointerException();
        }
        // The start time is read from the TimingInfo that getSessionInfo returns from
        // TouchOverlayManager's state, in whatever unit TimingInfo stores.
        final long timestamp = getSessionInfo().getStartTime();
        counter2 = (counter1 + 63) % 128;
        if (counter2 % 2 == 0) {
            return timestamp;
        }
        throw new NullPointerException();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="SDK Events">

    /**
     * Sends an event with the given name and data.
     *
     * @param params index 0 - event name, index 1 - event data.
     */
    public static Object sendData(final CallContext callContext, final List<Object> params) {
        counter2 = (counter1 + 83) % 128;
        // params index 0 is read as the event name and index 1 as its JSON payload, each through
        // getArg with the expected type.
        final String eventName = getArg(params, 0, String.class);
        final JSONObject eventData = getArg(params, 1, JSONObject.class);
        // The event goes out through the CallContext, the same object on which addCallback
        // registers listeners.
        callContext.sendEvent(eventName, eventData);
        counter2 = (counter1 + 121) % 128;
        if (counter2 % 2 == 0) {
            return null;
        }
        throw new ArithmeticException("/ by zero");
    }

    /**
     * Registers a callback function that receives events.
     */
    public final Object addCallback(final CallContext callContext, final List<Object> params,
                                    final EvalContext evalContext) {
        counter2 = (counter1 + 45) % 128;
        // Only the first parameter is used; if it yields null, no listener is registered and the
        // call still returns null.
        final FunctionTemplate fnTemplate = getArg(params, 0, FunctionTemplate.class);
        if (fnTemplate != null) {
            callContext.addListener(new JsonProcessor() {
                @Override
                public JSONObject process(final String event, final JSONObject json) {
                    // The bridge function receives two arguments, the event name then the JSON,
                    // and runs with the evalContext and callContext captured when addCallback was
                    // called.
                    List<Object> args = Arrays.asList(event, json);
                    // The function's value is cast to JSONObject, so a bridge function returning
                    // any other non-null type makes process throw ClassCastException; a null value
                    // passes through as null.
                    return (JSONObject) fnTemplate.execute(evalContext, callContext, args).getValue();
                }
            });
        }
        counter2 = (counter1 + 97) % 128;
        return null;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Internal">

    /**
     * <p>
     *     returns the current placement/scene name
     * </p>
     */
    public static String getPlacementName(final CallContext callContext) {
        counter1 = (counter2 + 53) % 128;
        // The name is taken from the placement carried by this call's context, so calls made under
        // different contexts can report different placements.
        final String placementName = callContext.getPlacement().getName();
        counter2 = (counter1 + 107) % 128;
        return placementName;
    }

    /**
     * <p>
     *     Returns the app key.
     * </p>
     */
    public static String getAppKey(final CallContext callContext) {
        counter1 = (counter2 + 125) % 128;
        // App key, user id, country and session id are all read from the CallContext's data holder
        // rather than a global session, so each reflects the holder attached to the current call.
        final String appKey = callContext.getDataHolder().getAppKey();
        counter2 = (counter1 + 91) % 128;
        return appKey;
    }

    /**
     * <p>
     *     Returns the custom user id.
     * </p>
     */
    public static String getUserId(final CallContext callContext) {
        counter2 = (counter1 + 73) % 128;
        final String customUserId = callContext.getDataHolder().getUserId();
        counter2 = (counter1 + 53) % 128;
        return customUserId;
    }

    /**
     * <p>
     *     Returns the country.
     * </p>
     */
    public static String getCountry(final CallContext callContext) {
        counter2 = (counter1 + 87) % 128;
        final String country = callContext.getDataHolder().getCountry();
        counter2 = (counter1 + 33) % 128;
        if (counter2 % 2 == 0) {
            return country;
        }
        throw new NullPointerException();
    }

    /**
     * <p>
     *     Returns the session id.
     * </p>
     */
    public static String getSessionId(final CallContext callContext) {
        counter1 = (counter2 + 15) % 128;
        final String sessionId = callContext.getDataHolder().getSessionId();
        counter2 = (counter1 + 57) % 128;
        if (counter2 % 2 == 0) {
            return sessionId;
        }
        throw new NullPointerException();
    }

    /**
     * <p>
     *     log info
     * </p>
     */
    public static Object logMessage(final List<Object> params) {
        counter1 = (counter2 + 25) % 128;
        // The tag's length and byte offset are computed from platform calls, the offset from the
        // sign of packedPosition mapped to -1, 0 or 1 plus 35, and passed to decryptString.
        final int size = 12 - KeyEvent.getDeadChar(0, 0);
        final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The decoded tag is interned and the message is the first parameter read as a String;
        // nothing is returned to the caller.
        LogcatWriter.log(decryptString(size, "", (byte) ((packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 35)).intern(), getArg(params, 0, String.class));
        counter2 = (counter1 + 13) % 128;
        return null;
    }

    /**
     * <p>
     *     Returns the data object as a json.
     * </p>
     */
    public static JSONObject getJsonData(final CallContext callContext) {
        counter1 = (counter2 + 19) % 128;
        if (counter1 % 2 == 0) {
            callContext.getJson();
            throw new NullPointerException();
        }
        // Returns the JSON data carried by the call context, as opposed to getJsonSettings, which
        // reads the session's settings.
        return callContext.getJson();
    }

    /**
     * <p>
     * Returns the android context
     * </p>
     */
    public static Object getContext(final CallContext callContext) {
        final int next = counter1 + 5;
        counter2 = next % 128;
        // The Android Context is taken from the call context and returned typed as Object.
        final Context context = callContext.getContext();
        if (next % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        counter2 = (counter1 + 15) % 128;
        if (counter2 % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return context;
    }

    /**
     * <p>
     * Returns the data holder
     * </p>
     */
    public static Object getDataHolder(final CallContext callContext) {
        counter2 = (counter1 + 17) % 128;
        if (counter2 % 2 == 0) {
            return callContext.getDataHolder();
        }
        callContext.getDataHolder();
        throw new NullPointerException();
    }

    /**
     * Returns ad type as string
     * @param params index 0 - int
     * @return ad type as a lowercase string
     */
    public static String getAdTypeName(final List<Object> params) {
        counter2 = (counter1 + 43) % 128;
        // params index 0 holds the numeric ad type, which ISAdQualityAdType.fromInt maps to an
        // enum constant.
        final int adTypeValue = getArg(params, 0, Integer.class);
        final ISAdQualityAdType adType = ISAdQualityAdType.fromInt(adTypeValue);
        final String name = adType.name().toLowerCase(Locale.ENGLISH);
        counter2 = (counter1 + 81) % 128;
        if (counter2 % 2 == 0) {
            return name;
        }
        throw new NullPointerException();
    }

    public static long getElapsedTime() {
        counter2 = (counter1 + 33) % 128;

        final long footerTime;

        if (counter2 % 2 != 0) {
            CryptoUtils.getCurrentTimeMillis();
            throw new ArithmeticException("/ by zero");
        } else {
            // The value returned is CryptoUtils' current time in milliseconds, not a difference
            // between two times.
            footerTime = CryptoUtils.getCurrentTimeMillis();
        }

        counter2 = (counter1 + 63) % 128;
        return footerTime;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Session Data">
    /**
     * Returns json Object with session data.
     */
    public static JSONObject getSessionJson() {
        final int next = counter1 + 77;
        counter2 = next % 128;
        final JSONObject jsonSessionInfo;
        if (next % 2 != 0) {
            final TimingInfo sessionInfo = getSessionInfo();
            JsonHelper.mergeTiming(sessionInfo.getCount(), sessionInfo.getErrorCode(),
                    sessionInfo.getStartTime(), sessionInfo.getEndTime());
            throw new ArithmeticException("/ by zero");
        } else {
            final TimingInfo sessionInfo = getSessionInfo();
            // Count, error code, start time and end time from one getSessionInfo call are merged
            // into a single JSON object by JsonHelper.mergeTiming.
            jsonSessionInfo = JsonHelper.mergeTiming(sessionInfo.getCount(), sessionInfo.getErrorCode(),
                    sessionInfo.getStartTime(), sessionInfo.getEndTime());
        }

        return jsonSessionInfo;
    }


    /**
     * <p>
     *     Emits an event with its arguments through the init manager.
     * </p>
     */
    public final Object dispatchEvent(final List<Object> params) {
        counter2 = (counter1 + 55) % 128;
        final String eventName;
        final List<Object> args;

        if (counter2 % 2 != 0) {
            eventName = getArg(params, 1, String.class);
            args = getArgsFrom(params, 0);
        } else {
            // The event name is read from index 0 and every parameter from index 1 onward is
            // forwarded as its arguments; for params ["shown", 5, true] the name is "shown" and
            // the arguments are [5, true].
            eventName = getArg(params, 0, String.class);
            args = getArgsFrom(params, 1);

        }

        // The init manager can be absent; the event is then dropped and null is returned, the same
        // value a successful dispatch returns.
        final AdQualityInitManager initManager = ConfigManager.getInstance().getInitManager();

        if (initManager == null) {
            return null;
        }

        initManager.sendEventWithArgs(eventName, args);

        counter1 = (counter2 + 9) % 128;

        return null;
    }

    // </editor-fold>

    // Control-flow counters.
    private static int counter1 = 1;
    /**
     * Every method derives one of these counters from the other plus a constant, modulo 128, so
     * both stay in the range 0 to 127.
     */
    private static int counter2;

    /**
     * Grid width for decryptString: a char c sits at row c / width and column c % width, so with
     * width 4 the char 13 is at row 3, column 1.
     */
    private static char cipherWidth = 4;
    /**
     * Decoded characters laid out row by row and read at index row * width + column.
     */
    private static char[] cipherTable = {};

    /**
     * Decodes an obfuscated string.
     */
    private static String decryptString(final int size, final String chars, final byte someDigit) {
        // A null input gives a null array; the lock serializes use of the static DecodeState
        // scratch fields, whose index and char slots are shared across calls.
        char[] inputCharsToCharArr = chars != null ? chars.toCharArray() : null;
        final String decrypted;
        synchronized (DecodeState.lock) {
            char[] characters = cipherTable;
            char someChar = cipherWidth;
            char[] chArr = new char[size];
            int startIndex = size;
            // With an odd size the last char has no partner, so it is decoded alone by subtracting
            // the byte offset, and the pair loop stops before it.
            if (size % 2 != 0) {
                startIndex = size - 1;
                chArr[startIndex] = (char) (inputCharsToCharArr[startIndex] - someDigit);
            }

            if (startIndex > 1) {
                for (DecodeState.index = 0; DecodeState.index < startIndex; DecodeState.index += 2) {
                    DecodeState.charA = inputCharsToCharArr[DecodeState.index];
                    DecodeState.charB = inputCharsToCharArr[DecodeState.index + 1];
                    // A pair of equal chars is decoded by subtracting the offset from both instead
                    // of by a grid lookup.
                    if (DecodeState.charA == DecodeState.charB) {
                        chArr[DecodeState.index] = (char) (DecodeState.charA - someDigit);
                        chArr[DecodeState.index + 1] = (char) (DecodeState.charB - someDigit);
                    } else {
                        DecodeState.rowA = DecodeState.charA / someChar;
                        DecodeState.colA = DecodeState.charA % someChar;
                        DecodeState.rowB = DecodeState.charB / someChar;
                        DecodeState.colB = DecodeState.charB % someChar;
                        // Same column: each char moves up one row, wrapping from row 0 to the last
                        // row by adding the width before the modulo; with width 4, row 0 becomes
                        // (0 + 3) % 4 = 3.
                        if (DecodeState.colA == DecodeState.colB) {
                            DecodeState.rowA = (DecodeState.rowA + someChar - 1) % someChar;
                            DecodeState.rowB = (DecodeState.rowB + someChar - 1) % someChar;
                            chArr[DecodeState.index] = characters[DecodeState.rowA * someChar + DecodeState.colA];
                            chArr[DecodeState.index + 1] = characters[DecodeState.rowB * someChar + DecodeState.colB];
                        } else if (DecodeState.rowA == DecodeState.rowB) {
                            DecodeState.colA = (DecodeState.colA + someChar - 1) % someChar;
                            DecodeState.colB = (DecodeState.colB + someChar - 1) % someChar;
                            chArr[DecodeState.index] = characters[DecodeState.rowA * someChar + DecodeState.colA];
                            chArr[DecodeState.index + 1] = characters[DecodeState.rowB * someChar + DecodeState.colB];
                        } else {
                            chArr[DecodeState.index] = characters[DecodeState.rowA * someChar + DecodeState.colB];
                            chArr[DecodeState.index + 1] = characters[DecodeState.rowB * someChar + DecodeState.colA];
                        }
                    }
                }
            }

            decrypted = new String(chArr);
        }
        return decrypted;
    }
}
