// Stand-in for ironSource mediation (com.ironsource.mediationsdk), an ad service not rebuilt here: only what the app calls; it loads no ad.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    LevelPlayBannerListener listener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
    }

    /**
     * Stores the listener but never calls it; the real layout reports load, failure and click
     * events to it.
     */
    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        this.listener = listener;
    }
}
