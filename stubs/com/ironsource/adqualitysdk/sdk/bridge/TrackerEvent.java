// Stand-in for a missing part of the ad-quality SDK: phases reported to a tracker (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class TrackerEvent {

    public enum Phase implements Tracker.Callback {
        SEND,
        LOAD,
        CONNECTOR
    }
}
