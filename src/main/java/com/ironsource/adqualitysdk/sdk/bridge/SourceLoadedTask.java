/*
 * When isSdkEnabled is true, schedules SourceLoadResumeTask on the main thread after the
 * configured retry delay; otherwise it does nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SourceLoadedTask extends BaseRunnable {
    /**
     * Package-visible so SourceLoadResumeTask can reach the step task through it.
     */
    final SourceLoadStepTask parent;

    SourceLoadedTask(SourceLoadStepTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        if (AdQualityInitManager.isSdkEnabled(this.parent.outer)) {
            TaskExecutor.postToMainDelayed(new SourceLoadResumeTask(this), AdQualityConfig.getInstance().getRetryDelay());
        }
    }
}
