package com.ironsource.adqualitysdk.sdk.bridge;

final class AtClosure8 extends BaseRunnable {
    private FunctionManager manager;

    AtClosure8(FunctionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void execute() {
        this.manager.stopAll();
    }
}
