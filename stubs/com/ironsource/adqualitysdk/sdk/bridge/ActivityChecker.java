// Stand-in for a missing part of the ad-quality SDK: activity types (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ActivityChecker {

    public static final class Type {

        public static Object fromValue(String value) {
            return null;
        }
    }
}
