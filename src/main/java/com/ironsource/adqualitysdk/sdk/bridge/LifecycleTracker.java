/*
 * Turns activity lifecycle callbacks for whitelisted activities into named events on a call
 * context. Each callback checks CallContext.isActivityWhitelisted, then dispatches either the
 * activity alone or the activity together with its Bundle. dispatchEvent reports the event at once
 * under a prefixed name with persistable true, and also queues a ListTask that sends it again off
 * the main thread with persistable false. Event names come from two static decode routines working
 * over the cipherChars and cipherKeys tables. The static phase counters are shared by every
 * instance and rewritten in each callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class LifecycleTracker extends ActivityCallbacks {
    /**
     * Activity filter passed to every isActivityWhitelisted check.
     */
    private List whitelist;
    /**
     * Call context that receives every reported event.
     */
    private CallContext tracker;
    /**
     * Grid width for decodeText: a char maps to row char / width and column char % width.
     */
    private static char gAESKey;
    /**
     * Shared counters rewritten modulo 128, so after any update they stay within 0 to 127.
     */
    static int lastPhase;
    static int phase;
    /**
     * Substitution table that decodeText indexes at row * width + column.
     */
    private static char[] cipherChars;
    /**
     * Round keys for decodeBlock. It works on a clone, so this shared array is never reordered.
     */
    private static int[] cipherKeys;
    static {
        lastPhase = 1;
        gAESKey = 6;
        cipherChars = new char[] {};
        cipherKeys = new int[] {};
    }

    LifecycleTracker(CallContext context, List whitelist) {
        this.tracker = context;
        this.whitelist = whitelist;
    }

    /**
     * Entry point for ListTask. It sends a queued event again with persistable false, after the
     * immediate send in dispatchEvent already used true.
     */
    static void sendDeferredEvent(LifecycleTracker tracker, String eventName, List arguments) {
        phase = ((lastPhase + 75) % 128);
        tracker.sendEvent(eventName, false, arguments);
        phase = ((lastPhase + 43) % 128);
    }

    /**
     * Wraps the activity and Bundle into a fixed-size two-element list. The Bundle may be null, as
     * on a first creation.
     */
    private void dispatchWithBundle(String eventName, Activity activity, Bundle savedInstanceState) {
        phase = ((lastPhase + 9) % 128);
        dispatchEvent(eventName, Arrays.asList(new Object[]{activity, savedInstanceState}));
        lastPhase = ((phase + 109) % 128);
    }

    /**
     * Uses a single-element immutable list, so receivers cannot add to the arguments.
     */
    private void dispatchActivity(String eventName, Activity activity) {
        int counter = phase + 7;
        lastPhase = (counter % 128);
        int parity = counter % 2;
        dispatchEvent(eventName, Collections.singletonList(activity));
        if (parity == 0) {
            throw null;
        }
        lastPhase = ((phase + 117) % 128);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The event is sent only for whitelisted activities, while the counters below are updated
        // for every activity.
        if (CallContext.isActivityWhitelisted(activity, this.whitelist)) {
            phase = ((lastPhase + 35) % 128);
            dispatchWithBundle(decodeText(TextUtils.getOffsetBefore("", 0) + 17, "", (byte) (-16777191 - Color.rgb(0, 0, 0))).intern(), activity, savedInstanceState);
        }
        int counter = lastPhase + 121;
        phase = (counter % 128);
        if (counter % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        int counter = lastPhase + 93;
        phase = (counter % 128);
        if (counter % 2 != 0) {
            CallContext.isActivityWhitelisted(activity, whitelist);
            throw null;
        }
        if (CallContext.isActivityWhitelisted(activity, whitelist)) {
            phase = ((lastPhase + 125) % 128);
            dispatchActivity(decodeText(Color.blue(0) + 19, "", (byte) (Color.red(0) + 107)).intern(), activity);
            phase = ((lastPhase + 103) % 128);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Both branches build a length and key for decodeText from system values. The parity of
        // the updated counter decides which pair is used.
        if (CallContext.isActivityWhitelisted(activity, whitelist)) {
            int counter = lastPhase + 87;
            phase = (counter % 128);
            int parity = counter % 2;
            long uptimeMillis = SystemClock.uptimeMillis();
            int length;
            int key;
            if (parity != 0) {
                length = 8 >> (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1);
                key = 37 - (ViewConfiguration.getLongPressTimeout() >>> 4);
            } else {
                length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 15;
                key = 65 - (ViewConfiguration.getLongPressTimeout() >> 16);
            }
            dispatchActivity(decodeText(length, "", (byte) key).intern(), activity);
        }
        lastPhase = ((phase + 71) % 128);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        phase = ((lastPhase + 103) % 128);
        // The counter updated here chooses between two limit expressions passed to decodeBlock.
        if (CallContext.isActivityWhitelisted(activity, whitelist)) {
            int counter = phase + 67;
            lastPhase = (counter % 128);
            int parity = counter % 2;
            int[] data = {};
            dispatchActivity((parity == 0 ? decodeBlock(data, 46 >>> TextUtils.getCapsMode("", 0, 1))
                    : decodeBlock(data, TextUtils.getCapsMode("", 0, 0) + 17)).intern(), activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
        int counter = lastPhase + 105;
        phase = (counter % 128);
        if (counter % 2 != 0) {
            CallContext.isActivityWhitelisted(activity, whitelist);
            throw null;
        }
        if (CallContext.isActivityWhitelisted(activity, whitelist)) {
            int length = TextUtils.indexOf("", '0', 0, 0) + 28;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            dispatchWithBundle(decodeText(length, "", (byte) (112 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))).intern(), activity, savedInstanceState);
            phase = ((lastPhase + 3) % 128);
        }
        lastPhase = ((phase + 7) % 128);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Start uses the activity-only form, while create and save-state use the Bundle form.
        if (CallContext.isActivityWhitelisted(activity, whitelist)) {
            lastPhase = ((phase + 65) % 128);
            dispatchActivity(decodeText(Color.blue(0) + 17, "", (byte) (ExpandableListView.getPackedPositionChild(0L) + 43)).intern(), activity);
        }
        int counter = lastPhase + 33;
        phase = (counter % 128);
        if (counter % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        lastPhase = ((phase + 57) % 128);
        if (CallContext.isActivityWhitelisted(activity, whitelist)) {
            phase = ((lastPhase + 49) % 128);
            dispatchActivity(decodeText((Process.myPid() >> 22) + 17, "", (byte) (38 - TextUtils.getTrimmedLength(""))).intern(), activity);
            phase = ((lastPhase + 45) % 128);
        }
    }

    @Override
    public final void onActivityPreResume(Activity activity){
        // The length and key are chosen before the whitelist check, so the counters advance even
        // for activities that are filtered out.
        int counter = phase + 77;
        lastPhase = (counter % 128);
        int length;
        int key;
        if (counter % 2 == 0) {
            length = 32 >> (ViewConfiguration.getFadingEdgeLength() >>> 77);
            key = 78 >>> (ViewConfiguration.getScrollBarFadeDuration() >> 109);
        } else {
            length = 25 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            key = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 66;
        }
        if (CallContext.isActivityWhitelisted(activity, whitelist)) {
            dispatchActivity(decodeText(length, "", (byte) key).intern(), activity);
        }
    }

    @Override
    public final void onActivityPreStop(Activity activity){
        lastPhase = ((phase + 111) % 128);
        final int n = 21;
        // Pre-stop is whitelisted and dispatched like stop, with its own decoded event name.
        if (CallContext.isActivityWhitelisted(activity, whitelist)) {
            dispatchActivity(decodeText(n + (ViewConfiguration.getScrollDefaultDelay() >> 16), "", (byte) ((Process.myTid() >> 22) + 41)).intern(), activity);
        }
        lastPhase = ((phase + 87) % 128);
    }

    final void sendEvent(String eventName, boolean persistable, List<Object> args) {
        // Every event name gets the same decoded prefix, so immediate and queued reports carry
        // identical full names. persistable becomes reportEvent's third argument, and the fourth
        // is always false.
        CallContext.reportEvent(this.tracker, new StringBuilder().append(decodeBlock(new int[]{}, 19 + TextUtils.indexOf("", '0')).intern()).append(eventName).toString(), persistable, false, args);
        int counter = lastPhase + 55;
        phase = (counter % 128);
        if (counter % 2 != 0) {
            throw null;
        }
    }

    private void dispatchEvent(String eventName, List<Object> arguments) {
        // Each whitelisted event is reported twice: here at once, and later when runOffMainThread
        // executes the ListTask. The same argument list object is passed to both reports.
        this.sendEvent(eventName, true, arguments);
        TaskExecutor.runOffMainThread(new ListTask(this, eventName, arguments));
        phase = ((lastPhase + 1) % 128);
    }

    // Decodes character pairs through a grid-based substitution over the cipher characters.
    private static String decodeText(int ensureCapacity, String data, byte key) {
        // Reverses a Playfair-like pair substitution. Identical pairs only subtract key. A pair in
        // the same column moves each row back by one, a pair in the same row moves each column
        // back by one, and any other pair swaps the two columns; the resulting row and column then
        // index cipherChars. Example with width 6: char 14 is at row 2, column 2.
        char[] char1 = (char[]) (data != null ? data.toCharArray() : data);
        String text;
        synchronized (DecodeState.lock) {
            char[] localLocalChars = cipherChars;
            char localLocalAESKey = gAESKey;
            char[] result = new char[ensureCapacity];

            // An odd length leaves one trailing char, which is decoded alone by subtracting key,
            // and the loop then covers the even prefix. Example: length 17 decodes char 16 here
            // and pairs 0 to 15 below.
            if (ensureCapacity % 2 != 0) {
                ensureCapacity--;
                result[ensureCapacity] = (char) (char1[ensureCapacity] - key);
            }

            if (ensureCapacity > 1) {
                DecodeState.index = 0;
                // data must hold at least ensureCapacity chars, since each step reads positions
                // index and index + 1.
                while (DecodeState.index < ensureCapacity) {
                    DecodeState.charA = char1[DecodeState.index];
                    DecodeState.charB = char1[DecodeState.index + 1];
                    if (DecodeState.charA == DecodeState.charB) {
                        result[DecodeState.index] = (char) (DecodeState.charA - key);
                        result[DecodeState.index + 1] = (char) (DecodeState.charB - key);
                    } else {
                        DecodeState.rowA = DecodeState.charA / localLocalAESKey;
                        DecodeState.colA = DecodeState.charA % localLocalAESKey;
                        DecodeState.rowB = DecodeState.charB / localLocalAESKey;
                        DecodeState.colB = DecodeState.charB % localLocalAESKey;
                        if (DecodeState.colA == DecodeState.colB) {
                            // Adding width - 1 before the modulo moves back one row while staying
                            // non-negative: row 0 becomes width - 1.
                            DecodeState.rowA = ((DecodeState.rowA + localLocalAESKey - 1) % localLocalAESKey);
                            DecodeState.rowB = ((DecodeState.rowB + localLocalAESKey - 1) % localLocalAESKey);
                            int i = DecodeState.rowA * localLocalAESKey + DecodeState.colA;
                            int j = DecodeState.rowB * localLocalAESKey + DecodeState.colB;
                            result[DecodeState.index] = localLocalChars[i];
                            result[DecodeState.index + 1] = localLocalChars[j];
                        } else if (DecodeState.rowA == DecodeState.rowB) {
                            DecodeState.colA = ((DecodeState.colA + localLocalAESKey - 1) % localLocalAESKey);
                            DecodeState.colB = ((DecodeState.colB + localLocalAESKey - 1) % localLocalAESKey);
                            int i = DecodeState.rowA * localLocalAESKey + DecodeState.colA;
                            int j = DecodeState.rowB * localLocalAESKey + DecodeState.colB;
                            result[DecodeState.index] = localLocalChars[i];
                            result[DecodeState.index + 1] = localLocalChars[j];
                        } else {
                            int i = DecodeState.rowA * localLocalAESKey + DecodeState.colB;
                            int j = DecodeState.rowB * localLocalAESKey + DecodeState.colA;
                            result[DecodeState.index] = localLocalChars[i];
                            result[DecodeState.index + 1] = localLocalChars[j];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            text = new String(result);
        }
        return text;
    }

    // Decrypts 32-bit word pairs with a 16-round Feistel network keyed by cipherKeys.
    private static String decodeBlock(int[] data, int limit) {
        String value;
        synchronized (BlowfishHelper.lock) {
            char[] cipherBlock = new char[4];
            // Each 32-bit word yields two chars, so the capacity is twice the word count and limit
            // must not exceed it.
            char[] plainBlock = new char[data.length << 1];
            // reverseArray runs once before and once after each block's rounds on this clone, so
            // every block starts from the same key order.
            int[] key = cipherKeys.clone();

            BlowfishHelper.wordC = 0;
            while (BlowfishHelper.wordC < data.length) {
                int position = BlowfishHelper.wordC;
                // Each word is split into its high and low 16-bit halves and then rejoined, so
                // wordA and wordB hold the two input words.
                cipherBlock[0] = (char) (data[position] >> 16);
                cipherBlock[1] = (char) (data[position]);
                cipherBlock[2] = (char) (data[position + 1] >> 16);
                cipherBlock[3] = (char) (data[position + 1]);
                BlowfishHelper.wordA = (cipherBlock[0] << 16) + cipherBlock[1];
                BlowfishHelper.wordB = (cipherBlock[2] << 16) + cipherBlock[3];
                BlowfishHelper.reverseArray(key);
                // Sixteen Feistel rounds: XOR the left word with a round key, mix it through
                // transformWord into the right word, then swap the two. The swap after the loop
                // undoes the last round's swap before the whitening keys 16 and 17 are applied.
                for (int counter = 0; counter < 16; counter++) {
                    BlowfishHelper.wordB = BlowfishHelper.transformWord(BlowfishHelper.wordA ^= key[counter]) ^ BlowfishHelper.wordB;
                    int swap = BlowfishHelper.wordA;
                    BlowfishHelper.wordA = BlowfishHelper.wordB;
                    BlowfishHelper.wordB = swap;
                }
                int swap = BlowfishHelper.wordA;
                BlowfishHelper.wordA = BlowfishHelper.wordB;
                BlowfishHelper.wordB = swap;
                BlowfishHelper.wordB = swap ^ key[16];
                BlowfishHelper.wordA ^= key[17];
                int left = BlowfishHelper.wordA;
                cipherBlock[0] = (char) (left >>> 16);
                cipherBlock[1] = (char) left;
                int right = BlowfishHelper.wordB;
                cipherBlock[2] = (char) (right >>> 16);
                cipherBlock[3] = (char) right;
                BlowfishHelper.reverseArray(key);

                int index = BlowfishHelper.wordC;
                plainBlock[index << 1] = cipherBlock[0];
                plainBlock[(index << 1) + 1] = cipherBlock[1];
                plainBlock[(index << 1) + 2] = cipherBlock[2];
                plainBlock[(index << 1) + 3] = cipherBlock[3];
                // The position advances by two words per block, so data must have an even length.
                BlowfishHelper.wordC = index + 2;
            }

            // Only the first limit chars are returned.
            value = new String(plainBlock, 0, limit);
        }
        return value;
    }

}
