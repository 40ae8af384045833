/*
 * Receives app-level background and foreground transitions, each with the activity involved.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public interface ActivityListener {
    void onActivityBackground(Activity activity);

    void onActivityForeground(Activity activity);
}
