/*
 * Lifecycle callbacks plus onPaused and onResumed hooks; ActivityCallbacks is a subtype, and
 * FrameDispatcher overrides those two hooks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;

public interface ActivityVisibilityListener extends Application.ActivityLifecycleCallbacks {
    void onPaused(Activity activity);

    void onResumed(Activity activity);
}
