/*
 * Restarts ordered source loading with the manager, context, sources and done callback of the
 * SourceLoadStepTask reached through SourceLoadedTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SourceLoadResumeTask extends BaseRunnable {
    private SourceLoadedTask parent;

    SourceLoadResumeTask(SourceLoadedTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        SourceLoadStepTask next = this.parent.parent;
        AdQualityInitManager.loadSourcesInOrder(next.outer, next.context, next.sources, next.onDone);
    }
}
