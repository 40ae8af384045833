package com.ironsource.adqualitysdk.sdk.bridge;

final class InitStateCheckTask extends BaseRunnable {
    private AtClosure12 parent;

    InitStateCheckTask(AtClosure12 parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        if (!AdQualityInitManager.access$1600(this.parent.outer)) {
            AdQualityInitManager.access$800(this.parent.outer);
            return;
        }
        AdQualityInitManager.access$600(this.parent.outer);
    }
}
