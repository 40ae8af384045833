/*
 * Sets the state of one named tracker in a registry when run; ProbeLoadTask posts it to the main
 * thread to mark a failed load.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class TrackerStateTask extends BaseRunnable {
    private TrackerRegistry outer;
    private String name;
    private Tracker.State state;

    TrackerStateTask(TrackerRegistry outer, String name, Tracker.State state) {
        this.outer = outer;
        this.name = name;
        this.state = state;
    }

    @Override
    public final void execute() {
        Tracker tracker = TrackerRegistry.findTracker(this.outer, this.name);
        // Names with no registered tracker are ignored.
        if (tracker != null) {
            tracker.setState(this.state);
        }
    }
}
