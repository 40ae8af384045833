/*
 * Queued call that passes the stored JSON and its two arguments to the listener's handleViewEnd
 * when the task runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ViewEndTask extends BaseRunnable {
    private Object arg1;
    private Object arg2;
    private BaseListener handler;
    private JSONObject json;

    ViewEndTask(BaseListener handler, JSONObject json, Object a1, Object a2) {
        this.handler = handler;
        this.json = json;
        this.arg1 = a1;
        this.arg2 = a2;
    }

    @Override
    public final void execute() {
        handler.handleViewEnd(json, arg1, arg2);
    }
}
