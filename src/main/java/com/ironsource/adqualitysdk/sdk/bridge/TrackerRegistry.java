/*
 * Keeps Tracker objects by name and answers queries about them: isComplete reports whether no
 * registered tracker is active, and getTrackerValue returns a named tracker's value or null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class TrackerRegistry {
    Map<String, Tracker> trackers = new HashMap<>();

    public interface Listener extends BaseListener {
    }

    public TrackerRegistry() {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Static accessor used by TrackerStateTask; returns null for an unknown name.
     */
    static Tracker findTracker(TrackerRegistry registry, String name) {
        Map<String, Tracker> map = registry.trackers;
        if (map != null) {
            return map.get(name);
        }
        return null;
    }

    final void addTracker(String name) {
        // Replaces any tracker already stored under the same name with a fresh one.
        this.trackers.put(name, new Tracker(name));
    }

    public final synchronized boolean isComplete() {
        boolean z = true;
        // Iterates a copy of the values; an empty registry yields true.
        for (Tracker tracker : new ArrayList<>(this.trackers.values())) {
            if (tracker.isActive()) {
                z = false;
                break;
            }
        }
        return z;
    }

    final String getTrackerValue(String name) {
        Tracker tracker = this.trackers != null ? this.trackers.get(name) : null;
        if (tracker != null) {
            return tracker.getValue();
        }
        return null;
    }
}
