// Stand-in for the Fyber Marketplace (Inneractive) SDK class IAMraidKit, an ad service not rebuilt here: the bridge only names it.
package com.fyber.inneractive.sdk.mraid;

public class IAMraidKit {
}
