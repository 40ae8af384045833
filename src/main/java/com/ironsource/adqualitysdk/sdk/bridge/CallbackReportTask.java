/*
 * Worker that later reports one named event through the creating listener's call context, passing
 * false and the stored persistent flag. CallbackListener schedules one such task for each flag
 * value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class CallbackReportTask extends AbstractWorker {

    private String eventName;
    private List arguments;
    private boolean persistent;
    private CallbackListener owner;

    CallbackReportTask(CallbackListener owner, String eventName, boolean persistent, List arguments) {
        this.owner = owner;
        this.eventName = eventName;
        this.persistent = persistent;
        this.arguments = arguments;
    }

    @Override
    public final void execute() {
        CallContext.reportEvent(owner.context, eventName, false, persistent, arguments);
    }
}
