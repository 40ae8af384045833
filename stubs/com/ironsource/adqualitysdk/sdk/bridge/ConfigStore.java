// Stand-in for a missing part of the ad-quality SDK: settings source (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ConfigStore {
}
