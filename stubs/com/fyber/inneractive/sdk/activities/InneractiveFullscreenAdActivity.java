// Stand-in for the Fyber Marketplace (Inneractive) SDK class InneractiveFullscreenAdActivity, an ad service not rebuilt here: only the members the bridge calls.
package com.fyber.inneractive.sdk.activities;

import android.view.ViewGroup;

public class InneractiveFullscreenAdActivity {
    public ViewGroup getLayout() {
        return null;
    }
}
