// Stand-in for a missing part of the ad-quality SDK: device data store (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

public final class DeviceStore {
    private final Context context;

    public DeviceStore(Context context) {
        this.context = context;
    }
}
