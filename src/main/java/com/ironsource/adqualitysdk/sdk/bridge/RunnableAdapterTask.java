/*
 * Adapts a plain Runnable to BaseRunnable by running it from execute.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RunnableAdapterTask extends BaseRunnable {
    private Runnable runnable;

    RunnableAdapterTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void execute() {
        this.runnable.run();
    }
}
