// Stand-in for the Fyber Marketplace (Inneractive) SDK class InneractiveAdRequest, an ad service not rebuilt here: only the members the bridge calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequest {
    public String getSpotId() {
        return null;
    }
}
