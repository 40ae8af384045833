// Stand-in for a missing part of the ad-quality SDK: credentials of a network source (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class LoadConfig {

    public static final class LoadKey {
        private final String first;
        private final String second;

        public LoadKey(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
