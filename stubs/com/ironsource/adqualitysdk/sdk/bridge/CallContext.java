// Stand-in for a missing part of the ad-quality SDK: runtime context of one script function (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class CallContext {
    private final FunctionManager functionManager;
    private final ConnectorCache connectorCache;
    private final BridgeBase bridge;
    private final ResolvedFunction function;
    private final DataSource.Storage storage;
    private final EvalContext evalContext = EvalContext.create();
    private final List<JsonProcessor> listeners = new ArrayList<JsonProcessor>();
    private JSONObject json;

    public CallContext(FunctionManager functionManager, ConnectorCache connectorCache, BridgeBase bridge, ResolvedFunction function, DataSource.Storage storage) {
        this.functionManager = functionManager;
        this.connectorCache = connectorCache;
        this.bridge = bridge;
        this.function = function;
        this.storage = storage;
    }

    static void scheduleTask(CallContext context, CallbackReportTask task, boolean persistent) {
    }

    static void reportEvent(CallContext context, String eventName, boolean started, boolean persistent, List arguments) {
    }

    static boolean isActivityWhitelisted(Activity activity, List names) {
        return false;
    }

    public final ResolvedFunction getFunction() {
        return this.function;
    }

    public final FunctionTemplate findFunction(String name) {
        return this.function.findFunction(name);
    }

    public final Context getContext() {
        return this.functionManager.getContext();
    }

    public final EvalContext getEvalContext() {
        return this.evalContext;
    }

    public final Object getVariable(String name) {
        return this.evalContext.getVariable(name);
    }

    public final String getTag() {
        return null;
    }

    public final JSONObject getJson() {
        return this.json;
    }

    public final void setJson(JSONObject json) {
        this.json = json;
    }

    public final void addListener(JsonProcessor listener) {
        this.listeners.add(listener);
    }

    public final DataHolder getDataHolder() {
        return null;
    }

    public final Placement getPlacement() {
        return null;
    }

    public final void sendEvent(String eventName, JSONObject data) {
    }

    public final void dispatch(String name, List params) {
    }

    public final void stop() {
    }

    public interface DataHolder {
        String getAppKey();

        String getUserId();

        String getCountry();

        String getSessionId();
    }

    public interface Placement {
        String getName();
    }
}
