// Stand-in for a missing part of the ad-quality SDK: device features added to reports (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import org.json.JSONObject;

public final class DeviceFeatures {

    public static Object get() {
        return null;
    }

    public static void addTo(Context context, JSONObject json) {
    }
}
