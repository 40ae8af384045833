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

    static EventTypes eventTypesOf(SdkConfig config) {
        return config.eventTypes;
    }

    static void handleDelayedStartFailure(SdkConfig config) {
    }

    static void performDelayedStart(SdkConfig config) {
    }

    static Handler handlerOf(SdkConfig config) {
        return config.handler;
    }

    static Thread.UncaughtExceptionHandler exceptionHandlerOf(SdkConfig config) {
        return config.exceptionHandler;
    }

    static EventRecorder recorderOf(SdkConfig config) {
        return config.recorder;
    }

    static ActivityEvents activityEventsOf(SdkConfig config) {
        return config.activityEvents;
    }

    static void onEventDelivered(SdkConfig config) {
    }

    static void deliverEvent(SdkConfig config, JSONObject event, EventDeliveredTask task) {
    }

    static boolean shouldStartNow(SdkConfig config, int tick) {
        return false;
    }

    static EventPoster posterOf(SdkConfig config) {
        return config.poster;
    }

    static Object eventKeyOf(SdkConfig config) {
        return config.eventKey;
    }

    static long delayOf(SdkConfig config) {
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
        void postEvent(Object type, JSONObject event, EventPostCallback callback);
    }
}
