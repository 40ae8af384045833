/*
 * Singleton that runs registered BridgeCallbacks on the main thread about once per display frame.
 * Listeners are added and removed by tasks run off the main thread. The loop itself is
 * FrameLoopTask, which re-arms itself through the Choreographer while loopRunning is true. start()
 * attaches activity callbacks once: a pause restarts the loop if there are listeners, and a resume
 * clears loopRunning so the loop ends after its current pass. Callers reach the shared object
 * through getInstance().
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashMap;

public final class FrameDispatcher {
    private static FrameDispatcher instance;
    Handler handler;
    ActivityCallbacks activityCallbacks;
    Choreographer.FrameCallback frameCallback;
    /**
     * Prevents a second loop from starting; it is set before a loop task is queued and cleared
     * only on activity resume.
     */
    boolean loopRunning;
    /**
     * Read only through copies (snapshotListeners, startLoopIfNeeded), so iteration does not see
     * changes made by the add and remove tasks.
     */
    HashMap <BridgeCallback,BaseRunnable> listeners = new HashMap<>();

    private FrameDispatcher() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns a shallow copy so FrameLoopTask can iterate over it while listeners change.
     */
    static HashMap<BridgeCallback, BaseRunnable> snapshotListeners(FrameDispatcher dispatcher) {
        return new HashMap<>(dispatcher.listeners);
    }

    /**
     * Removal is queued, so the callback may still run for frames that were already posted.
     */
    public final void removeListener(final BridgeCallback bridgeCallback) {
        TaskExecutor.runOffMainThread(new RemoveListenerTask(this, bridgeCallback));
    }

    // Starts the frame loop if it is not running and there are listeners to notify.
    static void startLoopIfNeeded(FrameDispatcher dispatcher) {
        // Example: with two listeners and loopRunning false, the flag is set and one FrameLoopTask
        // is queued; a second call before the flag clears queues nothing.
        if (!dispatcher.loopRunning && !new HashMap<>(dispatcher.listeners).isEmpty()) {
            dispatcher.loopRunning = true;
            TaskExecutor.runOffMainThread(new FrameLoopTask(dispatcher));
        }
    }

    public final synchronized void start() {
        TaskExecutor.runOffMainThread(new BaseRunnable() {
            @Override
            public final void execute() {
                // This check makes repeated start() calls register the activity callbacks only
                // once.
                if (FrameDispatcher.this.activityCallbacks == null) {
                    FrameDispatcher.this.activityCallbacks = new ActivityCallbacks() {
                        @Override
                        public final void onPaused(final Activity activity) {
                            TaskExecutor.runOffMainThread(new BaseRunnable() {
                                @Override
                                public final void execute() {
                                    if (!FrameDispatcher.this.loopRunning && !new HashMap(FrameDispatcher.this.listeners).isEmpty()) {
                                        FrameDispatcher.this.loopRunning = true;
                                        TaskExecutor.runOffMainThread(new FrameLoopTask(FrameDispatcher.this));
                                    }
                                }
                            });
                        }

                        @Override
                        public final void onResumed(final Activity activity) {
                            TaskExecutor.runOffMainThread(new BaseRunnable() {
                                @Override
                                public final void execute() {
                                    TaskExecutor.runOffMainThread(new BaseRunnable() {
                                        @Override
                                        public final void execute() {
                                            // With the flag false, the next FrameLoopTask run
                                            // drops frameCallback and stops re-posting, but
                                            // listeners stay registered for a later restart.
                                            FrameDispatcher.this.loopRunning = false;
                                        }
                                    });
                                }
                            });
                        }
                    };
                    // The ActivityTracker registration is posted to the main handler, then the
                    // loop starts if listeners were added before start().
                    FrameDispatcher.this.handler.post(new BaseRunnable() {
                        @Override
                        public final void execute() {
                            ActivityTracker.getInstance().addListener(FrameDispatcher.this.activityCallbacks);
                            TaskExecutor.runOffMainThread(new BaseRunnable() {
                                @Override
                                public final void execute() {
                                    if (!FrameDispatcher.this.loopRunning && !new HashMap(FrameDispatcher.this.listeners).isEmpty()) {
                                        FrameDispatcher.this.loopRunning = true;
                                        TaskExecutor.runOffMainThread(new FrameLoopTask(FrameDispatcher.this));
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Creates the shared instance lazily; the method is synchronized so concurrent first calls get
     * the same object.
     */
    public static synchronized FrameDispatcher getInstance() {
        if (FrameDispatcher.instance == null) {
            FrameDispatcher.instance = new FrameDispatcher();
        }
        return FrameDispatcher.instance;
    }

    public final void addListener(final BridgeCallback bridgeCallback) {
        TaskExecutor.runOffMainThread(new AddListenerTask(this, bridgeCallback));
    }
}
