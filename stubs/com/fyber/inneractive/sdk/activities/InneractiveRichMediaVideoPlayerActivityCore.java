// Stand-in for the Fyber Marketplace (Inneractive) SDK class InneractiveRichMediaVideoPlayerActivityCore, an ad service not rebuilt here: the bridge only names it.
package com.fyber.inneractive.sdk.activities;

public class InneractiveRichMediaVideoPlayerActivityCore {
}
