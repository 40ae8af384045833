// Stand-in for the Five (FiveAd) SDK class FiveAd, an ad service not rebuilt here: only the members the bridge calls.
package com.five_corp.ad;

public class FiveAd {
    public static FiveAd getSingleton() {
        return null;
    }

    public static String getSdkSemanticVersion() {
        return null;
    }
}
