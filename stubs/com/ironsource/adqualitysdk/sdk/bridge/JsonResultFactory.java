// Stand-in for a missing part of the ad-quality SDK: payload conversions (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public final class JsonResultFactory {

    public static CachedPayload create(JSONObject params, String name) {
        return null;
    }

    public static String toJsonString(CachedPayload payload) {
        return String.valueOf(payload);
    }
}
