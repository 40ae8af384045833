package com.ironsource.adqualitysdk.sdk.bridge;

final class InitializedRefreshTask extends BaseRunnable {
    private AtClosure13 parent;

    InitializedRefreshTask(AtClosure13 parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        if (AdQualityInitManager.isSdkEnabled(this.parent.outer)) {
            AdQualityInitManager.notifyInitResult(this.parent.outer);
        }
    }
}
