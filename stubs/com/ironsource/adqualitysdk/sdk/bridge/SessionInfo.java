// Stand-in for a missing part of the ad-quality SDK: session data added to reports (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public final class SessionInfo {

    public static Object getSessionId() {
        return null;
    }

    public static void addSessionId(Context context, JSONObject json) {
    }

    public static void addSessionState(Context context, JSONObject json, boolean first) {
    }

    public static void addCounters(JSONObject json) {
    }

    public static void addStatus(JSONObject json) {
    }

    public static void addSession(Context context, JSONObject json) {
    }

    public static void addSessionInfo(JSONObject json) {
    }

    public static void finishActivity(Activity activity) {
    }
}
