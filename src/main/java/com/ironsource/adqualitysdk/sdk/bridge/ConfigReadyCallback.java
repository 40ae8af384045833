/*
 * A callback with a single method that takes no arguments and returns nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ConfigReadyCallback {
    void run();
}
