// Stand-in for the Yandex Mobile Ads SDK class AdInfo, an ad service not rebuilt here: only the members the bridge calls.
package com.yandex.mobile.ads.common;

public class AdInfo {
    /**
     * Always null here; the real method returns the ad unit id.
     */
    public String getAdUnitId() {
        return null;
    }
}
