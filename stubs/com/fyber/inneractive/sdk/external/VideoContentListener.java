// Stand-in for the Fyber Marketplace (Inneractive) SDK class VideoContentListener, an ad service not rebuilt here: the bridge only names it, and passes it where an InneractiveContentController.EventsListener is expected.
package com.fyber.inneractive.sdk.external;

public class VideoContentListener extends InneractiveContentController.EventsListener {
}
