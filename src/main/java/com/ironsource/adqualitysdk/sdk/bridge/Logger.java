package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

/**
 * Writes log lines and error reports, putting a decoded prefix in front of the caller's tag. log
 * sends the line to LogcatWriter, and logError forwards to SdkErrorReporter with the message, the
 * hex form of the message's hash code as an identifier, and the throwable. The three-argument log
 * ignores its flag.
 */
public final class Logger {
    private static long cipherKey = 7959641916567102750L;
    // Control-flow counters; some parities deliberately raise exceptions.
    private static int branchMarker;
    private static int branchCounter = 1;

    public static void log(String tag, String message) {
        LogcatWriter.log(decode("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 23417).intern() + tag, message);
        branchMarker = (branchCounter + 87) % 128;
    }

    public static void log(String tag, String message, boolean flag) {
        log(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        int step = branchCounter + 95;
        branchMarker = step % 128;
        int parity = step % 2;
        logWithThrowable(tag, message, throwable);
        if (parity != 0) {
            throw null;
        }
    }

    private static void logWithThrowable(String tag, String message, Throwable throwable) {
        // Identical message text always yields the same hex id, since it is Integer.toHexString of
        // message.hashCode; a null message throws NullPointerException here before anything is
        // reported.
        SdkErrorReporter.report(decode("", View.resolveSizeAndState(0, 0, 0) + 56591).intern() + tag, message, Integer.toHexString(message.hashCode()), throwable, null, false);
        int step = branchMarker + 79;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Each output char is the input char XORed with the multiplier times its index and with
     * cipherKey truncated to a char; the lock guards the static index and multiplier. A null input
     * throws when chars.length is read.
     */
    private static String decode(String str, int multiplier) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (XorCipherState.lock) {
            XorCipherState.multiplier = multiplier;
            char[] result = new char[chars.length];
            XorCipherState.index = 0;
            while (true) {
                int index = XorCipherState.index;
                if (index >= chars.length) {
                    return new String(result);
                }
                result[index] = (char) (chars[index] ^ XorCipherState.multiplier * index ^ cipherKey);
                XorCipherState.index++;
            }
        }
    }
}
