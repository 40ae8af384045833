package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils extends BaseCommand {

    public static View getRootView(List<Object> list) {
        return ActivityResolver.getContentView(BaseCommand.getArgument(list, 0, Activity.class));
    }

    public static WebView createWebView(List<Object> arguments) {
        Activity activity = BaseCommand.getArgument(arguments, 0, Activity.class);
        List nonCloseableViews = new ArrayList<>();
        String identifier = null;
        int containerId = -1;
        if (arguments.size() > 1) {
            containerId = BaseCommand.getArgument(arguments, 1, Integer.class).intValue();
            if (arguments.size() > 2) {
                identifier = BaseCommand.getArgument(arguments, 2, String.class);
                if (arguments.size() > 3) {
                    nonCloseableViews = BaseCommand.getArgument(arguments, 3, List.class);
                }
            }
        }
        return ActivityResolver.findViewInActivity(activity, WebView.class, containerId, nonCloseableViews, identifier);
    }

    public static <E extends View> E findView(List<Object> list) {
        return ActivityResolver.findView(BaseCommand.getArgument(list, 0, View.class),
                BaseCommand.getArgument(list, 1, Class.class),
                BaseCommand.getArgument(list, 2, Boolean.class).booleanValue());
    }

    public static boolean isViewAttached(List<Object> list) {
        return ActivityResolver.isAttached(BaseCommand.getArgument(list, 0, View.class));
    }
}
