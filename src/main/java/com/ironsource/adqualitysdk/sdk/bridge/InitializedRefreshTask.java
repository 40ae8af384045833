package com.ironsource.adqualitysdk.sdk.bridge;

final class InitializedRefreshTask extends BaseRunnable {
    private AtClosure13 parent;

    InitializedRefreshTask(AtClosure13 parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        if (AdQualityInitManager.access$1600(this.parent.outer)) {
            AdQualityInitManager.access$800(this.parent.outer);
        }
    }
}
