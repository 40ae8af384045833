/*
 * Exercises the bridge's lifecycle and request classes directly under Robolectric, without
 * starting the app. The first test feeds pause and resume to every listener that ActivityTracker's
 * singleton holds and records what the tracker reports. The others check that calls with empty
 * inputs return without throwing, or for MethodSpec.Builder, return null within a time limit.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    @Test
    public void aLongPauseIsTheBackgroundAndTheResumeAfterItTheForeground() {
        final List<String> events = new ArrayList<>();
        // The loops below reach this tracker only through
        // ActivityTracker.getInstance().getListeners(), so the test relies on construction
        // registering it there.
        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker(new ActivityListener() {
            @Override
            public void onActivityBackground(Activity activity) {
                events.add("background");
            }

            @Override
            public void onActivityForeground(Activity activity) {
                events.add("foreground");
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        for (ActivityVisibilityListener listener : ActivityTracker.getInstance().getListeners()) {
            listener.onActivityPaused(activity);
        }
        // One second of looper time passes between pause and resume, long enough for the pause to
        // be reported as background before the resume is reported as foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (ActivityVisibilityListener listener : ActivityTracker.getInstance().getListeners()) {
            listener.onActivityResumed(activity);
        }
        tracker.stop();
        // The list must hold exactly one background event followed by one foreground event.
        assertEquals(List.of("background", "foreground"), events);
    }

    @Test
    public void preResumeAndPreStopPassOverAnActivityOffTheWhitelist() {
        // the whitelist admits no activity here; a dispatch would throw on its empty name table
        LifecycleTracker tracker = new LifecycleTracker(null, Collections.emptyList());
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Both calls must return normally; the test has no assertion, so an exception is its only
        // way to fail.
        tracker.onActivityPreResume(activity);
        tracker.onActivityPreStop(activity);
    }

    @Test
    public void aMethodSpecBuilderAnswersAnUnknownStepWithNull() throws Exception {
        // The call runs on a thread through a FutureTask so a hang fails the test after 10 seconds
        // instead of blocking it, and the daemon flag keeps a stuck thread from holding the JVM
        // open.
        FutureTask<Object> step = new FutureTask<>(() -> new MethodSpec.Builder().call("unknown", Collections.emptyList(), null));
        Thread thread = new Thread(step);
        thread.setDaemon(true);
        thread.start();
        assertNull(step.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void aStartedRequestControllerTakesRequests() {
        RequestController controller = new RequestController(RuntimeEnvironment.getApplication());
        // The controller is started before send, as the test name requires; with no assertion,
        // passing means send did not throw.
        controller.start();
        // a rejected request would be logged, and that log throws on its empty name table
        controller.send("config", new JSONObject(), null);
    }
}
