// Stand-in for the Yandex Mobile Ads SDK class InterstitialAd, an ad service not rebuilt here: only the members the bridge calls.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdInfo;

public class InterstitialAd {
    public AdInfo getInfo() {
        return null;
    }

    /**
     * This stub drops the listener; the real SDK calls it on ad events.
     */
    public void setAdEventListener(InterstitialAdEventListener listener) {
    }
}
