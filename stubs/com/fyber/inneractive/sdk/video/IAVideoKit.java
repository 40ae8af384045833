// Stand-in for the Fyber Marketplace (Inneractive) SDK class IAVideoKit, an ad service not rebuilt here: the bridge only names it.
package com.fyber.inneractive.sdk.video;

public class IAVideoKit {
}
