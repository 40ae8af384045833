// Stand-in for a missing part of the ad-quality SDK: callback of a posted event (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class EventPostCallback {
    final EventPostListener owner;

    EventPostCallback(EventPostListener owner) {
        this.owner = owner;
    }
}
