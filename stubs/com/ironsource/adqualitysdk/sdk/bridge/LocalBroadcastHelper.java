// Stand-in for a missing part of the ad-quality SDK: in-process broadcasts (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

public final class LocalBroadcastHelper {
    private static LocalBroadcastHelper instance;

    public static synchronized LocalBroadcastHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastHelper();
        }
        return instance;
    }

    static void executePendingBroadcasts(LocalBroadcastHelper helper) {
    }

    public final void sendBroadcast(Intent intent) {
    }
}
