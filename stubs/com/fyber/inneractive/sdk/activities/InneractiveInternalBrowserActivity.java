// Stand-in for the Fyber Marketplace (Inneractive) SDK class InneractiveInternalBrowserActivity, an ad service not rebuilt here: only the nested type the bridge names.
package com.fyber.inneractive.sdk.activities;

public class InneractiveInternalBrowserActivity {
    public static class InternalBrowserListener {
    }
}
