// Stand-in for a missing part of the ad-quality SDK: reflection lookups (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class ReflectionCache {

    static List<Object> find(Class cls, Object target, FieldSpec spec) {
        return new ArrayList<Object>();
    }

    static Object findWithValue(Class cls, Object target, FieldSpec spec, Object value) {
        return null;
    }

    final <T> FieldAccessor<T> findFirst(Object target, FilterConfig config) {
        return null;
    }

    final List<FieldAccessor> findAll(Object target, FilterConfig config) {
        return new ArrayList<FieldAccessor>();
    }

    final String getClassProperty(Class cls, String name) {
        return null;
    }

    final String getProperty(Object target, String name) {
        return null;
    }

    final String invokeMethod(Object target, JSONArray path) {
        return null;
    }

    final List<String> query(Object target, List properties, int pathLength) {
        return new ArrayList<String>();
    }
}
