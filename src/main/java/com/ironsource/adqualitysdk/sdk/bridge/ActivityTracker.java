/*
 * Keeps one process-wide tracker that knows the current activity, whether the app is in the
 * foreground, and which listeners receive lifecycle events. getInstance lazily creates the
 * lifecycle-callback variant, and init must run on it before events arrive, because init registers
 * that instance with the Application. Each lifecycle callback forwards to a snapshot of the
 * listener set. Start and stop also keep a weak map of started activities and dispatch foreground
 * or background when the started count moves between zero and one outside a configuration change;
 * one activity class name is left out of this counting. Exceptions inside callbacks are caught and
 * passed to SdkErrorReporter instead of being rethrown.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 Tracks returning foreground interaction.
 */
public abstract class ActivityTracker {

    /**
     * The single shared instance, created on the first getInstance call while the class lock is
     * held.
     */
    private static ActivityTracker instance;
    /**
     * Written from the last stopped activity's isChangingConfigurations. During a rotation the
     * stop that brings the count to zero and the following start that brings it back to one both
     * see true, so neither background nor foreground is dispatched. It stays as set until the next
     * stop.
     */
    boolean changingConfigurations = false;
    /**
     * Registered listeners, guarded by the instance lock. Because it is a HashSet, adding the same
     * listener twice keeps a single entry.
     */
    private Set<ActivityVisibilityListener> listeners = new HashSet<>();

    /**
     * getInstance only ever creates LifecycleCallbacks. Later calls return that same object.
     */
    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new LifecycleCallbacks();
        }
        return instance;
    }

    public abstract void init(Application app, Activity activity);

    public abstract Activity getCurrentActivity();

    public abstract boolean isAppInForeground();

    public final synchronized void addListener(ActivityVisibilityListener listener) {
        listeners.add(listener);
    }

    /**
     * Returns a copy so callers can iterate while listeners are added or removed. A listener that
     * removes itself during a callback therefore does not disturb the loop that is calling it.
     */
    protected final synchronized List<ActivityVisibilityListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    public final synchronized void removeListener(ActivityVisibilityListener listener) {
        listeners.remove(listener);
    }

    /**
     * Fallback variant with no activity knowledge. It keeps only the application context and
     * answers foreground queries by asking the system for its running processes.
     */
    static final class ContextForegroundTracker extends ActivityTracker {

        /**
         * Key that decodeString mixes into every decoded char.
         */
        private static long xorKey = 5015835329214827481L;

        private Context context;

        private ContextForegroundTracker() {

        }

        /**
         * Prefers the Application's context and falls back to the activity's. If both are null,
         * whatever context was set before is kept.
         */
        @Override
        public synchronized void init(Application app, Activity activity) {
            if (app != null) {
                context = app.getApplicationContext();
            } else if (activity != null) {
                context = activity.getApplicationContext();
            }
        }

        /**
         * Always null, since this variant receives no lifecycle callbacks.
         */
        @Override
        public Activity getCurrentActivity() {
            return null;
        }

        /**
         * The app counts as foreground only when some running process has IMPORTANCE_FOREGROUND
         * and a process name equal to the package name. A null process list is treated as
         * background.
         */
        @Override
        public boolean isAppInForeground() {
            ActivityManager activityManager = (ActivityManager)
                    context.getSystemService(
                            decodeString("", -TextUtils.indexOf("", '0')).intern()
                    );
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList =
                    activityManager.getRunningAppProcesses();
            if (runningAppProcessInfoList == null) {
                return false;
            }
            String contextPackageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfoList) {
                if (processInfo.importance ==
                        ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (processInfo.processName.equals(contextPackageName)) {
                        return true;
                    }
                }
            }
            return false;
        }

        // Decodes an obfuscated string literal; the first four chars of the prepared buffer are a header.
        private static String decodeString(String s, int length) {
            // XorCipherState.prepare returns the working buffer. Each char after the four-char
            // header is XORed with header char index % 4 and with its zero-based position times
            // xorKey, truncated to a char. All of this runs under the shared lock because index
            // and offset are static fields shared by every caller.
            char[] encoded = s != null ? s.toCharArray() : null;
            synchronized (XorCipherState.lock) {
                char[] decoded = XorCipherState.prepare(xorKey, encoded, length);
                XorCipherState.index = 4;
                while (XorCipherState.index < decoded.length) {
                    XorCipherState.offset = XorCipherState.index - 4;
                    int current = XorCipherState.index;
                    decoded[current] = (char) (decoded[current] ^ decoded[current % 4] ^ XorCipherState.offset * xorKey);
                    XorCipherState.index++;
                }
                return new String(decoded, 4, decoded.length - 4);
            }
        }
    }

    /**
     * Main variant, registered as the Application's lifecycle callbacks. It holds weak references
     * so a tracked Application or activity can still be garbage collected.
     */
    @TargetApi(14)
    static final class LifecycleCallbacks extends ActivityTracker
            implements Application.ActivityLifecycleCallbacks {

        /**
         * Four key chars used in decryptString's rounds.
         */
        private static char keyPart0 = '\ud912';
        private static char keyPart1 = '\uebc8';
        private static char keyPart2 = '\ub243';
        private static char keyPart3 = '\u56c8';

        /**
         * Null until init first runs. It doubles as the guard that lets init register callbacks
         * only once.
         */
        private WeakReference<Application> application;
        /**
         * Last resumed activity, or the first created or started one before any resume happens.
         */
        private WeakReference<Activity> currentActivity;
        /**
         * Activities between start and stop, with weak keys so an entry for a collected activity
         * disappears on its own. The map size is the foreground test.
         */
        private Map<Activity, Boolean> startedActivities = new WeakHashMap<>();

        private LifecycleCallbacks() {

        }

        @Override
        public Activity getCurrentActivity() {
            // The referent may already have been collected, so this can return null even after
            // init.
            if (currentActivity != null) {
                return currentActivity.get();
            }
            return null;
        }

        @Override
        public synchronized boolean isAppInForeground() {
            return startedActivities.size() > 0;
        }

        @Override
        public void init(Application app, Activity activity) {
            // Only the first call takes effect, and app must be non-null on that call. The passed
            // activity is recorded as both current and started, since its start happened before
            // the callbacks were registered and would otherwise never be counted.
            synchronized (this) {
                if (application == null) {
                    application = new WeakReference<>(app);
                    if (activity != null) {
                        setCurrentActivity(activity);
                        startedActivities.put(activity, true);
                    }
                    app.registerActivityLifecycleCallbacks(this);
                }
            }
        }

        /**
         * Every change of current activity also posts an ActivityFinishTask for that activity to
         * the background executor.
         */
        private void setCurrentActivity(Activity activity) {
            currentActivity = new WeakReference<>(activity);
            TaskExecutor.postToBackground(new ActivityFinishTask(activity));
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            try {
                // Locks and notifies on the ActivityTracker class monitor, not the instance, so
                // any thread waiting on that monitor wakes once the first current activity is
                // known.
                synchronized (ActivityTracker.class) {
                    if (currentActivity == null) {
                        setCurrentActivity(activity);
                        ActivityTracker.class.notifyAll();
                    }
                }

                // Listeners run outside the class lock, on a snapshot of the set.
                for (ActivityVisibilityListener listener : getListeners()) {
                    listener.onActivityCreated(activity, savedInstanceState);
                }
            } catch (Exception e) {

                // Any exception from bookkeeping or listeners is swallowed and handed to
                // SdkErrorReporter with a decoded tag and message and a final false flag.
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                SdkErrorReporter.report(decryptString("",
                        31 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(),
                        decryptString("", Color.alpha(0) + 26).intern(), e, false);

            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            try {
                for (ActivityVisibilityListener listener : getListeners()) {
                    listener.onActivityDestroyed(activity);
                }
            } catch (Exception e) {

                SdkErrorReporter.report(decryptString("",
                        TextUtils.indexOf("", '0') + 31).intern(),
                        decryptString("", ExpandableListView.getPackedPositionChild(0L) + 29).intern(), e, false);

            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            try {
                // This check takes no lock. An activity started before any create or resume
                // becomes the current one.
                if (currentActivity == null) {
                    setCurrentActivity(activity);
                }
                synchronized (this) {
                    // The put comes before the size test below so the test counts this activity.
                    // Starting an activity that is already in the map does not raise the count.
                    startedActivities.put(activity, true);
                }
                for (ActivityVisibilityListener listener : getListeners()) {
                    listener.onActivityStarted(activity);
                }
                // One activity class name skips the foreground dispatch entirely; the empty branch
                // does nothing for it.
                if (activity.getLocalClassName().equals(decryptString("",
                        ExpandableListView.getPackedPositionChild(0L) + 44).intern())) {
                }else{
                    synchronized (this) {
                        // A size of 1 right after the put means this is the only started activity,
                        // as when the app comes back from 0 to 1. If another activity is already
                        // started the size is 2 and nothing is dispatched.
                        if(startedActivities.size() == 1 && !changingConfigurations){
                            dispatchForeground(activity);
                        }
                    }
                }
            } catch (Exception e) {

                String tag = decryptString("",
                        30 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                SdkErrorReporter.report(tag, decryptString("",
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 25).intern(),
                        e, false);

            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            try {
                for (ActivityVisibilityListener listener : getListeners()) {
                    listener.onActivityStopped(activity);
                }

                // Read before the removal so the background decision below uses this stop's
                // configuration state.
                changingConfigurations = activity.isChangingConfigurations();

                // -1 means nothing was removed. Stops of untracked activities, or of the excluded
                // class name, therefore never cause a background dispatch.
                int activityCount = -1;
                synchronized (this) {
                    if(startedActivities.containsKey(activity) &&
                            !activity.getLocalClassName().equals(decryptString("",
                                    43 - Drawable.resolveOpacity(0, 0)).intern())
                    ) {
                        startedActivities.remove(activity);
                        activityCount = startedActivities.size();
                    }
                }
                if(activityCount >= 0){
                    // Example: with two started activities, stopping one leaves a count of 1 and
                    // nothing is dispatched. Stopping the last one without a configuration change
                    // gives 0 and dispatches background.
                    if (activityCount == 0 && !changingConfigurations) {
                        dispatchBackground(activity);
                    }
                }
            } catch (Exception e) {

                float complexToFloat = TypedValue.complexToFloat(0);
                SdkErrorReporter.report(decryptString("",
                        30 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(),
                        decryptString("", 26 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), e, false);

            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            try {
                for (ActivityVisibilityListener listener : getListeners()) {
                    listener.onActivitySaveInstanceState(activity, outState);
                }
            } catch (Exception e) {

                SdkErrorReporter.report(decryptString("", Color.blue(0) + 30).intern(),
                        decryptString("", 36 - KeyEvent.normalizeMetaState(0)).intern(), e, false);

            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            try {
                // Pause only forwards to listeners. Foreground state changes only on start and
                // stop.
                for (ActivityVisibilityListener listener : getListeners()) {
                    listener.onActivityPaused(activity);
                }

            } catch (Exception e) {

                SdkErrorReporter.report(decryptString("", ExpandableListView.getPackedPositionType(0L) + 30).intern(),
                        decryptString("", TextUtils.indexOf("", "", 0) + 25).intern(), e, false);

            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            try {
                // Every resume replaces the current activity, whereas create and start set it only
                // when none is known yet.
                setCurrentActivity(activity);
                for (ActivityVisibilityListener listener : getListeners()) {
                    listener.onActivityResumed(activity);
                }
            } catch (Exception e) {

                SdkErrorReporter.report(decryptString("", Color.blue(0) + 30).intern(),
                        decryptString("", 26 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), e, false);

            }
        }

        /**
         * Called from onActivityStarted while the instance lock is held, so these listener
         * callbacks run under that lock.
         */
        private void dispatchForeground(Activity activity){
            for (ActivityVisibilityListener listener : getListeners()) {
                listener.onPaused(activity);
            }
        }

        /**
         * Called from onActivityStopped after the instance lock has been released.
         */
        private void dispatchBackground(Activity activity){
            for (ActivityVisibilityListener listener : getListeners()) {
                listener.onResumed(activity);
            }
        }

        // Decodes an obfuscated string literal, two chars per 16-round block.
        private static String decryptString(String s, int length) {
            // Works two chars at a time, so the input length must be even and length must not
            // exceed it. Each pair goes through 16 TEA-style rounds on 16-bit halves: key-mixed
            // values are subtracted from the second half and then the first, while sum steps down
            // by a fixed amount each round. Only the first length chars are returned.
            char[] encrypted = s != null ? s.toCharArray() : null;
            synchronized (BlockCipherState.lock) {
                char[] decrypted = new char[encrypted.length];
                BlockCipherState.position = 0;
                char[] block = new char[2];
                while (BlockCipherState.position < encrypted.length) {
                    int index = BlockCipherState.position;
                    block[0] = encrypted[index];
                    block[1] = encrypted[index + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char second = block[1];
                        char first = block[0];
                        char newSecond = (char) (second - (first + sum ^ (first << 4) + keyPart0 ^ (first >>> 5) + keyPart1));
                        block[1] = newSecond;
                        int mixed = newSecond + sum ^ (newSecond << 4) + keyPart2;
                        block[0] = (char) (first - ((newSecond >>> 5) + keyPart3 ^ mixed));
                        sum -= 40503;
                    }
                    int target = BlockCipherState.position;
                    decrypted[target] = block[0];
                    decrypted[target + 1] = block[1];
                    BlockCipherState.position = target + 2;
                }
                return new String(decrypted, 0, length);
            }
        }
    }
}
