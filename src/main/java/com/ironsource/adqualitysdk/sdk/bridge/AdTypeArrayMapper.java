/*
 * Adapts JSON array mapping so the integer at an index goes through ISAdQualityAdType.fromInt;
 * optInt gives 0 when the entry is absent or not numeric.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

final class AdTypeArrayMapper implements JsonHelper.ArrayMapper {
    @Override
    public final Object map(JSONArray array, int i) {
        return ISAdQualityAdType.fromInt(array.optInt(i));
    }
}
