/*
 * Before each test, starts a loopback HTTP server and stores its two URLs in the app's
 * preferences; after each test, stops the server and clears the remove-ads purchase. Subclasses
 * add paths to served or brokenOff before calling start, which builds the activity and waits until
 * the record count is shown. The remaining helpers read views, click them while draining the main
 * looper, and fetch the last started intent or alert message.
 */
package com.allero.network.ianaenterprisenumbers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import prefs.PrefsHelper;
import purchase.PurchaseHelper;

/**
 * Starts QueryActivity with its download and update-info settings pointed at a local server serving {@link #served};
 * a path in {@link #brokenOff} gets the first half of its file and then a dropped connection.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Every path the app requests must be present here, because the handler calls getBytes on the
     * looked-up body.
     */
    final Map<String, String> served = new HashMap<>();
    final Set<String> brokenOff = new HashSet<>();
    HttpServer server;
    String url;
    ActivityController<QueryActivity> controller;
    QueryActivity activity;

    @Before
    public void startServer() throws IOException {
        // With the inline executor, AsyncTask work runs synchronously on the calling thread
        // instead of a background pool.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        served.put("/updateinfo.txt", "versionCode=1\nreleaseDate=2024-05-01\n");
        served.put("/enterprise-numbers", asset());
        // Port 0 lets the system choose a free port; the URL below reads the actual port back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = served.get(path).getBytes(StandardCharsets.UTF_8);
            boolean broken = brokenOff.contains(path);
            // A length of 0 declares a body of unknown length, so a broken path sends half its
            // bytes, for example 8 of a 16-byte body, and the exception then ends the exchange
            // without finishing the body.
            exchange.sendResponseHeaders(200, broken ? 0 : body.length);
            exchange.getResponseBody().write(body, 0, broken ? body.length / 2 : body.length);
            exchange.getResponseBody().flush();
            if (broken) throw new IOException("connection lost");
            exchange.close();
        });
        server.start();
        url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        // commit writes synchronously, so both URLs are stored before any activity reads the
        // preferences.
        PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("updateInfoUrl", url + "/updateinfo.txt")
                .putString("downloadUrl", url + "/enterprise-numbers").commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // The purchase flag is reset here so a purchase set in one test does not carry into the
        // next.
        BillingClient.setPurchased(PurchaseHelper.removeAdsSku, false);
    }

    static String asset() throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("enterprise_numbers.txt")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    QueryActivity start() {
        controller = Robolectric.buildActivity(QueryActivity.class).setup();
        activity = controller.get();
        // A non-empty record count shows that the data file has been loaded and counted.
        waitFor(() -> text(R.id.recordCount).length() > 0);
        return activity;
    }

    /** runs the main looper, where the app's threads post their results, until done */
    static void waitFor(BooleanSupplier done) {
        // This runs at most 500 rounds of 10 ms of looper time plus 10 ms of real sleep, about 10
        // s; on timeout it returns quietly and the caller's assertions report the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper before the test checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** the message of the alert dialog shown last, or null */
    static String latestAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // String.valueOf turns a null message into the text null, so only a missing dialog gives
        // null.
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }
}
