/*
 * Defers building a payload until get() is called, then passes the stored params and name to
 * JsonResultFactory.create.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonResultSupplier implements RequestController.ResultSupplier {

    private JSONObject params;
    private String name;

    JsonResultSupplier(JSONObject params, String name) {
        this.params = params;
        this.name = name;
    }

    @Override
    public final CachedPayload get() {
        return JsonResultFactory.create(params, name);
    }
}
