/*
 * Unpacks bridge argument lists into calls on ActivityResolver to reach an activity's content
 * view, look up views by class and check whether a view is attached.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils extends BridgeFunction {

    public static View getRootView(List<Object> list) {
        return ActivityResolver.getContentView(BridgeFunction.getArg(list, 0, Activity.class));
    }

    public static WebView createWebView(List<Object> arguments) {
        Activity activity = BridgeFunction.getArg(arguments, 0, Activity.class);
        List nonCloseableViews = new ArrayList<>();
        String identifier = null;
        int containerId = -1;
        // Trailing arguments are optional and positional: a container id (default -1), then an
        // identifier (default null), then a list of views (default empty), each read only when all
        // earlier ones are present.
        if (arguments.size() > 1) {
            containerId = BridgeFunction.getArg(arguments, 1, Integer.class).intValue();
            if (arguments.size() > 2) {
                identifier = BridgeFunction.getArg(arguments, 2, String.class);
                if (arguments.size() > 3) {
                    nonCloseableViews = BridgeFunction.getArg(arguments, 3, List.class);
                }
            }
        }
        return ActivityResolver.findViewInActivity(activity, WebView.class, containerId, nonCloseableViews, identifier);
    }

    /**
     * Arguments are a start view, the class to look for and a boolean flag, all required and
     * passed straight through.
     */
    public static <E extends View> E findView(List<Object> list) {
        return ActivityResolver.findView(BridgeFunction.getArg(list, 0, View.class),
                BridgeFunction.getArg(list, 1, Class.class),
                BridgeFunction.getArg(list, 2, Boolean.class).booleanValue());
    }

    public static boolean isViewAttached(List<Object> list) {
        return ActivityResolver.isAttached(BridgeFunction.getArg(list, 0, View.class));
    }
}
