// Stand-in for ironSource's ad-quality SDK enum ISAdQualityInitError, an ad service not rebuilt here: only the constant the bridge reads.
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityInitError {
    CONNECTOR_LOAD_TIMEOUT
}
