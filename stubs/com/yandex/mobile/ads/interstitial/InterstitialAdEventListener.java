// Stand-in for the Yandex Mobile Ads SDK class InterstitialAdEventListener, an ad service not rebuilt here: the bridge only names it.
package com.yandex.mobile.ads.interstitial;

public class InterstitialAdEventListener {
}
