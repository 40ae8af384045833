// Stand-in for the Yandex Mobile Ads SDK class BannerAdView, an ad service not rebuilt here: only the members the bridge calls.
package com.yandex.mobile.ads.banner;

public class BannerAdView {
    /**
     * Drops the listener; the real view calls it on load, failure and click.
     */
    public void setBannerAdEventListener(BannerAdEventListener listener) {
    }
}
