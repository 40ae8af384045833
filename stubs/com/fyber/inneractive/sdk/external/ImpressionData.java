// Stand-in for the Fyber Marketplace (Inneractive) SDK class ImpressionData, an ad service not rebuilt here: only the members the bridge calls.
package com.fyber.inneractive.sdk.external;

public class ImpressionData {
    public String getAdvertiserDomain() {
        return null;
    }
}
