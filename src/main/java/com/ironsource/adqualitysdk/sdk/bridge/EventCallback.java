/*
 * Callback contract that receives an event named by a method id, together with its argument list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface EventCallback {
    void handle(String methodId, List<Object> args);
}
