// Stand-in for the myTarget SDK class RewardedAd, an ad service not rebuilt here: only the nested type the bridge names.
package com.my.target.ads;

public class RewardedAd {
    /**
     * A class here; in the real SDK this listener is an interface.
     */
    public static class RewardedAdListener {
    }
}
