/*
 * Reports the init result through AdQualityInitManager, but only when isSdkEnabled is true for the
 * owning task's manager at run time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class InitializedRefreshTask extends BaseRunnable {
    private SourceLoadStartTask parent;

    InitializedRefreshTask(SourceLoadStartTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        if (AdQualityInitManager.isSdkEnabled(this.parent.outer)) {
            AdQualityInitManager.notifyInitResult(this.parent.outer);
        }
    }
}
