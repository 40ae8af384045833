/*
 * When run, queues an InitStateCheckTask for the same manager on the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class InitTimeoutTask extends BaseRunnable {
    final AdQualityInitManager outer;

    InitTimeoutTask(AdQualityInitManager outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        TaskExecutor.runOnMainThread(new InitStateCheckTask(this));
    }
}
