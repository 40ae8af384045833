// Stand-in for a missing part of the ad-quality SDK: delay callback (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public interface DelayListener {
    void onDelayReady(int tick);
}
