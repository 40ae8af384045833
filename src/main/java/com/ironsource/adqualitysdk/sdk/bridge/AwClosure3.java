package com.ironsource.adqualitysdk.sdk.bridge;

final class AwClosure3 extends BaseRunnable {
    private TrackerRegistry outer;

    AwClosure3(TrackerRegistry outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        this.outer.trackers.clear();
        this.outer.trackers = null;
    }
}
