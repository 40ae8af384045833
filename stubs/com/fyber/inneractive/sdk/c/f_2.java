// Stand-in for the Fyber Marketplace (Inneractive) SDK class f_2, an ad service not rebuilt here: only the members the bridge calls (obfuscated name as the bridge writes it; the type of InneractiveAdSpot.getAdContent()).
package com.fyber.inneractive.sdk.c;

public class f_2 {
    public String getClickThroughUrl() {
        return null;
    }

    public boolean isFullscreenAd() {
        return false;
    }

    public boolean isVideoAd() {
        return false;
    }
}
