/*
 * Runnable whose only job, when run, is to post its wrapped worker to the background executor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class WrapperTask extends BaseRunnable {
    private AbstractWorker task;

    WrapperTask(AbstractWorker worker) {
        this.task = worker;
    }

    @Override
    public final void execute() {
        TaskExecutor.postToBackground(this.task);
    }
}
