// Stand-in for a missing part of the ad-quality SDK: broadcast receiver registration (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverRegistry {

    public static Object forContext(Context context) {
        return context;
    }

    public static void register(Object owner, BroadcastReceiver receiver, IntentFilter filter) {
        ((Context) owner).registerReceiver(receiver, filter);
    }

    public static void unregister(Object owner, BroadcastReceiver receiver) {
        ((Context) owner).unregisterReceiver(receiver);
    }
}
