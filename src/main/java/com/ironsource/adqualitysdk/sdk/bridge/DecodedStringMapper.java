/*
 * Maps each JSON array element, read as a string, through KeyCodec.decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class DecodedStringMapper implements JsonHelper.ArrayMapper {
   @Override
   public final Object map(JSONArray array, int index) {
      return KeyCodec.decode(array.optString(index));
   }
}
