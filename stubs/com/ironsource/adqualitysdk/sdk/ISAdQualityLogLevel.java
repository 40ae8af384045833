// Stand-in for ironSource's ad-quality SDK log levels (an ad service, not rebuilt here): only the level the app uses.
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityLogLevel {
    INFO
}
