// Stand-in for a missing part of the ad-quality SDK: JSON keys of its ad events (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class EventKeys {
    public static String AD_EXTRA = "";
    public static String AD_SOURCE = "";
    public static String AD_TYPE = "";
    public static String KEY_COPIED = "";
    public static String KEY_DEFAULT_LABEL = "";
    public static String KEY_EXTRAS_LABEL = "";
    public static String KEY_LABEL = "";
}
