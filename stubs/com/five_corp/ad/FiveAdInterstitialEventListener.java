// Stand-in for the Five (FiveAd) SDK class FiveAdInterstitialEventListener, an ad service not rebuilt here: the bridge only names it.
package com.five_corp.ad;

public class FiveAdInterstitialEventListener {
}
