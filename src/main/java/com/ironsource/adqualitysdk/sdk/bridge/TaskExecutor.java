/*
 * Sends BaseRunnable tasks either to a Handler on the main looper or to a Handler on a lazily
 * started HandlerThread. runOnMainThread runs the task inline when the caller is already on the
 * main looper and posts it otherwise. runOffMainThread is the reverse: it posts to the background
 * Handler from the main thread and runs inline elsewhere. The background Handler is created once
 * under the class lock and shared by every background posting method. A java.lang.Error thrown
 * while posting is caught and sent to Logger instead of propagating.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class TaskExecutor {
    /**
     * Stays in 0..127 because every assignment takes a non-negative sum modulo 128. Many methods
     * rewrite it together with stepIndex, and its parity selects branches.
     */
    private static int callIndex;
    /**
     * Stays null until the first getBackgroundHandler call succeeds. It is read and written only
     * while holding the TaskExecutor.class lock.
     */
    private static Handler backgroundHandler;
    /**
     * decodeString subtracts this from every output char.
     */
    private static int decodeOffset;

    // Handler bound to the main looper
    private static final Handler mainHandler;
    /**
     * Starts at 1 and holds 81 after static init, because callIndex is still 0: (0 + 81) % 128 =
     * 81.
     */
    private static int stepIndex;

    static {
        stepIndex = 1;
        // Runs before any decodeString call can happen, so the offset is fixed at 0 from class
        // load onward.
        resetDecodeOffset();
        mainHandler = new Handler(Looper.getMainLooper());
        stepIndex = (callIndex + 81) % 128;
    }

    /**
     * Looper.myLooper() returns null on a thread without a looper. Such threads therefore count as
     * not main.
     */
    private static boolean isMainThread() {
        int i = callIndex + 37;
        stepIndex = i % 128;
        if (i % 2 == 0) {
            Looper.myLooper();
            Looper.getMainLooper();
            throw null;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callIndex = (stepIndex + 93) % 128;
            return true;
        }
        int i1 = stepIndex + 61;
        callIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * On the main thread the task finishes before this returns. From any other thread it is only
     * queued, and the method returns at once.
     */
    public static void runOnMainThread(BaseRunnable task){
        callIndex = (stepIndex + 13) % 128;
        if(isMainThread()){
            callIndex = (stepIndex + 45) % 128;
            task.run();
        } else {
            postToMain(task);
            callIndex = (stepIndex + 43) % 128;
        }
    }


    /**
     * When called off the main thread, the task runs on the caller's own thread. That thread need
     * not be the background HandlerThread.
     */
    public static void runOffMainThread(BaseRunnable task){
        if (isMainThread()) {
            int i = callIndex + 113;
            stepIndex = i % 128;
            try {
                if (i % 2 != 0) {
                    getBackgroundHandler().post(task);
                } else {
                    getBackgroundHandler().post(task);
                    throw null;
                }
            } catch (Error e) {
                // If posting throws an Error, it is logged and the method returns without running
                // the task.
                Logger.log(decodeString((KeyEvent.getMaxKeyCode() >> 16) + 4, "", 94 - TextUtils.indexOf("", ""), false, View.resolveSizeAndState(0, 0, 0) + 12).intern(), decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10, "", 96 - TextUtils.indexOf("", "", 0), true, 36 - KeyEvent.getDeadChar(0, 0)).intern(), false);
                return;
            }
            int i2 = stepIndex + 55;
            callIndex = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
        } else {
            task.run();
            int i2 = callIndex + 33;
            stepIndex = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 15 / 0;
            }
        }
    }


    public static Handler getMainHandler() {
        int i = callIndex + 63;
        stepIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // This is the Handler created in the static initializer, shared by postToMain and
        // postToMainDelayed.
        return mainHandler;
    }

    public static Handler getBackgroundHandler() {
        Handler handler;
        // Holding the class lock for the whole check-and-create makes sure at most one Handler is
        // ever stored, even when several threads call this at once.
        synchronized (TaskExecutor.class) {
            if (backgroundHandler == null) {
                try {
                    HandlerThread handlerThread = new HandlerThread(decodeString(9 - View.combineMeasuredStates(0, 0), "", (ViewConfiguration.getJumpTapTimeout() >> 16) + 88, true, 10 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
                    int dictionaryAttempt = 0;
                    // Makes at most three attempts. A success returns from inside the synchronized
                    // block, which releases the lock.
                    while (dictionaryAttempt < 3){
                        try {
                            handlerThread.start();
                            // HandlerThread.getLooper() blocks until the new thread has prepared
                            // its looper, so the Handler is bound to a running loop.
                            backgroundHandler = new Handler(handlerThread.getLooper());
                            return backgroundHandler;
                        } catch (Error e) {
                            int i1 = (ViewConfiguration.getPressedStateDuration() >> 16) + 4;
                            float maxVolume = AudioTrack.getMaxVolume();
                            String log = decodeString(i1, "", (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 93, false, 11 - TextUtils.indexOf("", '0')).intern();
                            int i2 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19;
                            float length = PointF.length(0.0f, 0.0f);
                            Logger.log(log, decodeString(i2, "", 92 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)), false, View.combineMeasuredStates(0, 0) + 48).intern(), true);
                            dictionaryAttempt++;
                        }
                    }
                } catch (Error e) {
                    Logger.log(decodeString(4 - (android.os.Process.myTid() >> 22), "", ExpandableListView.getPackedPositionType(0L) + 94, false, 12 - Color.blue(0)).intern(), decodeString(12 - Color.argb(0, 0, 0, 0), "", ImageFormat.getBitsPerPixel(0) + 96, false, 35 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), true);
                }
            }
            // Reached only when the field was already set or creation failed. After three failed
            // attempts this returns null.
            handler = backgroundHandler;
        }
        return handler;
    }

    /**
     * Always queues the task, even on the main thread. It therefore runs after the message
     * currently being handled has finished.
     */
    public static void postToMain(BaseRunnable task) {
        stepIndex = (callIndex + 101) % 128;
        try {
            getMainHandler().post(task);
        } catch (Error e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int i = (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 3;
            int i1 = -16777122 - Color.rgb(0, 0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Logger.log(decodeString(i, "", i1, false, 13 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1))).intern(), decodeString(MotionEvent.axisFromString("") + 10, "", 91 - TextUtils.indexOf("", '0', 0, 0), true, 29 - View.combineMeasuredStates(0, 0)).intern(), false);
            return;
        }
        stepIndex = (callIndex + 77) % 128;
    }

    public static void postToMainDelayed(BaseRunnable task, long delayMillis){
        stepIndex = (callIndex + 81) % 128;
        try {
            // Handler.postDelayed measures the delay on the uptime clock. Time spent in deep sleep
            // does not count toward it.
            getMainHandler().postDelayed(task, delayMillis);
            stepIndex = (callIndex + 37) % 128;
        } catch (Error e) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            float minVolume = AudioTrack.getMinVolume();
            String log = decodeString((elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 3, "", 94 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), false, 12 - TextUtils.getOffsetBefore("", 0)).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            Logger.log(log, decodeString((currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) + 11, "", 93 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), false, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 37).intern(), false);
        }
    }

    /**
     * The first call may create and start the background thread through getBackgroundHandler.
     */
    public static void postToBackground(BaseRunnable backgroundTask) {
        int i = callIndex + 27;
        stepIndex = i % 128;
        try {
            if (i % 2 != 0) {
                getBackgroundHandler().post(backgroundTask);
            } else {
                getBackgroundHandler().post(backgroundTask);
                throw null;
            }
        } catch (Error e) {
            Logger.log(decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 4, "", Drawable.resolveOpacity(0, 0) + 94, false, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 12).intern(), decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 10, "", 96 - TextUtils.getOffsetAfter("", 0), true, 36 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), false);
        }
    }

    /**
     * Uses the same lazily created background Handler as postToBackground. The delay follows
     * Handler uptime semantics.
     */
    public static void postToBackgroundDelayed(BaseRunnable task, long delayMillis){
        int i = stepIndex + 47;
        callIndex = i % 128;
        try {
            if (i % 2 == 0) {
                getBackgroundHandler().postDelayed(task, delayMillis);
            } else {
                getBackgroundHandler().postDelayed(task, delayMillis);
                throw null;
            }
        } catch (Error e) {
            Logger.log(decodeString(4 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 94, false, KeyEvent.normalizeMetaState(0) + 12).intern(), decodeString(TextUtils.getTrimmedLength("") + 10, "", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 96, true, 36 - View.getDefaultSize(0, 0)).intern(), false);
            return;
        }
        stepIndex = (callIndex + 59) % 128;
    }

    // Shifts each char, rotates the result and optionally reverses it
    private static String decodeString(int i, String str, int i2, boolean z, int i3) {
        char[] cArr;
        if (str != null) {
            cArr = str.toCharArray();
        } else {
            cArr = null;
        }
        // index, value and shift are static fields of CharCipherState shared across calls. The
        // whole body runs under its lock so that concurrent calls do not overwrite each other's
        // loop state.
        synchronized (CharCipherState.lock) {
            char[] cArr2 = new char[i3];
            CharCipherState.index = 0;
            while (CharCipherState.index < i3) {
                CharCipherState.value = cArr[CharCipherState.index];
                cArr2[CharCipherState.index] = (char) (CharCipherState.value + i2);
                cArr2[CharCipherState.index] = (char) (cArr2[CharCipherState.index] - TaskExecutor.decodeOffset);
                CharCipherState.index++;
            }
            if (i > 0) {
                CharCipherState.shift = i;
                char[] cArr3 = new char[i3];
                System.arraycopy(cArr2, 0, cArr3, 0, i3);
                // The first copy places the leading shift chars at the end. The second copy moves
                // the rest to the front.
                System.arraycopy(cArr3, 0, cArr2, i3 - CharCipherState.shift, CharCipherState.shift);
                System.arraycopy(cArr3, CharCipherState.shift, cArr2, 0, i3 - CharCipherState.shift);
            }
            if (z) {
                char[] cArr4 = new char[i3];
                CharCipherState.index = 0;
                while (CharCipherState.index < i3) {
                    cArr4[CharCipherState.index] = cArr2[(i3 - CharCipherState.index) - 1];
                    CharCipherState.index++;
                }
                cArr2 = cArr4;
            }
            return new String(cArr2);
        }
    }

    /**
     * With the offset at 0, the subtraction in decodeString leaves each char as i2 shifted it.
     */
    static void resetDecodeOffset() {
        decodeOffset = 0;
    }
}
