// Stand-in for a missing part of the ad-quality SDK: receiver of forwarded events (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public interface EventBridge {
    void onEventReceived(JSONObject event);
}
