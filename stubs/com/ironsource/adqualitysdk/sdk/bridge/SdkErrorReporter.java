// Stand-in for a missing part of the ad-quality SDK: error reporting (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public final class SdkErrorReporter {

    public static void register(AdEventReporter reporter) {
    }

    public static void report(String tag, String message, Throwable error, boolean flag) {
    }

    public static void report(String tag, String message, String key, Throwable error) {
    }

    public static void report(String tag, String message, String key, Throwable error, JSONObject data, boolean flag) {
    }

    public static void report(String tag, String message, Throwable error, boolean first, boolean second, boolean third) {
    }

    public static void sendReport(String source, String detail, String first, String second) {
    }

    public static String format(Throwable error) {
        return String.valueOf(error);
    }
}
