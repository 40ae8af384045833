/*
 * Empties the registry's tracker collection and then sets it to null, so later readers of
 * outer.trackers get null rather than an empty collection.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class TrackerClearTask extends BaseRunnable {
    private TrackerRegistry outer;

    TrackerClearTask(TrackerRegistry outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        this.outer.trackers.clear();
        this.outer.trackers = null;
    }
}
