// Stand-in for ironSource's ad-quality SDK enum ISAdQualityMediationNetwork, an ad service not rebuilt here: only the constants the bridge reads.
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityMediationNetwork {
    ADMOB, DT_FAIR_BID, HELIUM, LEVEL_PLAY, MAX, OTHER, SELF_MEDIATED, UNITY
}
