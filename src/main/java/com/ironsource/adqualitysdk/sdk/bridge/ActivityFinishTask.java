/*
 * Task that, when run, hands the activity given at construction to SessionInfo.finishActivity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityFinishTask extends BaseRunnable {
    private Activity activity;

    ActivityFinishTask(Activity activity) {
        this.activity = activity;
    }
    @Override
    public final void execute() {
        SessionInfo.finishActivity(this.activity);
    }
}
