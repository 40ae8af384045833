// Stand-in for a missing part of the ad-quality SDK: base of the session probe (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public class FieldProbeBase {
    private final JSONObject jsonObject = new JSONObject();
    private SdkContext sdkContext;

    final void init(SdkContext sdkContext) {
        this.sdkContext = sdkContext;
    }

    final JSONObject getJsonObject() {
        return this.jsonObject;
    }
}
