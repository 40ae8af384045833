// Stand-in for the Fyber Marketplace (Inneractive) SDK class R_2, an ad service not rebuilt here: the bridge only names it.
package com.fyber.inneractive.sdk;

public class R_2 {
}
