/*
 * Runs QueryActivity under Robolectric, waits until its record-count text is filled, then prints
 * the title and an indented tree of the content views with their id names and any TextView text.
 * It asserts nothing and serves to show the screen on the console.
 */
package com.allero.network.ianaenterprisenumbers;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Starts the app in Robolectric and prints what QueryActivity's screen shows: mvn -q test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws InterruptedException {
        QueryActivity activity = Robolectric.buildActivity(QueryActivity.class).setup().get();
        TextView recordCount = activity.findViewById(R.id.recordCount);
        // Polls at most 500 times, advancing the looper 10 ms and also sleeping 10 ms of wall time
        // so work on other threads can progress; it stops as soon as the text is not empty, and
        // after about ten seconds it prints whatever is there.
        for (int i = 0; i < 500 && recordCount.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("== " + activity.getTitle() + " ==");
        print((ViewGroup) activity.findViewById(android.R.id.content), "");
    }

    private static void print(ViewGroup group, String indent) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            // Views without an id print an empty id, because getResourceEntryName needs a real
            // resource id.
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            String text = view instanceof TextView ? ": \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
            if (view instanceof ViewGroup) print((ViewGroup) view, indent + "  ");
        }
    }
}
