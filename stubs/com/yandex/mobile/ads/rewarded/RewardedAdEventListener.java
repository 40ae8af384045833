// Stand-in for the Yandex Mobile Ads SDK class RewardedAdEventListener, an ad service not rebuilt here: the bridge only names it.
package com.yandex.mobile.ads.rewarded;

public class RewardedAdEventListener {
}
