// Stand-in for a missing part of the ad-quality SDK: log output (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

public final class LogcatWriter {

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void error(String tag, String message, Throwable error, boolean flag) {
        Log.e(tag, message, error);
    }
}
