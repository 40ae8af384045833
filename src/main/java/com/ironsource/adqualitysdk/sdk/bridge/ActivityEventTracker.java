/*
 * Reports activity foreground and background events, but only for activities on a whitelist. Each
 * callback decodes an event name and passes it to trackActivity. trackActivity asks CallContext
 * whether the activity is allowed. If it is, it joins a decoded prefix to the name, reports the
 * event at once through CallContext.reportEvent, and then queues an ActivityTask off the main
 * thread. decode rebuilds strings from a slice of cipherTable under the shared BitDeltaDecodeState
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

final class ActivityEventTracker implements ActivityListener {
    /**
     * The whitelist is fixed at construction and passed on every trackActivity call.
     */
    private List whitelist;
    final CallContext context;
    private static char[] cipherTable;
    private static int stateIndex;
    private static int phase;
    static {
        stateIndex = 1;
        cipherTable = new char[]{};
    }



    ActivityEventTracker(CallContext context, List whitelist) {
        this.context = context;
        this.whitelist = whitelist;
    }

    /**
     * It does nothing for an activity that is not whitelisted. The report call is given the
     * activity as a one-element list. The same combined name goes to both the synchronous report
     * and the queued ActivityTask.
     */
    private void trackActivity(String eventName, Activity activity, List<String> whitelist) {
        stateIndex = (phase + 105) % 128;
        if (CallContext.isActivityWhitelisted(activity, whitelist)) {
                String str = new StringBuilder().append(decode("", new int[]{}, false).intern()).append(eventName).toString();
                CallContext.reportEvent(this.context, str, true, false, Collections.singletonList(activity));
                TaskExecutor.runOffMainThread(new ActivityTask(this, str, activity));
                stateIndex = (phase + 95) % 128;
        }
    }

    @Override
    public final void onActivityBackground(Activity activity) {
        stateIndex = (phase + 19) % 128;
        // The event name is decoded on each call and interned before it is used.
        trackActivity(decode("", new int[]{}, true).intern(), activity, this.whitelist);
        phase = (stateIndex + 103) % 128;
    }

    @Override
    public final void onActivityForeground(Activity activity) {
        stateIndex = (phase + 53) % 128;
        trackActivity(decode("", new int[]{}, true).intern(), activity, this.whitelist);
        phase = (stateIndex + 73) % 128;
    }

    /**
     * It throws the given Throwable as an unchecked generic type. This lets a checked exception
     * leave decode without a throws clause, and the caller can write "throw rethrow(ex)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }

    // Rebuilds an obfuscated string from a slice of the cipher table.
    private static String decode(String data, int[] sequence, boolean reverse) {
        String decodeStream;
        try {
            byte[] dataBytes = (byte[]) (data != null ? data.getBytes("") : data);

            synchronized (BitDeltaDecodeState.lock) {
                // sequence holds four ints: where the slice starts in cipherTable, its length, an
                // offset to subtract, and a rotation width.
                int start = sequence[0];
                int length = sequence[1];
                int offset = sequence[2];
                int width = sequence[3];

                char[] segment = new char[length];
                char[] cipher = cipherTable;
                System.arraycopy(cipher, start, segment, 0, length);

                // When data is given, each output char is segment char * 2, plus 1 if the data
                // byte is 1, minus the previous decoded char. For example, segment 10, byte 1 and
                // previous 3 give 18.
                if (dataBytes != null) {
                    char[] decoded = new char[length];
                    char previous = 0;

                    for(BitDeltaDecodeState.index = 0; BitDeltaDecodeState.index < length; ++BitDeltaDecodeState.index) {
                        if (dataBytes[BitDeltaDecodeState.index] == 1) {
                            decoded[BitDeltaDecodeState.index] = (char)(segment[BitDeltaDecodeState.index] * 2 + 1 - previous);
                        } else {
                            decoded[BitDeltaDecodeState.index] = (char)(segment[BitDeltaDecodeState.index] * 2 - previous);
                        }

                        previous = decoded[BitDeltaDecodeState.index];
                    }

                    segment = decoded;
                }

                char[] temp;
                // Rotates the slice left by width. With length 5 and width 2, "abcde" becomes
                // "cdeab".
                if (width > 0) {
                    temp = new char[length];
                    System.arraycopy(segment, 0, temp, 0, length);
                    System.arraycopy(temp, 0, segment, length - width, width);
                    System.arraycopy(temp, width, segment, 0, length - width);
                }

                // Reversing runs after the rotation. The two steps in a different order would give
                // a different string.
                if (reverse) {
                    temp = new char[length];

                    for(BitDeltaDecodeState.index = 0; BitDeltaDecodeState.index < length; ++BitDeltaDecodeState.index) {
                        temp[BitDeltaDecodeState.index] = segment[length - BitDeltaDecodeState.index - 1];
                    }

                    segment = temp;
                }

                // The offset is subtracted last, from every char.
                if (offset > 0) {
                    for(BitDeltaDecodeState.index = 0; BitDeltaDecodeState.index < length; ++BitDeltaDecodeState.index) {
                        segment[BitDeltaDecodeState.index] -= sequence[2];
                    }
                }

                decodeStream = new String(segment);
            }
        } catch (Throwable ex) {
            // Any failure, including a bad slice range, goes to the caller as the same Throwable,
            // not wrapped.
            throw rethrow(ex);
        }

        return decodeStream;
    }

}
