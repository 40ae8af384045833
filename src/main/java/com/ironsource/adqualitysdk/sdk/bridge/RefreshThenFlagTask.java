/*
 * Calls refresh on the parent's outer store first and only afterwards sets its apply mode to
 * false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RefreshThenFlagTask extends BaseRunnable {
    private ConfigIntentTask parent;

    RefreshThenFlagTask(ConfigIntentTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        this.parent.outer.refresh();
        // If refresh throws, execute stops before this line, so the mode stays as it was and
        // BaseRunnable reports the error.
        RemoteConfigStore.setApplyMode(this.parent.outer, false);
    }
}
