// Stand-in for ironSource's ad-quality SDK enum ISAdQualityAdType, an ad service not rebuilt here: only the constants and the lookup the bridge uses.
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityAdType {
    INTERSTITIAL, REWARDED, REWARDED_VIDEO, UNKNOWN, VIDEO;

    public static ISAdQualityAdType fromInt(int value) {
        return UNKNOWN;
    }
}
