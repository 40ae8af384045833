// Stand-in for the Fyber Marketplace (Inneractive) SDK class InneractiveFullscreenAdEventsListenerWithImpressionData, an ad service not rebuilt here: the bridge only names it.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenAdEventsListenerWithImpressionData {
}
