/*
 * Maps the string at the given key of a JSON object to an ActivityChecker.Type through fromValue.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonValueReader implements JsonHelper.JsonObjectMapper {
    @Override
    public final Object map(JSONObject object, String key) {
        return ActivityChecker.Type.fromValue(object.optString(key));
    }
}
