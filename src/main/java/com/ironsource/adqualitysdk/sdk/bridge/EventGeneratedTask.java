/*
 * Passes the stored JSON object to the owning ReportTask's listener through onEventGenerated.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class EventGeneratedTask extends BaseRunnable {
    private JSONObject object;
    private ReportTask outer;

    EventGeneratedTask(ReportTask reportTask, JSONObject jSONObject) {
        this.outer = reportTask;
        this.object = jSONObject;
    }

    @Override
    public final void execute() {
        this.outer.listener.onEventGenerated(this.object);
    }

}
