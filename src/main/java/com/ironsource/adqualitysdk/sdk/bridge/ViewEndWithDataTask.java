/*
 * Queued call that passes the stored JSON and all three arguments, in constructor order, to the
 * listener's handleViewEndWithData when run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ViewEndWithDataTask extends BaseRunnable {
    private Object arg3;
    private BaseListener handler;
    private JSONObject json;
    private Object arg1;
    private Object arg2;

    ViewEndWithDataTask(BaseListener handler, JSONObject json, Object a1, Object a2, Object a3) {
        this.handler = handler;
        this.json = json;
        this.arg1 = a1;
        this.arg2 = a2;
        this.arg3 = a3;
    }

    @Override
    public final void execute() {
        handler.handleViewEndWithData(json, arg1, arg2, arg3);
    }
}
