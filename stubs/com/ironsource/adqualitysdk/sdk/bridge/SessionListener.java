// Stand-in for a missing part of the ad-quality SDK: listener of a session bucket (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public interface SessionListener {
}
