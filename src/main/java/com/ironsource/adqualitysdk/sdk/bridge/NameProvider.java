/*
 * Per-SDK contract giving label, tag, credentials, builder and SDK class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface NameProvider {
    String getLabel();

    String getTag();

    LoadConfig.LoadKey getCredentials();

    BridgeBase getBuilder();

    Class getSdkClass();
}
