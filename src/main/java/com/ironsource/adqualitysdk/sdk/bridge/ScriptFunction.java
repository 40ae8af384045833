package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Takes a string, an argument list and an event callback, and returns an untyped result.
 */
public interface ScriptFunction {
    Object call(String paramString, List<Object> paramList, EventCallback paramEventCallback);
}
