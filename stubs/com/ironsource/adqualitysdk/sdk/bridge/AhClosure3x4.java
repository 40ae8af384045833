// Stand-in for a missing part of the ad-quality SDK: task run when the app comes to the foreground (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class AhClosure3x4 extends BaseRunnable {
    private AhClosure3 outer;
    private Activity activity;

    AhClosure3x4(AhClosure3 outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public final void execute() {
    }
}
