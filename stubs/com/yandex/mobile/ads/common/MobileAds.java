// Stand-in for the Yandex Mobile Ads SDK class MobileAds, an ad service not rebuilt here: only the members the bridge calls.
package com.yandex.mobile.ads.common;

public class MobileAds {
    public static String getLibraryVersion() {
        return null;
    }
}
