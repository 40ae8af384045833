// Stand-in for the Fyber Marketplace (Inneractive) SDK class InneractiveAdSpot, an ad service not rebuilt here: only the members the bridge calls.
package com.fyber.inneractive.sdk.external;

import com.fyber.inneractive.sdk.c.f_2;

public class InneractiveAdSpot {
    public f_2 getAdContent() {
        return null;
    }

    public InneractiveAdRequest getCurrentProcessedRequest() {
        return null;
    }

    public InneractiveUnitController getSelectedUnitController() {
        return null;
    }
}
