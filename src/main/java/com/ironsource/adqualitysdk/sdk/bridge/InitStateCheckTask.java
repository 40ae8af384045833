/*
 * When run, it checks the owning manager: if isSdkEnabled is false it reports the init result,
 * otherwise it marks initialization as timed out.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class InitStateCheckTask extends BaseRunnable {
    private InitTimeoutTask parent;

    InitStateCheckTask(InitTimeoutTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        if (!AdQualityInitManager.isSdkEnabled(this.parent.outer)) {
            AdQualityInitManager.notifyInitResult(this.parent.outer);
            return;
        }
        AdQualityInitManager.markTimedOut(this.parent.outer);
    }
}
