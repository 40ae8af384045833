/*
 * Maps an array slot to its optString value passed through KeyCodec.decode, for use as a
 * JsonHelper.ArrayMapper.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class JsonArrayReader implements JsonHelper.ArrayMapper {

    @Override
    public final Object map(JSONArray array, int index) {
        String value = array.optString(index);
        return KeyCodec.decode(value);
    }
}
