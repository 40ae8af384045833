// Stand-in for a missing part of the ad-quality SDK: job callback (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public interface Callback {
    void run();
}
