// Stand-in for a missing part of the ad-quality SDK: touch-overlay timing (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class TouchOverlayManager {
    private static TouchOverlayManager instance;
    private final TimingInfo state = new TimingInfo();

    public static synchronized TouchOverlayManager getInstance() {
        if (instance == null) {
            instance = new TouchOverlayManager();
        }
        return instance;
    }

    public final TimingInfo getState() {
        return this.state;
    }
}
