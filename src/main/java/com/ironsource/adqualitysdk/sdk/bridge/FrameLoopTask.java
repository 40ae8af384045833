/*
 * Runs one step of the frame loop. While the dispatcher's loopRunning flag is set, it posts each
 * listener's runnable to the main handler and asks the Choreographer for a callback at the next
 * frame. That callback queues this same task again on a background executor. The dispatcher's
 * single frameCallback is created once and reused, and it is cleared when the task runs with the
 * flag off, which ends the loop. Errors thrown while re-queuing are logged instead of propagating
 * out of the frame callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;

final class FrameLoopTask extends BaseRunnable {
    private FrameDispatcher dispatcher;

    FrameLoopTask(FrameDispatcher frameDispatcher) {
        this.dispatcher = frameDispatcher;
    }
    @Override
    public final void execute() {
        if (this.dispatcher.loopRunning) {
            // Iterates over a copy so listeners added or removed by other tasks cannot disturb
            // this pass.
            HashMap<BridgeCallback, BaseRunnable> hashMap = FrameDispatcher.snapshotListeners(this.dispatcher);
            for (BridgeCallback it : hashMap.keySet()) {
                this.dispatcher.handler.post(hashMap.get(it));
            }
            // Created lazily and kept across frames, so every pass reuses one callback object.
            if (this.dispatcher.frameCallback == null) {
                this.dispatcher.frameCallback = new FrameRepostCallback(this);
            }
            Choreographer.getInstance().postFrameCallback(this.dispatcher.frameCallback);
            return;
        }
        // Because no new frame is requested here, the loop ends; a later restart then builds a
        // fresh callback.
        this.dispatcher.frameCallback = null;
    }

    // Re-posts the loop task on every frame.
    static final class FrameRepostCallback implements Choreographer.FrameCallback {
        private static int seed = 1;
        private static int maskInt;
        private static char maskChar = '\udadb';
        private static int counter;
        private static long maskLong;
        private BaseRunnable task;

        FrameRepostCallback(BaseRunnable task) {
            this.task = task;
        }

        // Decodes an encoded string literal.
        private static String decode(char mask, String input, int shift, String keyText, String stateText) {
            char[] stateChars = stateText != null ? stateText.toCharArray() : null;
            char[] keyChars = keyText != null ? keyText.toCharArray() : null;
            char[] inputChars = input != null ? input.toCharArray() : null;
            // Holds DecoderState.lock because the loop index and the last value live in shared
            // static fields of DecoderState.
            synchronized (DecoderState.lock) {
                char[] key = keyChars.clone();
                char[] state = stateChars.clone();
                key[0] = (char) (mask ^ key[0]);
                state[2] += (char) shift;
                int length = inputChars.length;
                char[] output = new char[length];
                DecoderState.index = 0;
                while (true) {
                    int position = DecoderState.index;
                    if (position >= length) {
                        return new String(output);
                    }
                    int next = (position + 2) % 4;
                    int last = (position + 3) % 4;
                    int product = key[position % 4] * 32718;
                    char stateChar = state[next];
                    char value = (char) ((product + stateChar) % 65535);
                    DecoderState.value = value;
                    state[last] = (char) ((key[last] * 32718 + stateChar) / 65535);
                    key[last] = value;
                    int current = DecoderState.index;
                    output[current] = (char) (int) (value ^ inputChars[current] ^ maskLong ^ maskInt ^ maskChar);
                    DecoderState.index = current + 1;
                }
            }
        }

        @Override
        public final void doFrame(long frameTimeNanos) {
            // With seed 1 this is 58, so counter becomes 58 and i2 is 0, which takes the plain
            // post below.
            int i = seed + 57;
            counter = i % 128;
            int i2 = i % 2;
            try {
                if (i2 != 0) {
                    TaskExecutor.postToBackground(this.task);
                    throw null;
                }
                // Queuing on the background executor keeps the next loop step off the frame
                // callback itself.
                TaskExecutor.postToBackground(this.task);
            } catch (Throwable th) {
                String intern = decode((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        "",
                        TextUtils.getTrimmedLength(""), "", "\0\0\0\0").intern();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                LogcatWriter.error(intern,
                        decode((char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 27999),
                        "",
                        View.resolveSizeAndState(0, 0, 0), "", "\0\0\0\0").intern(), th, false);
            }
        }
    }
}
