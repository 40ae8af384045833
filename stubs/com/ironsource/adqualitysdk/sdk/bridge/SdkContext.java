// Stand-in for a missing part of the ad-quality SDK: context handed to the session probe (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public interface SdkContext {
}
