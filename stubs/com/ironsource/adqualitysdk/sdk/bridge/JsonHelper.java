// Stand-in for a missing part of the ad-quality SDK: JSON helpers (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonHelper {

    public static JSONObject normalize(JSONObject json, boolean filterNulls) {
        return json;
    }

    public static void merge(JSONObject base, JSONObject target, boolean filterNulls) {
    }

    public static JSONObject mergeTiming(int count, int errorCode, long startTime, long endTime) {
        return new JSONObject();
    }

    public static List toList(JSONArray array, ArrayMapper mapper) {
        List<Object> list = new ArrayList<Object>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(mapper.map(array, i));
            }
        }
        return list;
    }

    public interface ArrayMapper {
        Object map(JSONArray array, int index);
    }

    public interface JsonObjectMapper {
        Object map(JSONObject object, String key);
    }
}
