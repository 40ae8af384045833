// Stand-in for a missing part of the ad-quality SDK: cache shared by the connectors (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ConnectorCache {
}
