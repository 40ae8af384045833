/*
 * Runs 500 ms after a pause unless another lifecycle event cancelled it. It marks the tracker as
 * backgrounded, then tells the listener, if there is one, which activity was paused.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class PauseTimeoutTask extends BaseRunnable {
    private ActivityLifecycleTracker tracker;
    private Activity activity;

    PauseTimeoutTask(ActivityLifecycleTracker activityLifecycleTracker, Activity activity) {
        this.tracker = activityLifecycleTracker;
        this.activity = activity;
    }
    @Override
    public final void execute() {
        ActivityLifecycleTracker.markInBackground(this.tracker);
        if (this.tracker.listener != null) {
            this.tracker.listener.onActivityBackground(this.activity);
        }
    }
}
