// Stand-in for the Five (FiveAd) SDK class FiveAdInterstitial, an ad service not rebuilt here: the bridge only names it.
package com.five_corp.ad;

public class FiveAdInterstitial {
}
