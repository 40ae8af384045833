/*
 * Static bridge functions take a positional argument list, read typed values with getArg and
 * either pass JSON objects to JsonHelper for normalizing or merging, or read and replace the JSON
 * held by a CallContext.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

public final class JsonFunctions extends BridgeFunction {
    public static JSONObject normalizeJson(List<Object> args) {
        JSONObject json = getArg(args, 0, JSONObject.class);
        boolean filterNulls = true;
        // With a single argument, filterNulls stays true; a second argument, when present, must be
        // a Boolean that overrides it.
        if (args.size() > 1) {
            filterNulls = getArg(args, 1, Boolean.class);
        }
        return JsonHelper.normalize(json, filterNulls);
    }

    public static JSONObject getJson(CallContext callContext) {
        return callContext.getJson();
    }

    // The optional third argument defaults to true.
    public static Object mergeJsonInto(List<Object> args) {
        boolean filterNulls = true;
        JSONObject base = getArg(args, 0, JSONObject.class);
        JSONObject target = getArg(args, 1, JSONObject.class);
        if (args.size() > 2) {
            filterNulls = getArg(args, 2, Boolean.class);
        }
        // Always returns null, so callers only see whatever JsonHelper.merge changes in the JSON
        // objects passed to it.
        JsonHelper.merge(base, target, filterNulls);
        return null;
    }

    public static Object setJson(CallContext callContext, List<Object> args) {
        JSONObject json = getArg(args, 0, JSONObject.class);
        callContext.setJson(json);
        return null;
    }
}
