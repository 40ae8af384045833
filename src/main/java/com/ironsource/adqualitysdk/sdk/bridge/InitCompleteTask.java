package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

/**
 * Finishes initialisation in two steps. It queues DoneCallbackTask on the main thread, and then
 * starts the manager on the current thread.
 */
final class InitCompleteTask extends BaseRunnable {
    private AdQualityInitManager outer;
    final Runnable onDone;
    private Context context;

    InitCompleteTask(AdQualityInitManager outer, Runnable onDone, Context context) {
        this.outer = outer;
        this.onDone = onDone;
        this.context = context;
    }

    @Override
    public final void execute() {
        TaskExecutor.runOnMainThread(new DoneCallbackTask(this));
        // start is called without waiting for the queued done task, so the two steps can run in
        // either order.
        AdQualityInitManager.start(this.outer, this.context);
    }
}
