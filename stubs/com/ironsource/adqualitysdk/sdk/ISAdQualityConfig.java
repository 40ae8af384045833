// Stand-in for ironSource's ad-quality SDK configuration (an ad service, not rebuilt here): only what the app calls.
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityConfig {
    final ISAdQualityLogLevel logLevel;

    ISAdQualityConfig(ISAdQualityLogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public static class Builder {
        private ISAdQualityLogLevel logLevel;

        public Builder setLogLevel(ISAdQualityLogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public ISAdQualityConfig build() {
            return new ISAdQualityConfig(logLevel);
        }
    }
}
