// Stand-in for a missing part of the ad-quality SDK: event pipeline of the SDK (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;

import org.json.JSONObject;

public final class SdkConfig {
    private EventTypes eventTypes;
    private Object eventKey;
    private Handler handler;
    private Thread.UncaughtExceptionHandler exceptionHandler;
    private EventRecorder recorder;
    private ActivityEvents activityEvents;
    private EventPoster poster;
    private long delay;

    static EventTypes access$1100(SdkConfig config) {
        return config.eventTypes;
    }

    static void access$1200(SdkConfig config) {
    }

    static void access$1300(SdkConfig config) {
    }

    static Handler access$1600(SdkConfig config) {
        return config.handler;
    }

    static Thread.UncaughtExceptionHandler access$1700(SdkConfig config) {
        return config.exceptionHandler;
    }

    static EventRecorder access$1800(SdkConfig config) {
        return config.recorder;
    }

    static ActivityEvents access$1900(SdkConfig config) {
        return config.activityEvents;
    }

    static void access$2100(SdkConfig config) {
    }

    static void access$2400(SdkConfig config, JSONObject event, EventDeliveredTask task) {
    }

    static boolean access$2500(SdkConfig config, int tick) {
        return false;
    }

    static EventPoster access$500(SdkConfig config) {
        return config.poster;
    }

    static Object access$700(SdkConfig config) {
        return config.eventKey;
    }

    static long access$800(SdkConfig config) {
        return config.delay;
    }

    public static JSONObject create(String type, String source, String name, String label, JSONObject data) {
        return data;
    }

    public final void submit(String name, JSONObject data) {
    }

    public final void submitWithKeys(String name, JSONObject data, JSONObject keys) {
    }

    public final void sendEvent(String name, JSONObject data) {
    }

    public final void releaseResources() {
    }

    interface EventTypes {
        Object getEventType(Object key);
    }

    interface EventRecorder {
        void record(JSONObject event);
    }

    interface ActivityEvents {
        void onEvent(String name);
    }

    interface EventPoster {
        void postEvent(Object type, JSONObject event, AhClosure7x1 callback);
    }
}
