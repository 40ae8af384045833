// Stand-in for the Fyber Marketplace (Inneractive) SDK class InneractiveAdViewUnitController, an ad service not rebuilt here: only the members the bridge calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdViewUnitController {
    public InneractiveAdSpot getAdSpot() {
        return null;
    }
}
