/*
 * Runnable queued by LifecycleTracker.dispatchEvent. When run, it hands its stored event name and
 * arguments back to the tracker's sendDeferredEvent for the second, non-persistable report.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ListTask extends BaseRunnable {
    private String eventName;
    private List arguments;
    private LifecycleTracker owner;

    ListTask(LifecycleTracker owner, String eventName, List arguments) {
        this.owner = owner;
        this.eventName = eventName;
        this.arguments = arguments;
    }

    @Override
    public final void execute() {
        LifecycleTracker.sendDeferredEvent(this.owner, this.eventName, this.arguments);
    }
}
