/*
 * Queued call that passes the stored JSON and its first and second arguments to the listener's
 * handleViewUpdate when the task runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ViewUpdateTask extends BaseRunnable {
    private JSONObject json;
    private Object first;
    private Object second;
    private BaseListener handler;

    ViewUpdateTask(BaseListener handler, JSONObject jsonObject, Object arg1, Object arg2) {
        this.handler = handler;
        this.json = jsonObject;
        this.first = arg1;
        this.second = arg2;
    }

    @Override
    public final void execute() {
        this.handler.handleViewUpdate(this.json, this.first, this.second);
    }
}
