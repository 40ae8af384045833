/*
 * Calls stopAll on the given FunctionManager when the task runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ConnectorStopTask extends BaseRunnable {
    private FunctionManager manager;

    ConnectorStopTask(FunctionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void execute() {
        this.manager.stopAll();
    }
}
