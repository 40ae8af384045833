// Stand-in for a missing part of the ad-quality SDK: JSON copies (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMerger {

    public static JSONObject copy(JSONObject json) {
        JSONObject copy = new JSONObject();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                copy.put(key, json.opt(key));
            } catch (JSONException ignored) {
            }
        }
        return copy;
    }
}
