// Stand-in for the Tencent GDT SDK class UnifiedInterstitialAD, an ad service not rebuilt here: only the members the bridge calls.
package com.qq.e.ads.interstitial2;

import java.util.Map;

public class UnifiedInterstitialAD {
    public Map<String, Object> getExt() {
        return null;
    }
}
