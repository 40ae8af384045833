// Stand-in for a missing part of the ad-quality SDK: interceptor of ad events (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public interface EventIntercept extends JsonProcessor {
}
