/*
 * Turns activity lifecycle callbacks into background and foreground notifications for one
 * ActivityListener. A pause schedules a PauseTimeoutTask on a main-thread handler 500 ms later.
 * Every other lifecycle callback, including the resume of the next activity, first removes all
 * pending handler messages, so the app is marked backgrounded only when a pause is followed by no
 * other event within that window. The inBackground flag, shared with PauseTimeoutTask, makes the
 * next resume report foreground once. stop() detaches the callbacks from ActivityTracker and
 * cancels any pending timeout.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityLifecycleTracker {
    /**
     * Set only through markInBackground and cleared on the first resume after it, so foreground is
     * reported once per background period.
     */
    boolean inBackground = false;
    private Handler handler;
    private ActivityVisibilityListener callbacks;
    ActivityListener listener;

    public ActivityLifecycleTracker(ActivityListener activityListener) {
        this.listener = activityListener;
        this.handler = new Handler(Looper.getMainLooper());
        final ActivityLifecycleTracker activityLifecycleTracker = this;
        this.callbacks = new ActivityCallbacks() {
            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                activityLifecycleTracker.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                activityLifecycleTracker.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityPaused(Activity activity) {
                // Example: a pause at t=0 and a resume at t=200 ms cancel this task, so neither
                // background nor foreground is reported.
                activityLifecycleTracker.handler.postDelayed(new PauseTimeoutTask(activityLifecycleTracker, activity), 500);
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                if (activityLifecycleTracker.inBackground) {
                    activityLifecycleTracker.inBackground = false;
                    if (activityLifecycleTracker.listener != null) {
                        activityLifecycleTracker.listener.onActivityForeground(activity);
                    }
                }
                activityLifecycleTracker.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                activityLifecycleTracker.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                activityLifecycleTracker.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStopped(Activity activity) {
                activityLifecycleTracker.handler.removeCallbacksAndMessages(null);
            }
        };
        ActivityTracker.getInstance().addListener(this.callbacks);
    }

    /**
     * Always returns true; PauseTimeoutTask ignores the result.
     */
    static boolean markInBackground(ActivityLifecycleTracker tracker) {
        tracker.inBackground = true;
        return true;
    }

    public final void stop() {
        this.handler.removeCallbacksAndMessages(null);
        if (this.callbacks != null) {
            ActivityTracker.getInstance().removeListener(this.callbacks);
            this.callbacks = null;
        }
    }
}
