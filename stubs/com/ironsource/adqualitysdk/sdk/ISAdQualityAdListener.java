// Stand-in for ironSource's ad-quality SDK class ISAdQualityAdListener, an ad service not rebuilt here: only the members the bridge calls.
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityAdListener {
    public void adDisplayed(String adSource, ISAdQualityAdType adType) {
    }

    public void adClosed(String adSource, ISAdQualityAdType adType) {
    }
}
