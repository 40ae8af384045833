// Stand-in for the Fyber Marketplace (Inneractive) SDK class IAmraidWebViewController, an ad service not rebuilt here: the bridge only names it.
package com.fyber.inneractive.sdk.ui;

public class IAmraidWebViewController {
}
