/*
 * Singleton that compares the current views with those of the previous frame on every frame and
 * reports additions and removals to its ViewListeners. Its one BridgeCallback is registered with
 * FrameDispatcher when a listener is added and is removed when the last listener leaves.
 * visibleViews holds the views seen so far, and previousViews is scratch space used within a
 * single frame. A new listener is first told about every view that is already visible.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewTracker {
    private static ViewTracker instance;
    private List<ViewListener> viewListeners = new ArrayList();
    private List<View> previousViews = new ArrayList();
    private List<View> visibleViews = new ArrayList();
    private BridgeCallback callback;

    private ViewTracker() {
        this.callback = new BridgeCallback() {
            @Override
            public final void onFrame() {
                List<View> rootViews = ListenerReflector.getViews();
                // previousViews starts as a copy of the last frame's views, and each view still
                // present is struck off, leaving only removed ones. Example: last frame A,B and
                // now B,C gives C added and A removed.
                previousViews.clear();
                previousViews.addAll(visibleViews);
                for (int i = 0; i < rootViews.size(); i++) {
                    View view = rootViews.get(i);
                    previousViews.remove(view);
                    if (visibleViews.contains(view)) {
                        continue;
                    }
                    visibleViews.add(view);
                    notifyViewAdded(view);
                }
                for (int i2 = 0; i2 < previousViews.size(); i2++) {
                    View view2 = previousViews.get(i2);
                    visibleViews.remove(view2);
                    notifyViewRemoved(view2);
                }
                previousViews.clear();
            }
        };
    }

    public static synchronized ViewTracker getInstance() {
        ViewTracker viewTracker;
        synchronized (ViewTracker.class) {
            if (instance == null) {
                instance = new ViewTracker();
            }
            viewTracker = instance;
        }
        return viewTracker;
    }

    private synchronized void notifyViewAdded(final View view) {
        for (ViewListener listener : this.viewListeners) {
            listener.onViewAdded(view);
        }
    }

    public final void addListener(final ViewListener viewListener) {
        synchronized (this) {
            this.viewListeners.add(viewListener);
        }
        // Queued on every add; the dispatcher map is keyed by the callback, so repeated adds keep
        // one entry.
        TaskExecutor.runOffMainThread(new AddListenerTask(FrameDispatcher.getInstance(), this.callback));
        // Replays the currently visible views to the new listener only, on the main thread.
        TaskExecutor.runOnMainThread(new BaseRunnable() {
            @Override
            public final void execute() {
                for (View view : ViewTracker.this.visibleViews) {
                    viewListener.onViewAdded(view);
                }
            }
        });
    }

    public final void removeListener(ViewListener viewListener) {
        synchronized (this) {
            this.viewListeners.remove(viewListener);
            // Dropping the last listener unhooks the frame callback, but visibleViews is kept for
            // a later listener's replay.
            if (this.viewListeners.size() == 0) {
                TaskExecutor.runOffMainThread(new RemoveListenerTask(FrameDispatcher.getInstance(), this.callback));
            }
        }
    }

    private synchronized void notifyViewRemoved(final View view) {
        for (ViewListener listener : this.viewListeners) {
            listener.onViewRemoved(view);
        }
    }
}
