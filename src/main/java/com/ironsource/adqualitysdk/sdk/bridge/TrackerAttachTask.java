/*
 * Attaches a function manager to the tracker registered under a name; when the registry has no
 * tracker with that name, nothing happens. The enabled value is stored but is not read when the
 * task runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class TrackerAttachTask extends BaseRunnable {
    private TrackerRegistry outer;
    private String name;
    private FunctionManager manager;
    private boolean enabled;

    TrackerAttachTask(TrackerRegistry outer, String name, FunctionManager functionManager, boolean enabled) {
        this.outer = outer;
        this.name = name;
        this.manager = functionManager;
        this.enabled = enabled;
    }

    @Override
    public final void execute() {
        Tracker tracker = TrackerRegistry.findTracker(this.outer, this.name);
        if (tracker != null) {
            tracker.attach(this.manager);
        }
    }
}
