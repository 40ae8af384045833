// Stand-in for the myTarget SDK class BaseInterstitialAd, an ad service not rebuilt here: the bridge only names it.
package com.my.target.ads;

public class BaseInterstitialAd {
}
