/*
 * Builds one event report and hands it, with this task, to an EventGeneratedTask run on the main
 * thread. The constructor only stores its inputs. execute copies the event, bumps the dispatcher's
 * sequence for one tag, stamps the tag and the current batch index, advances that index, resolves
 * a label, then has the dispatcher build the final info.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

final class ReportTask extends BaseRunnable {
    private static int counterState = 1;
    private static int counterBase;
    /**
     * Key passed to CipherState.transform and mixed into every output char in decode.
     */
    private static long cipherKey = -6862868445549343348L;
    private EventDispatcher eventDispatcher;
    private JSONObject extras;
    private boolean flag;
    final EventDispatcher.EventListener listener;
    private JSONObject info;
    private String tag;

    ReportTask(EventDispatcher eventDispatcher, String type, JSONObject event, JSONObject extras, boolean forwardStarted, EventDispatcher.EventListener listener) {
        super();
        this.eventDispatcher = eventDispatcher;
        this.tag = type;
        this.info = event;
        this.extras = extras;
        this.flag = forwardStarted;
        this.listener = listener;
    }

    // Decodes an obfuscated string literal; the first four chars of the transformed buffer are the XOR pad.
    private static String decode(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // CipherState.index and position are shared static fields, so concurrent decodes would
        // overwrite each other's cursor without this lock.
        synchronized (CipherState.lock) {
            char[] result = CipherState.transform(cipherKey, chars, seed);
            CipherState.index = 4;
            while (true) {
                int index = CipherState.index;
                if(index >= result.length) {
                    return new String(result, 4, result.length - 4);
                }
                CipherState.position = index - 4;
                int current = CipherState.index;
                // The long term position * cipherKey is cut to its low 16 bits by the cast; for
                // index 6 the char is XORed with result[2] and the low bits of 2 * cipherKey.
                result[current] = (char) (int) (result[current] ^ result[current % 4] ^ CipherState.position * cipherKey);
                CipherState.index++;
            }
        }
    }

    @Override
    public final void execute() {
        try {
            // For this one tag, the sequence is incremented before the batch index is read.
            if(this.tag.equals(decode("", 48 - AndroidCharacter.getMirror('0')).intern())) {
                counterState = (counterBase + 73) % 128;
                EventDispatcher.incrementSequence(this.eventDispatcher);
                counterState = (counterBase + 51) % 128;
            }

            // The index is read before it is incremented, so this event carries the old value and
            // the next task gets one more.
            int sessionId = EventDispatcher.batchIndexOf(this.eventDispatcher);
            EventDispatcher.incrementBatchIndex(this.eventDispatcher);
            JSONObject json = JsonMerger.copy(this.info);
            json.put(decode("", 1 - Long.signum(SystemClock.elapsedRealtime())).intern(), this.tag);
            json.put(decode("", View.getDefaultSize(0, 0)).intern(), sessionId);
            // Replaced by the extras label when extras exist; a missing entry gives optString's
            // empty string, which triggers the fallback below.
            String label = decode("", -1 - ImageFormat.getBitsPerPixel(0)).intern();
            if(this.extras != null) {
                counterState = (counterBase + 33) % 128;
                label = this.extras.optString(EventKeys.KEY_EXTRAS_LABEL);
                String copiedKey = EventKeys.KEY_COPIED;
                // A null fallback makes the value null when the key is absent, and JSONObject.put
                // with null removes the key.
                json.put(copiedKey, this.extras.optString(copiedKey, null));
            }

            if(TextUtils.isEmpty(label)) {
                label = decode("", ViewConfiguration.getTouchSlop() >> 8).intern();
            }

            json.put(EventKeys.KEY_LABEL, label);
            // An event that already has a default label keeps it.
            if(!json.has(EventKeys.KEY_DEFAULT_LABEL)) {
                json.put(EventKeys.KEY_DEFAULT_LABEL, label);
            }

            boolean stop = this.tag.equals(decode("", View.MeasureSpec.getMode(0)).intern());
            JSONObject eventInfo = this.eventDispatcher.buildInfo(json, this.flag, true, stop);
            TaskExecutor.runOnMainThread(new EventGeneratedTask(this, eventInfo));
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, checked ones included, though execute declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
