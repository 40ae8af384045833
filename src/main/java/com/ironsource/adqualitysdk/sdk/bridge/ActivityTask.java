/*
 * Runnable that, when executed, reports one named event through its owner's call context, passing
 * both flags as false and a one-element list holding only the stored activity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class ActivityTask extends BaseRunnable {
    private String eventName;
    private Activity activity;
    private ActivityEventTracker owner;

    ActivityTask(ActivityEventTracker owner, String eventName, Activity activity) {
        this.owner = owner;
        this.eventName = eventName;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        CallContext.reportEvent(this.owner.context, this.eventName, false, false, Collections.singletonList(this.activity));
    }
}
