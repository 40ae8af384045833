// Stand-in for a missing part of the ad-quality SDK: view-tracking callbacks (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public interface BaseListener {

    default void handleViewStart(JSONObject viewData, Object view, Object activity) {
    }

    default void handleViewReady(JSONObject viewData, Object view, Object activity) {
    }

    default void handleViewUpdate(JSONObject viewData, Object view, Object activity) {
    }

    default void handleViewChange(JSONObject viewData, Object view, Object activity) {
    }

    default void handleViewEnd(JSONObject viewData, Object view, Object activity) {
    }

    default void handleViewStartWithData(JSONObject viewData, Object view, Object data, Object activity) {
    }

    default void handleViewChangeWithData(JSONObject viewData, Object view, Object data, Object activity) {
    }

    default void handleViewEndWithData(JSONObject viewData, Object view, Object data, Object activity) {
    }
}
