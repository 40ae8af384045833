// Stand-in for the Fyber Marketplace (Inneractive) SDK class InneractiveFullscreenAdEventsListenerAdapter, an ad service not rebuilt here: the bridge only names it.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenAdEventsListenerAdapter {
}
