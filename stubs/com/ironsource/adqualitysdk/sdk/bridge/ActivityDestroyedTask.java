// Stand-in for a missing part of the ad-quality SDK: task run when an activity is destroyed (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class ActivityDestroyedTask extends BaseRunnable {
    private ActivityCallbacks outer;

    ActivityDestroyedTask(ActivityCallbacks outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
    }
}
