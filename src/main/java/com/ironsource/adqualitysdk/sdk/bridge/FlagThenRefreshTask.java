/*
 * Sets the apply mode on the parent's outer store to false and then calls refresh, both inside one
 * guarded execute.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FlagThenRefreshTask extends BaseRunnable {
private ConfigIntentTask parent;

FlagThenRefreshTask(ConfigIntentTask parent) {
this.parent = parent;
}

@Override
public final void execute() {
RemoteConfigStore.setApplyMode(this.parent.outer, false);
this.parent.outer.refresh();
}
}
