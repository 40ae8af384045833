/*
 * Adapts JSON object mapping so the nested object stored under a key becomes an AdQualityInfo.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AdObjectMapper implements JsonHelper.JsonObjectMapper {
    @Override
    public final Object map(JSONObject object, String key) {
        return new AdQualityInfo(object.optJSONObject(key));
    }
}
