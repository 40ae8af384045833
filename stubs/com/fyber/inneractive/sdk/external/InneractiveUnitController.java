// Stand-in for the Fyber Marketplace (Inneractive) SDK class InneractiveUnitController, an ad service not rebuilt here: only the members the bridge calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveUnitController {
    public InneractiveContentController getSelectedContentController() {
        return null;
    }

    public static class EventsListener {
    }

    public static class EventsListenerAdapter {
    }
}
