/*
 * Calls loadSourcesInOrder again with the owning SourceLoadStepTask's manager, context, source
 * list and done callback, with no delay or state check.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SourceLoadRetryTask extends BaseRunnable {
    private SourceLoadStepTask parent;

    SourceLoadRetryTask(SourceLoadStepTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        SourceLoadStepTask next = this.parent;
        AdQualityInitManager.loadSourcesInOrder(next.outer, next.context, next.sources, next.onDone);
    }
}
