// Stand-in for a missing part of the ad-quality SDK: ad-quality settings of one ad unit (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public final class AdQualityInfo {
    private final JSONObject json;

    public AdQualityInfo(JSONObject json) {
        this.json = json;
    }

    public final boolean isSupported(String name) {
        return false;
    }
}
