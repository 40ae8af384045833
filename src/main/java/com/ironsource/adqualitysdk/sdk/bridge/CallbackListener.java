/*
 * Event callback that reports each event once right away with the first flag true. It then
 * schedules two CallbackReportTask copies, one non-persistent and one persistent, each scheduled
 * with the matching flag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class CallbackListener implements EventCallback {
    final CallContext context;

    CallbackListener(CallContext context) {
        this.context = context;
    }

    @Override
    public final void handle(String eventName, List<Object> arguments) {
        CallContext.reportEvent(context, eventName, true, false, arguments);
        CallContext.scheduleTask(context, new CallbackReportTask(this, eventName, false, arguments), false);
        CallContext.scheduleTask(context, new CallbackReportTask(this, eventName, true, arguments), true);
    }
}
