// Stand-in for the Fyber Marketplace (Inneractive) SDK class Tap, an ad service not rebuilt here: the bridge only names it.
package com.fyber.inneractive.sdk.config.enums;

public class Tap {
}
