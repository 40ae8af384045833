// Stand-in for ironSource's ad-quality SDK entry point (an ad service, not rebuilt here):
// only the members this app and the bridge call; initialize records nothing and reaches no server.
package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

public class IronSourceAdQuality {
    private static final IronSourceAdQuality instance = new IronSourceAdQuality();

    public static IronSourceAdQuality getInstance() {
        return instance;
    }

    public static String getSDKVersion() {
        return "stand-in";
    }

    public void initialize(Context context, String appKey, ISAdQualityConfig config) {
    }
}
