// Stand-in for ironSource's ad-quality SDK class ISAdQualityCustomMediationRevenue, an ad service not rebuilt here: only the members the bridge calls.
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityCustomMediationRevenue {
    public ISAdQualityAdType getAdType() {
        return null;
    }

    public ISAdQualityMediationNetwork getMediationNetwork() {
        return null;
    }

    public String getPlacement() {
        return null;
    }

    public double getRevenue() {
        return 0;
    }
}
