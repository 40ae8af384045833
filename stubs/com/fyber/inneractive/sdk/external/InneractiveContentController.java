// Stand-in for the Fyber Marketplace (Inneractive) SDK class InneractiveContentController, an ad service not rebuilt here: only the members the bridge calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveContentController {
    public void setEventsListener(EventsListener listener) {
    }

    public static class EventsListener {
    }
}
