/*
 * Takes view lifecycle events through the BaseListener handle* methods, whose view and activity
 * arguments are typed as Object. Each handle* method casts those arguments to View and Activity
 * and forwards them to the matching on* hook. Every hook body is empty, so the class has no effect
 * until a subclass overrides the hooks it needs. Hooks that are not overridden stay silent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class NoOpViewTrackingCallback implements BaseListener {

    /**
     * Reached only through handleViewStart here. Override it to react. The jsonObject is passed
     * through exactly as the caller supplied it.
     */
    public void onViewStart(JSONObject viewData, View view, Activity activity) {

    }

    /**
     * handleViewEnd forwards its view argument into this nextView parameter.
     */
    public void onViewEnd(JSONObject viewData, View nextView, Activity activity) {

    }

    public void onViewReady(JSONObject viewData, View view, Activity activity) {

    }

    public void onViewChange(JSONObject viewData, View view, Activity activity) {

    }

    public void onViewUpdate(JSONObject viewData, View view, Activity activity) {

    }

    public void onViewStartWithData(JSONObject viewData, View view, Object data, Activity activity) {

    }

    public void onViewEndWithData(JSONObject viewData, View view, Object data, Activity activity) {

    }

    @Override
    public void handleViewUpdate(JSONObject viewData, Object view, Object activity) {
        // The casts throw ClassCastException if the caller passes an object that is not a View or
        // Activity. A null passes the cast and reaches the hook as null.
        onViewUpdate(viewData, (View) view, (Activity) activity);
    }

    public void onViewChangeWithData(JSONObject viewData, View view, Object data, Activity activity) {

    }

    @Override
    public void handleViewChange(JSONObject viewData, Object view, Object activity) {
        onViewChange(viewData, (View) view, (Activity) activity);
    }

    @Override
    public void handleViewReady(JSONObject viewData, Object view, Object activity) {
        onViewReady(viewData, (View) view, (Activity) activity);
    }

    @Override
    public void handleViewEnd(JSONObject viewData, Object view, Object activity) {
        onViewEnd(viewData, (View) view, (Activity) activity);
    }

    @Override
    public void handleViewStart(JSONObject viewData, Object view, Object activity) {
        onViewStart(viewData, (View) view, (Activity) activity);
    }

    @Override
    public void handleViewEndWithData(JSONObject viewData, Object view, Object data, Object activity) {
        // The data argument is forwarded without a cast, so an object of any type reaches the
        // hook.
        onViewEndWithData(viewData, (View) view, data, (Activity) activity);
    }

    @Override
    public void handleViewStartWithData(JSONObject viewData, Object view, Object data, Object activity) {
        onViewStartWithData(viewData, (View) view, data, (Activity) activity);
    }

    @Override
    public void handleViewChangeWithData(JSONObject viewData, Object view, Object data, Object activity) {
        onViewChangeWithData(viewData, (View) view, data, (Activity) activity);
    }
}
