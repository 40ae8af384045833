// Stand-in for the Fyber FairBid SDK class FairBid, an ad service not rebuilt here: the bridge only names it.
package com.fyber;

public class FairBid {
}
