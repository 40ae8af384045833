// Stand-in for the Fyber Marketplace (Inneractive) SDK class InneractiveAdManager, an ad service not rebuilt here: only the members the bridge calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    public static String getVersion() {
        return null;
    }
}
