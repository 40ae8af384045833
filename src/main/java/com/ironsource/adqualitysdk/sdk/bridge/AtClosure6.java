package com.ironsource.adqualitysdk.sdk.bridge;

final class AtClosure6 extends BaseRunnable {
    private Runnable runnable;

    AtClosure6(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void execute() {
        this.runnable.run();
    }
}
