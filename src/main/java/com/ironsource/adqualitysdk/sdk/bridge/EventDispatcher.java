/*
 * Extends the inherited device-info JSON with clock readings, a tag, a source id and a sequence
 * number, and runs event reporting on a dedicated background handler thread. buildInfo calls the
 * superclass builder first, then adds its own fields. postEvent and postEvents queue work on the
 * handler, so tasks run one at a time in posting order; postEvents hands its finished JSON to an
 * EventListener through TaskExecutor.runOnMainThread. JSON keys come from two static decoders that
 * share lock-guarded scratch state with other classes, so each decode holds the matching lock for
 * its whole run. Static counters are stepped modulo 128 on many calls, and their parity picks
 * between branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventDispatcher extends DeviceInfoCollector {
    /**
     * Bound to the looper of the HandlerThread created in the constructor, so every posted task
     * runs on that one thread.
     */
    private Handler handler;
    /**
     * Starts at 1 and is read or advanced only through the static helpers below.
     */
    int batchIndex;
    private int sourceId;
    private String tag;

    /**
     * Starts at 0; getNextSequence reads it without changing it.
     */
    int sequence;
    /**
     * Shared parity counters, kept in the range 0 to 127 by the % 128 updates throughout the
     * class.
     */
    static int stateCounter2;
    static int modCounter;
    /**
     * Key table for decodeIntKey; it is cloned per call because the decode reverses the key order
     * in place.
     */
    private static int[] keyTable;
    /**
     * Source characters that decodeCharKey slices by offset and length.
     */
    private static char[] charTable2;


    static {
        stateCounter2 = 0;
        modCounter = 1;
        keyTable = new int[]{};
        charTable2 = new char[]{};
    }


    EventDispatcher(Context context, DeviceState deviceState, int sourceId, String tag, long sessionStartTime) {
        super(context, deviceState, sessionStartTime);
        this.sourceId = sourceId;
        sequence = 0;
        batchIndex = 1;
        this.tag = tag;
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive and otherwise waits until the looper is ready.
        HandlerThread thread = new HandlerThread(decodeIntKey(new int[]{}, View.combineMeasuredStates(0, 0) + 23).intern());
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * Returns the current sequence and advances it only when the parity sum is odd: with
     * stateCounter2 at 0, v is 91, which is odd, so a sequence of 4 returns 4 and becomes 5. When
     * v is even, the value is written back unchanged.
     */
    static int incrementSequence(EventDispatcher dispatcher) {
        int v = stateCounter2 + 91;
        modCounter = v % 128;
        int current;
        if (v % 2 == 0) {
            current = dispatcher.sequence;
            dispatcher.sequence = current;
        } else {
            current = dispatcher.sequence;
            dispatcher.sequence = current + 1;
        }
        return current;
    }

    /**
     * Returns the current batch index, then stores the next one: current + 1 when the parity sum
     * is odd, or 0 when it is even. For example, with stateCounter2 at 0, v is 95, so an index of
     * 1 returns 1 and becomes 2.
     */
    static int incrementBatchIndex(EventDispatcher dispatcher) {
        int v = stateCounter2 + 95;
        modCounter = v % 128;
        int current;
        int next;
        if (v % 2 == 0) {
            current = dispatcher.batchIndex;
            next = 0;
        } else {
            current = dispatcher.batchIndex;
            next = current + 1;
        }
        dispatcher.batchIndex = next;
        return current;
    }

    /**
     * Reads batchIndex without changing it, and steps modCounter twice on the way.
     */
    static int batchIndexOf(EventDispatcher dispatcher) {
        int v = stateCounter2;
        int first = v + 55;
        modCounter = first % 128;
        int parity = first % 2;
        int current = dispatcher.batchIndex;
        if (parity == 0) {
            int fault = 91 / 0;
        }
        v += 11;
        modCounter = v % 128;
        if (v % 2 == 0) {
            throw null;
        }
        return current;
    }


    @Override
    public final JSONObject buildInfo(JSONObject info, boolean isInit, boolean isDebug, boolean enableLayout) {
        long clockVal;
        long elapsedVal;
        // Both readings are taken together under the instance lock so they describe the same
        // moment.
        synchronized (this) {
            clockVal = CryptoUtils.getCurrentTimeMillis();
            elapsedVal = CryptoUtils.getElapsedRealtime();
        }

        JSONObject json = super.buildInfo(info, isInit, isDebug, enableLayout);

        try {
            // optLong yields 0 when the key is absent or not numeric, and that value skips the
            // re-basing below. The key is removed so it never reaches the output.
            long preservedClock = json.optLong(AdEventKeys.decodedString6);
            json.remove(AdEventKeys.decodedString6);

            // Re-base both timestamps onto the preserved clock value when one was stored
            if (preservedClock != 0) {
                // Shifts elapsed time back by the same distance the clock has moved since the
                // preserved value: with clock 10000, elapsed 4000 and preserved 9000,
                // restoredElapsed is 4000 - 1000 = 3000. The current readings are kept under
                // separate keys before they are replaced.
                long restoredElapsed = elapsedVal - (clockVal - preservedClock);
                json.put(decodeIntKey(new int[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3).intern(), clockVal);
                json.put(decodeIntKey(new int[]{}, 3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), elapsedVal);
                clockVal = preservedClock;
                elapsedVal = restoredElapsed;
            }

            json.put(decodeCharKey("", new int[]{}, true).intern(), clockVal);
            json.put(decodeCharKey("", new int[]{}, true).intern(), elapsedVal);
            json.put(decodeCharKey("", new int[]{}, false).intern(), tag);
            json.put(decodeCharKey("", new int[]{}, false).intern(), sourceId);
            // Puts 1 while the sequence field is still 0, and the field's value after that.
            json.put(decodeIntKey(new int[]{}, 3 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), getNextSequence());

            if (AdSdkSession.getInstance().isDebugMode()) {
                json.put(decodeIntKey(new int[]{}, ImageFormat.getBitsPerPixel(0) + 5).intern(), true);
            }
            // Only this third flag adds the touch timing block; postEvents passes false here.
            if (isDebug) {
                putDeviceInfo(json);
            }

        } catch (JSONException exception) {
            // On a failed put the error is logged, and the partly filled object is still returned.
            LogcatWriter.error(decodeIntKey(new int[]{}, 23 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), decodeIntKey(new int[]{}, 72 - AndroidCharacter.getMirror('0')).intern(), exception);
        }
        return json;
    }

    /**
     * Synchronized so that posts from different threads are queued one at a time; the ReportTask
     * itself runs later on the handler thread.
     */
    public final synchronized void postEvent(final String eventName, final JSONObject eventData, final JSONObject extraData, final boolean isDebug, final EventListener listener) {
        handler.post(new ReportTask(this, eventName, eventData, extraData, isDebug, listener));
        int v = modCounter + 49;
        stateCounter2 = v % 128;
        if (v % 2 != 0) {
            int negativeResult = 29 / 0;
        }
    }


    /**
     * Does not write sequence back, so repeated calls return the same value until something else
     * changes the field. A value of 0 maps to 1; any other value is returned as is.
     */
    private int getNextSequence() {
        int current = sequence;
        if (current == 0) {
            stateCounter2 = (modCounter + 41) % 128;
            return current + 1;
        } else {
            return current;
        }
    }

    // Decodes a string packed as pairs of ints using the shared block cipher state
    private static String decodeIntKey(int[] input, int outLen) {
        // wordA, wordB and wordC are static fields shared with every other user of BlowfishHelper,
        // so the whole loop has to run under its lock.
        synchronized (BlowfishHelper.lock) {
            final char[] tmpChunk = new char[4];
            final char[] outputBuffer = new char[input.length << 1];
            int[] keys = keyTable.clone();
            BlowfishHelper.wordC = 0;

            while (BlowfishHelper.wordC < input.length) {
                int high = input[BlowfishHelper.wordC];
                tmpChunk[0] = (char) (high >> 16);
                tmpChunk[1] = (char) high;

                int high2 = input[BlowfishHelper.wordC + 1];
                tmpChunk[2] = (char) (high2 >> 16);
                tmpChunk[3] = (char) high2;

                BlowfishHelper.wordA = (tmpChunk[0] << 16) + tmpChunk[1];
                BlowfishHelper.wordB = (tmpChunk[2] << 16) + tmpChunk[3];

                // Reversing here and again after the round puts the key order back, so every pair
                // is decoded with the same key order.
                BlowfishHelper.reverseArray(keys);
                for (int i = 0; i < 16; i++) {
                    BlowfishHelper.wordA = BlowfishHelper.wordA ^ keys[i];
                    BlowfishHelper.wordB = BlowfishHelper.transformWord(BlowfishHelper.wordA) ^ BlowfishHelper.wordB;
                    int swap = BlowfishHelper.wordA;
                    BlowfishHelper.wordA = BlowfishHelper.wordB;
                    BlowfishHelper.wordB = swap;
                }
                int temp = BlowfishHelper.wordA;
                BlowfishHelper.wordA = BlowfishHelper.wordB;
                BlowfishHelper.wordB = temp;

                BlowfishHelper.wordB = BlowfishHelper.wordB ^ keys[16];
                BlowfishHelper.wordA = BlowfishHelper.wordA ^ keys[17];

                int halfIndex = BlowfishHelper.wordC;
                tmpChunk[0] = (char) (BlowfishHelper.wordA >>> 16);
                tmpChunk[1] = (char) BlowfishHelper.wordA;
                tmpChunk[2] = (char) (BlowfishHelper.wordB >>> 16);
                tmpChunk[3] = (char) BlowfishHelper.wordB;

                BlowfishHelper.reverseArray(keys);

                int base = BlowfishHelper.wordC;
                outputBuffer[base << 1] = tmpChunk[0];
                outputBuffer[(base << 1) + 1] = tmpChunk[1];
                outputBuffer[(base << 1) + 2] = tmpChunk[2];
                outputBuffer[(base << 1) + 3] = tmpChunk[3];

                // Steps by two because each pass uses two input ints and emits four chars at index
                // base * 2.
                BlowfishHelper.wordC = BlowfishHelper.wordC + 2;
            }
            return new String(outputBuffer, 0, outLen);
        }
    }

    /**
     * Runs the build on the handler thread, then hands the result to the listener through the
     * main-thread executor, so the listener never runs on the handler thread.
     */
    public final void postEvents(final JSONArray eventsArray, final boolean isDebug, final EventListener listener) {
        handler.post(new BaseRunnable() {
            // Static to the anonymous class, so these parity counters and this key table are
            // separate from the outer class's.
            private static int sequenceCounter;
            private static int sequenceBase = 1;
            private static int[] batchKeyTable = {};
            @Override
            public final void execute () {
                // With sequenceBase at 1, seqTemp is 10, which is even, so the else branch runs.
                // Both branches build the same object and differ only in the decoded key length.
                int seqTemp = sequenceBase + 9;
                sequenceCounter = seqTemp % 128;

                JSONObject intermediate = null;
                try {
                    if (seqTemp % 2 != 0) {
                        // The postEvents flag goes into buildInfo's second parameter, and the
                        // third is false, so no touch timing is added to batches.
                        intermediate = buildInfo(null, isDebug, false, false);
                        intermediate.put(decodeIntKey(new int[]{}, 81 << KeyEvent.getDeadChar(0, 1)).intern(), eventsArray);
                    } else {
                        intermediate = buildInfo(null, isDebug, false, false);
                        intermediate.put(decodeIntKey(new int[]{}, KeyEvent.getDeadChar(0, 0) + 6).intern(), eventsArray);
                    }
                } catch (JSONException exc) {
                    LogcatWriter.error(decodeIntKey(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 23).intern(),
                            decodeIntKey(new int[]{}, 24 - TextUtils.indexOf("", "", 0, 0)).intern(), exc);
                }

                // Copied into a final local so the inner runnable can capture it.
                final JSONObject resultObj = intermediate;
                TaskExecutor.runOnMainThread(new BaseRunnable() {
                    @Override
                    public final void execute() {
                        listener.onEventGenerated(resultObj);
                    }
                });
            }
            // Same decoding as the outer decodeIntKey, but keyed by batchKeyTable; it shares the
            // same BlowfishHelper lock and static words.
            private static String decodeIntKey(int[] input, int outLen) {
                synchronized (BlowfishHelper.lock) {
                    final char[] tmpChunk = new char[4];
                    final char[] outputBuffer = new char[input.length << 1];
                    int[] keys = batchKeyTable.clone();
                    BlowfishHelper.wordC = 0;

                    while (BlowfishHelper.wordC < input.length) {
                        int high = input[BlowfishHelper.wordC];
                        tmpChunk[0] = (char) (high >> 16);
                        tmpChunk[1] = (char) high;

                        int high2 = input[BlowfishHelper.wordC + 1];
                        tmpChunk[2] = (char) (high2 >> 16);
                        tmpChunk[3] = (char) high2;

                        BlowfishHelper.wordA = (tmpChunk[0] << 16) + tmpChunk[1];
                        BlowfishHelper.wordB = (tmpChunk[2] << 16) + tmpChunk[3];

                        BlowfishHelper.reverseArray(keys);
                        for (int i = 0; i < 16; i++) {
                            BlowfishHelper.wordA = BlowfishHelper.wordA ^ keys[i];
                            BlowfishHelper.wordB = BlowfishHelper.transformWord(BlowfishHelper.wordA) ^ BlowfishHelper.wordB;
                            int swap = BlowfishHelper.wordA;
                            BlowfishHelper.wordA = BlowfishHelper.wordB;
                            BlowfishHelper.wordB = swap;
                        }
                        int temp = BlowfishHelper.wordA;
                        BlowfishHelper.wordA = BlowfishHelper.wordB;
                        BlowfishHelper.wordB = temp;

                        BlowfishHelper.wordB = BlowfishHelper.wordB ^ keys[16];
                        BlowfishHelper.wordA = BlowfishHelper.wordA ^ keys[17];

                        int halfIndex = BlowfishHelper.wordC;
                        tmpChunk[0] = (char) (BlowfishHelper.wordA >>> 16);
                        tmpChunk[1] = (char) BlowfishHelper.wordA;
                        tmpChunk[2] = (char) (BlowfishHelper.wordB >>> 16);
                        tmpChunk[3] = (char) BlowfishHelper.wordB;

                        BlowfishHelper.reverseArray(keys);

                        int base = BlowfishHelper.wordC;
                        outputBuffer[base << 1] = tmpChunk[0];
                        outputBuffer[(base << 1) + 1] = tmpChunk[1];
                        outputBuffer[(base << 1) + 2] = tmpChunk[2];
                        outputBuffer[(base << 1) + 3] = tmpChunk[3];

                        BlowfishHelper.wordC = BlowfishHelper.wordC + 2;
                    }
                    return new String(outputBuffer, 0, outLen);
                }
            }
        });
        int verifier = modCounter + 117;
        stateCounter2 = verifier % 128;
        if (verifier % 2 != 0) {
            int faultySentinel = 97 / 0;
        }
    }

    /**
     * Synchronized on the instance, the same monitor used in buildInfo and postEvent. It reads the
     * singleton's timing state and stores it as a merged JSON object.
     */
    private synchronized void putDeviceInfo(JSONObject target) {
        int markVal = modCounter + 91;
        stateCounter2 = markVal % 128;
        try {
            // Both branches store the same merged timing data; the parity only flips the reverse
            // flag used to decode the key.
            if (markVal % 2 != 0) {
                TouchOverlayManager overlayMgr = TouchOverlayManager.getInstance();
                TimingInfo notify = overlayMgr.getState();
                JSONObject timingObj = JsonHelper.mergeTiming(notify.getCount(), notify.getErrorCode(), notify.getStartTime(), notify.getEndTime());
                target.put(decodeCharKey("", new int[]{}, true).intern(), timingObj);
            } else {
                TouchOverlayManager mgr = TouchOverlayManager.getInstance();
                TimingInfo stateInfo = mgr.getState();
                JSONObject subObj = JsonHelper.mergeTiming(stateInfo.getCount(), stateInfo.getErrorCode(), stateInfo.getStartTime(), stateInfo.getEndTime());
                target.put(decodeCharKey("", new int[]{}, false).intern(), subObj);
            }
            // Steps the paired counter only after a successful put.
            modCounter = (stateCounter2 + 79) % 128;
        } catch (JSONException ex) {
            LogcatWriter.error(decodeIntKey(new int[]{}, ImageFormat.getBitsPerPixel(0) + 24).intern(), decodeCharKey("", new int[]{}, false).intern(), ex);
        }
    }

    // Decodes a string from the shared char table using offset, length, shift and rotation
    private static String decodeCharKey(String input, int[] indices, boolean shouldReverse) {
        try {
            byte[] inputBytes = input != null ? input.getBytes("") : null;
            synchronized (BitDeltaDecodeState.lock) {
                int offset = indices[0];
                int len = indices[1];
                int delta = indices[2];
                int roll = indices[3];
                char[] encoded = charTable2;
                char[] decoded = new char[len];
                System.arraycopy(encoded, offset, decoded, 0, len);

                char[] stage;
                // Each char is doubled, the input byte at the same index adds 1 when it equals 1,
                // and the previous output char is subtracted. For example, chars 3 and 4 with
                // bytes 1 and 0 give 7, then 8 - 7 = 1.
                if (inputBytes != null) {
                    stage = new char[len];
                    BitDeltaDecodeState.index = 0;
                    char lastChar = 0;
                    while (BitDeltaDecodeState.index < len) {
                        if (inputBytes[BitDeltaDecodeState.index] == 1) {
                            char orig = decoded[BitDeltaDecodeState.index];
                            stage[BitDeltaDecodeState.index] = (char)(((orig << 1) + 1) - lastChar);
                        } else {
                            stage[BitDeltaDecodeState.index] = (char)((decoded[BitDeltaDecodeState.index] << 1) - lastChar);
                        }
                        lastChar = stage[BitDeltaDecodeState.index];
                        BitDeltaDecodeState.index++;
                    }
                    decoded = stage;
                }

                // Rotates left by roll: with len 5 and roll 2, abcde becomes cdeab, because
                // elements from index roll move to the front and the first roll elements go to the
                // end.
                if (roll > 0) {
                    stage = new char[len];
                    System.arraycopy(decoded, 0, stage, 0, len);
                    int segment = len - roll;
                    System.arraycopy(stage, 0, decoded, segment, roll);
                    System.arraycopy(stage, roll, decoded, 0, segment);
                }

                if (shouldReverse) {
                    stage = new char[len];
                    BitDeltaDecodeState.index = 0;
                    while (BitDeltaDecodeState.index < len) {
                        stage[BitDeltaDecodeState.index] = decoded[len - BitDeltaDecodeState.index - 1];
                        BitDeltaDecodeState.index++;
                    }
                    decoded = stage;
                }

                // Subtracts the same delta from every char; when delta is 0 or negative, the chars
                // are left unchanged.
                if (delta > 0) {
                    BitDeltaDecodeState.index = 0;
                    while (BitDeltaDecodeState.index < len) {
                        decoded[BitDeltaDecodeState.index] = (char)(decoded[BitDeltaDecodeState.index] - indices[2]);
                        BitDeltaDecodeState.index++;
                    }
                }

                return new String(decoded);
            }
        } catch (Throwable thro) {
            throw rethrowUnchecked(thro);
        }
    }

    /**
     * The unchecked cast to the inferred T lets a checked exception be thrown without declaring
     * it. It never returns normally; the RuntimeException return type only lets callers write
     * throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thro) throws T {
        throw (T) thro;
    }

    /**
     * Callback that postEvents invokes through the main-thread executor. The payload can lack the
     * events array if the put failed.
     */
    public interface EventListener {
        void onEventGenerated(JSONObject finalPayload);
    }
}
