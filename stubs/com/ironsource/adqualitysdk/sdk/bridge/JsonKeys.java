// Stand-in for a missing part of the ad-quality SDK: JSON keys of its reports (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class JsonKeys {
    public static String APP_ID = "";
    public static String BUNDLE_ID = "";
    public static String CAMPAIGN_ID = "";
    public static String DEVICE_ID = "";
    public static String EVENT_NAME = "";
    public static String ID = "";
    public static String LABEL = "";
    public static String NAME = "";
    public static String NETWORK_USER_ID = "";
    public static String PAYLOAD = "";
    public static String PRIMARY_NODE = "";
    public static String SDK_VERSION = "";
    public static String SECONDARY_NODE = "";
    public static String TAG = "";
    public static String TRACKING_KEY = "";
    public static String TYPE = "";
    public static String URL = "";
    public static String USER_ID = "";
}
