// Stand-in for a missing part of the ad-quality SDK: loader of network sources (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ResourceLoader {
    String load(LoadConfig.LoadKey key, StringCallback callback);
}
