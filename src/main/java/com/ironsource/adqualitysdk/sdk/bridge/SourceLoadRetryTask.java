package com.ironsource.adqualitysdk.sdk.bridge;

final class SourceLoadRetryTask extends BaseRunnable {
    private AtClosure14 parent;

    SourceLoadRetryTask(AtClosure14 parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        AtClosure14 next = this.parent;
        AdQualityInitManager.loadSourcesInOrder(next.outer, next.context, next.sources, next.onDone);
    }
}
