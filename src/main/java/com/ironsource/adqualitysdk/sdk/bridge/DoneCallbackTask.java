/*
 * Runs the onDone callback held by the owning InitCompleteTask when this task executes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DoneCallbackTask extends BaseRunnable {
    private InitCompleteTask parent;

    DoneCallbackTask(InitCompleteTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        this.parent.onDone.run();
    }
}
