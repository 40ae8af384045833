// Stand-in for ironSource mediation (com.ironsource.mediationsdk), an ad service not rebuilt here: only what the app calls; it loads no ad.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public class IronSource {
    public enum AD_UNIT {
        INTERSTITIAL, REWARDED_VIDEO, BANNER
    }

    public static void init(Context context, String appKey, AD_UNIT... adUnits) {
    }

    /** No advertiser id is known to the stand-in. */
    public static String getAdvertiserId(Context context) {
        return null;
    }

    public static void setUserId(String userId) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /** Loads no ad: the banner's listener hears of the failure. */
    public static void loadBanner(IronSourceBannerLayout banner) {
        if (banner.listener != null) banner.listener.onAdLoadFailed(new IronSourceError("No fill: ad stand-in"));
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
    }

    public static void loadInterstitial() {
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
    }
}
