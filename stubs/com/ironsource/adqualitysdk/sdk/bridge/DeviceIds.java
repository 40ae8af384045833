// Stand-in for a missing part of the ad-quality SDK: device identifiers (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

public final class DeviceIds {

    public static Object get(Context context) {
        return null;
    }
}
