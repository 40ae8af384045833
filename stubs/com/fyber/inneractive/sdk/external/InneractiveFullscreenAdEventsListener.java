// Stand-in for the Fyber Marketplace (Inneractive) SDK class InneractiveFullscreenAdEventsListener, an ad service not rebuilt here: the bridge only names it.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenAdEventsListener {
}
