// Stand-in for the Five (FiveAd) SDK class FiveAdState, an ad service not rebuilt here: the bridge only names it.
package com.five_corp.ad;

public class FiveAdState {
}
