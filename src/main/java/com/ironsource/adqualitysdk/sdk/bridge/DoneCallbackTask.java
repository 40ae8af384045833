package com.ironsource.adqualitysdk.sdk.bridge;

final class DoneCallbackTask extends BaseRunnable {
    private AtClosure9 parent;

    DoneCallbackTask(AtClosure9 parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        this.parent.onDone.run();
    }
}
