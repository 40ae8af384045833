// Stand-in for the myTarget SDK class InterstitialAd, an ad service not rebuilt here: only the nested type the bridge names.
package com.my.target.ads;

public class InterstitialAd {
    /**
     * A class here; in the real SDK this listener is an interface.
     */
    public static class InterstitialAdListener {
    }
}
