// Stand-in for the Yandex Mobile Ads SDK class Reward, an ad service not rebuilt here: only the members the bridge calls.
package com.yandex.mobile.ads.rewarded;

public class Reward {
    /**
     * Fixed 0 and null here; the real SDK reports the ad's reward.
     */
    public int getAmount() {
        return 0;
    }

    public String getType() {
        return null;
    }
}
