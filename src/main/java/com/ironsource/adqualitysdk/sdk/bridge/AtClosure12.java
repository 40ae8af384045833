package com.ironsource.adqualitysdk.sdk.bridge;

final class AtClosure12 extends BaseRunnable {
    final AdQualityInitManager outer;

    AtClosure12(AdQualityInitManager outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        TaskExecutor.runOnMainThread(new InitStateCheckTask(this));
    }
}
