// Stand-in for a missing part of the ad-quality SDK: client of a queued event (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ClientInfo {
}
