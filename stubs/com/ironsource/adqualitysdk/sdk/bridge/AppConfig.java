// Stand-in for a missing part of the ad-quality SDK: script configuration of an app (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public interface AppConfig {
    String getAppKey();

    String getTemplate();

    String getPrimaryValue();

    String getSecondaryValue();
}
