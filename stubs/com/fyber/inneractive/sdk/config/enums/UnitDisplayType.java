// Stand-in for the Fyber Marketplace (Inneractive) SDK enum UnitDisplayType, an ad service not rebuilt here: only the constants the bridge reads.
package com.fyber.inneractive.sdk.config.enums;

public enum UnitDisplayType {
    BANNER, DEFAULT, INTERSTITIAL, LANDSCAPE, MRECT, REWARDED, SQUARE, VERTICAL
}
