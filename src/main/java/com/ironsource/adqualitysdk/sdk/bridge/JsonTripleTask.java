/*
 * Runnable that carries a JSON object and three untyped values. When executed, it passes them in
 * the same order to the handler's handleViewChangeWithData, so that call runs on whatever thread
 * the task is posted to.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonTripleTask extends BaseRunnable {
    private Object first;
    private Object second;
    private Object third;
    private JSONObject json;
    private BaseListener handler;

    JsonTripleTask(BaseListener handler, JSONObject jsonObject, Object first, Object second, Object third) {
        this.handler = handler;
        this.json = jsonObject;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void execute() {
        this.handler.handleViewChangeWithData(this.json, this.first, this.second, this.third);
    }
}
