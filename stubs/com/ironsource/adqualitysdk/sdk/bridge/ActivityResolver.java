// Stand-in for a missing part of the ad-quality SDK: view lookups in an activity (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.List;

public final class ActivityResolver {

    public static View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public static WebView findViewInActivity(Activity activity, Class type, int containerId, List excluded, String identifier) {
        return null;
    }

    public static <E extends View> E findView(View root, Class type, boolean deep) {
        return null;
    }

    public static boolean isAttached(View view) {
        return view.isAttachedToWindow();
    }
}
