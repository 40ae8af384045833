// Stand-in for a missing part of the ad-quality SDK: readiness callback (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ReadyListener {
    void onReady();
}
