/*
 * Sets the apply mode on the parent's outer store to true and then calls apply, both inside one
 * guarded execute.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FlagThenApplyTask extends BaseRunnable {
private ConfigIntentTask parent;

FlagThenApplyTask(ConfigIntentTask parent) {
this.parent = parent;
}

@Override
public final void execute() {
RemoteConfigStore.setApplyMode(this.parent.outer, true);
this.parent.outer.apply();
}
}
