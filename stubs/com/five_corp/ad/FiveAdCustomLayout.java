// Stand-in for the Five (FiveAd) SDK class FiveAdCustomLayout, an ad service not rebuilt here: only the members the bridge calls.
package com.five_corp.ad;

public class FiveAdCustomLayout {
    public String getAdvertiserName() {
        return null;
    }
}
