/*
 * Groups JSON-described items into three keyed maps of event, session and tracker buckets, each
 * keyed by a string that buildKey assembles from fields of the JSON. Every enqueue method hands
 * TaskExecutor.runOnMainThread a runnable that either creates a bucket for a new key or updates
 * the existing one, then attaches the supplied client info, callbacks, listener or tracker. Each
 * flush method hands over a runnable that copies the current buckets, empties the map and flushes
 * each copy, so the next enqueue for any key starts a new bucket. Field names and the separator
 * are held as int arrays and rebuilt by decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class EventQueue {
    private Map<String, EventBucket> buckets = new HashMap<>();
    private Map<String, SessionBucket> sessions = new HashMap<>();
    private Map<String, TrackerBucket> trackers = new HashMap<>();

    // Round keys for the string decoder
    private static int[] keySchedule = new int[]{1319551674, 823901849, 256129298, -1877642854, -1839761774, -892833852, -109427277, -2044328664, 1183994547, 474307794, -1277013972, -1685787452, -553062141, 2020252732, 1141083953, -727343714, -1499123531, -51705331};
    // Counters feeding the opaque branch checks
    private static int branchSeed = 0;
    private static int branchState = 1;

    // Decodes an encoded string literal; i is the length of the result
    private static String decode(int[] iArr, int i) {
        // The working words live in static fields of BlowfishHelper, so the lock keeps two
        // concurrent decodes from overwriting each other's state mid-block.
        synchronized (BlowfishHelper.lock) {
            char[] cArr = new char[4];
            // Each int carries two 16-bit chars, so the buffer holds the full deciphered length;
            // the requested length i then trims it, e.g. 8 ints give 16 chars and a length of 14
            // keeps the first 14.
            char[] cArr2 = new char[(iArr.length << 1)];

            // Works on a copy because the key array is reversed in place before and after every
            // block, and the static schedule must stay unchanged for later calls.
            int[] iArr2 = (int[]) keySchedule.clone();
            BlowfishHelper.wordC = 0;
            while (true) {
                int i2 = BlowfishHelper.wordC;
                // Processes two ints per block, so iArr must have an even length; an odd length
                // would read past the end at i2 + 1.
                if (i2 >= iArr.length) {
                    return new String(cArr2, 0, i);
                }

                cArr[0] = (char) (iArr[i2] >> 16);
                cArr[1] = (char) iArr[i2];
                cArr[2] = (char) (iArr[i2 + 1] >> 16);
                cArr[3] = (char) iArr[i2 + 1];

                // Rebuilds the two 32-bit block halves from the 16-bit pieces just split out.
                BlowfishHelper.wordA = (cArr[0] << 16) + cArr[1];
                BlowfishHelper.wordB = (cArr[2] << 16) + cArr[3];
                BlowfishHelper.reverseArray(iArr2);
                // Sixteen rounds, each mixing the left half with one key word, feeding
                // BlowfishHelper.transformWord of it into the right half and swapping the halves.
                for (int i3 = 0; i3 < 16; i3++) {
                    BlowfishHelper.wordA ^= iArr2[i3];
                    BlowfishHelper.wordB = BlowfishHelper.transformWord(BlowfishHelper.wordA) ^ BlowfishHelper.wordB;
                    int c = BlowfishHelper.wordA;
                    BlowfishHelper.wordA = BlowfishHelper.wordB;
                    BlowfishHelper.wordB = c;
                }
                // Undoes the swap from the last round, then mixes in the two remaining key words
                // 16 and 17.
                int i4 = BlowfishHelper.wordA;
                BlowfishHelper.wordA = BlowfishHelper.wordB;
                BlowfishHelper.wordB = i4;
                BlowfishHelper.wordB ^= iArr2[16];
                BlowfishHelper.wordA ^= iArr2[17];

                // The unsigned shift splits each half back into two chars without sign bits
                // leaking into the high char.
                cArr[0] = (char) (BlowfishHelper.wordA >>> 16);
                cArr[1] = (char) BlowfishHelper.wordA;
                cArr[2] = (char) (BlowfishHelper.wordB >>> 16);
                cArr[3] = (char) BlowfishHelper.wordB;
                // Reverses the key copy again so the next block starts from the same order as this
                // one.
                BlowfishHelper.reverseArray(iArr2);
                int index = BlowfishHelper.wordC;
                cArr2[index << 1] = cArr[0];
                cArr2[(index << 1) + 1] = cArr[1];
                cArr2[(index << 1) + 2] = cArr[2];
                cArr2[(index << 1) + 3] = cArr[3];
                // Moves on by two input ints, which also lines up with the next four output chars
                // at index * 2.
                BlowfishHelper.wordC = index + 2;
            }
        }
    }

    /**
     * Concatenates four optString lookups, with a one-char decoded separator after the first, into
     * the map key shared by all three enqueue paths.
     */
    private static String buildKey(JSONObject jSONObject) {
        StringBuilder sb = new StringBuilder();
        // The length argument works out to 14, since makeMeasureSpec(0, 0) is 0; the other lookups
        // use -1 + 15 = 14, Color.rgb(0, 0, 0) + 16777229 = 13, and 0 + 15 = 15.
        sb.append(jSONObject.optString(decode(new int[]{-1950056676, 194815362, 153202411, 981432336, -1971063275, 1380100517, 1133702996, 199072320}, 14-View.MeasureSpec.makeMeasureSpec(0, 0)).intern()));
        sb.append(decode(new int[]{-771531669, 1131744279}, 1-(ViewConfiguration.getWindowTouchSlop()>>8)).intern());
        // optString yields an empty string for an absent field, so missing fields still produce a
        // key, and objects that agree on all four fields share one bucket.
        sb.append(jSONObject.optString(decode(new int[]{1458921481, -1879390833, -2135969456, 1306510802, -1931058094, 397305504, 870041944, -1933466574}, TextUtils.indexOf("", '0', 0, 0)+15).intern()));
        sb.append(jSONObject.optString(decode(new int[]{-1021482617, 947904325, 1515768227, -1039677630, 209835855, -341078411, 1414275265, -1250837355}, Color.rgb(0, 0, 0)+16777229).intern()));
        sb.append(jSONObject.optString(decode(new int[]{1302351070, 1755208889, -2075766303, 592728883, -1054011299, -225458929, 2115770084, -944167951}, KeyEvent.normalizeMetaState(0)+15).intern()));
        String key = sb.toString();
        int i = branchState + 81;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return key;
    }

    /**
     * Registers or refreshes the event bucket for this JSON's key; the map is touched only inside
     * the posted runnable.
     */
    public final void enqueue(final JSONObject jSONObject, final ClientInfo clientInfo, final ActivityCallbacks activityCallbacks, final WebViewFinder webViewFinder) {
        TaskExecutor.runOnMainThread(new BaseRunnable() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseRunnable
            public final void execute() {
                String buildKey = EventQueue.buildKey(jSONObject);
                EventBucket eventBucket = EventQueue.this.buckets.get(buildKey);
                if (eventBucket == null) {
                    eventBucket = new EventBucket(jSONObject, webViewFinder);
                    EventQueue.this.buckets.put(buildKey, eventBucket);
                } else {
                    // For an existing key the finder and event are replaced rather than a second
                    // bucket being made.
                    eventBucket.setFinder(webViewFinder);
                    eventBucket.setEvent(jSONObject);
                }
                // Client info and activity callbacks are applied on both paths, so the latest
                // values always reach the bucket.
                eventBucket.setClientInfo(clientInfo);
                eventBucket.setCallbacks(activityCallbacks);
            }
        });
        int i = branchSeed + 49;
        branchState = i % 128;
        if (i % 2 == 0) {
            int i2 = 33 / 0;
        }
    }

    /**
     * Same key rule as enqueue, but each call adds a listener to the session bucket, so several
     * listeners can share one key.
     */
    public final void enqueueSession(final JSONObject jSONObject, final SessionListener sessionListener) {
        TaskExecutor.runOnMainThread(new BaseRunnable() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseRunnable
            public final void execute() {
                String buildKey = EventQueue.buildKey(jSONObject);
                SessionBucket sessionBucket = EventQueue.this.sessions.get(buildKey);
                if (sessionBucket == null) {
                    SessionBucket sessionBucket2 = new SessionBucket(jSONObject);
                    EventQueue.this.sessions.put(buildKey, sessionBucket2);
                    sessionBucket = sessionBucket2;
                } else {
                    sessionBucket.update(jSONObject);
                }
                sessionBucket.addListener(sessionListener);
            }
        });
        int i = branchSeed + 109;
        branchState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Delegates with no view predicate.
     */
    public final void enqueueTracker(JSONObject jSONObject, NoOpViewTrackingCallback callback) {
        int i = branchSeed + 121;
        branchState = i % 128;
        int parity = i % 2;
        enqueueTrackerWithCallback(jSONObject, callback, null);
        if (parity == 0) {
            throw null;
        }
        int i2 = branchSeed + 67;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 42 / 0;
        }
    }

    /**
     * Creates or updates the tracker bucket for this key with the given predicate, then adds the
     * callback as another tracker.
     */
    public final void enqueueTrackerWithCallback(final JSONObject jSONObject, final NoOpViewTrackingCallback callback, final ViewPredicate viewPredicate) {
        TaskExecutor.runOnMainThread(new BaseRunnable() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseRunnable
            public final void execute() {
                String buildKey = EventQueue.buildKey(jSONObject);
                TrackerBucket trackerBucket = EventQueue.this.trackers.get(buildKey);
                if (trackerBucket == null) {
                    TrackerBucket trackerBucket2 = new TrackerBucket(jSONObject, viewPredicate);
                    EventQueue.this.trackers.put(buildKey, trackerBucket2);
                    trackerBucket = trackerBucket2;
                } else {
                    trackerBucket.update(jSONObject, viewPredicate);
                }
                trackerBucket.addTracker(callback);
            }
        });
        branchSeed = (branchState + 67) % 128;
    }

    /**
     * Copies the values before clearing so the map is emptied without iterating a live view of it,
     * and each bucket's flush runs after the map no longer holds it.
     */
    public final void flush() {
        TaskExecutor.runOnMainThread(new BaseRunnable() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseRunnable
            public final void execute() {
                List<EventBucket> arrayList = new ArrayList<>(EventQueue.this.buckets.values());
                EventQueue.this.buckets.clear();
                for (EventBucket eventBucket : arrayList) {
                    eventBucket.flush();
                }
            }
        });
        branchSeed = (branchState + 111) % 128;
    }

    /**
     * Same snapshot-clear-flush order as flush, applied to session buckets.
     */
    public final void flushSessions() {
        TaskExecutor.runOnMainThread(new BaseRunnable() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseRunnable
            public final void execute() {
                List<SessionBucket> arrayList = new ArrayList<>(EventQueue.this.sessions.values());
                EventQueue.this.sessions.clear();
                for (SessionBucket sessionBucket : arrayList) {
                    sessionBucket.flush();
                }
            }
        });
        branchSeed = (branchState + 53) % 128;
    }

    /**
     * Same snapshot-clear-flush order as flush, applied to tracker buckets.
     */
    public final void flushTrackers() {
        TaskExecutor.runOnMainThread(new BaseRunnable() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseRunnable
            public final void execute() {
                List<TrackerBucket> arrayList = new ArrayList<>(EventQueue.this.trackers.values());
                EventQueue.this.trackers.clear();
                for (TrackerBucket trackerBucket : arrayList) {
                    trackerBucket.flush();
                }
            }
        });
        branchSeed = (branchState + 125) % 128;
    }
}
