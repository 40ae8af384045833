// Stand-in for a missing part of the ad-quality SDK: task run when the app comes to the foreground (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityForegroundTask extends BaseRunnable {
    private ActivityEventListener outer;
    private Activity activity;

    ActivityForegroundTask(ActivityEventListener outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public final void execute() {
    }
}
