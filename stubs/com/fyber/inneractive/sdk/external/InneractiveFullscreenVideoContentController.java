// Stand-in for the Fyber Marketplace (Inneractive) SDK class InneractiveFullscreenVideoContentController, an ad service not rebuilt here: only the members the bridge calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController {
    public InneractiveContentController.EventsListener getEventsListener() {
        return null;
    }
}
