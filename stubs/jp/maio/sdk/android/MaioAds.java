// Stand-in for the maio SDK class MaioAds, an ad service not rebuilt here: only the members the bridge calls.
package jp.maio.sdk.android;

public class MaioAds {
    public static String getSdkVersion() {
        return null;
    }

    public static void setMaioAdsListener(MaioAdsListenerInterface listener) {
    }
}
