// Stand-in for ironSource's ad-quality SDK class ISAdQualityInitListener, an ad service not rebuilt here: only the members the bridge calls.
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityInitListener {
    public void adQualitySdkInitSuccess() {
    }

    public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
    }
}
