// Stand-in for a missing part of the ad-quality SDK: queued view-tracking event (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class TrackerBucket {
    private JSONObject event;
    private ViewPredicate predicate;
    private final List<NoOpViewTrackingCallback> trackers = new ArrayList<NoOpViewTrackingCallback>();

    public TrackerBucket(JSONObject event, ViewPredicate predicate) {
        this.event = event;
        this.predicate = predicate;
    }

    public final void update(JSONObject event, ViewPredicate predicate) {
        this.event = event;
        this.predicate = predicate;
    }

    public final void addTracker(NoOpViewTrackingCallback tracker) {
        this.trackers.add(tracker);
    }

    public final void flush() {
    }
}
