// Stand-in for the Yandex Mobile Ads SDK class BannerAdEventListener, an ad service not rebuilt here: the bridge only names it.
package com.yandex.mobile.ads.banner;

public class BannerAdEventListener {
}
