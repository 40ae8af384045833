/*
 * When run, adds the stored callback to the tracker registered under the given name; the task does
 * nothing if the registry finds no tracker with that name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class TrackerPhaseTask extends BaseRunnable {
    private TrackerRegistry outer;
    private String name;
    private Tracker.Callback callback;

    TrackerPhaseTask(TrackerRegistry outer, String name, Tracker.Callback callback) {
        this.outer = outer;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        Tracker tracker = TrackerRegistry.findTracker(this.outer, this.name);
        if (tracker != null) {
            tracker.addCallback(this.callback);
        }
    }
}
