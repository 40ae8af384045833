// Stand-in for the Tencent GDT SDK class UnifiedInterstitialADListener, an ad service not rebuilt here: the bridge only names it.
package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialADListener {
}
