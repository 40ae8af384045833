// Stand-in for a missing part of the ad-quality SDK: task run when an activity is destroyed (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class AmClosure1x4 extends BaseRunnable {
    private ActivityCallbacks outer;

    AmClosure1x4(ActivityCallbacks outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
    }
}
