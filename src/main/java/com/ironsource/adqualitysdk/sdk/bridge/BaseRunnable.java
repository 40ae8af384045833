/*
 * Base task that runs a subclass's execute and routes any Throwable from it to an error report
 * instead of letting it escape the thread. Reporting sends one entry to SdkErrorReporter and
 * writes two lines through LogcatWriter, each built from text produced by decodeString plus the
 * concrete class name. decodeString and the static counters sSeedA and sState are shared by every
 * instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public abstract class BaseRunnable implements Runnable {
    
    @Override
    public final void run() {
        sSeedA = (sState + 75) % 128;
        try {
            execute();
        } catch (Throwable error) {
            try {
                reportError(error);
                // On failure the method returns here, so the counter update after the try block
                // runs only when execute succeeds.
                return;
            } catch (Throwable e) {
                
                return;
            }
        }
        int next = sState + 61;
        sSeedA = next % 128;
        // sState always stays even, so this branch is never taken.
        if (next % 2 == 0) {
            throw null;
        }
    }
    
    public abstract void execute();
    
    /**
     * Reports the error once to SdkErrorReporter with two messages that include
     * getClass().getName(), so the failing subclass can be identified, then logs the class name
     * and the error separately.
     */
    public void reportError(Throwable error) {
        SdkErrorReporter.report(decodeString("", (ViewConfiguration.getPressedStateDuration() >> 16) + 29789).intern(),
                new StringBuilder()
                .append(decodeString("", (android.os.Process.myPid() >> 22) + 9839).intern()).append(getClass().getName()).toString(),
                new StringBuilder()
                .append(decodeString("", 52237 - ExpandableListView.getPackedPositionType(0L)).intern()).append(getClass().getName())
                .append(decodeString("", 36761 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()).toString(), error
        );
        LogcatWriter.error(decodeString("", Color.rgb(0, 0, 0) + 16807005).intern(),
                new StringBuilder()
                .append(decodeString("", 9839 - TextUtils.getOffsetBefore("", 0)).intern()).append(getClass().getName()).toString()
        );
        LogcatWriter.error(decodeString("", View.combineMeasuredStates(0, 0) + 29789).intern(),
                decodeString("", (ViewConfiguration.getEdgeSlop() >> 16) + 3359).intern(), error
        );
        sState = (sSeedA + 29) % 128;
    }

private static long key = 4042940338183979376L;

/**
 * Each output char is the input char XORed with the low bits of key ^ (asInt * position); at
 * position 0 the product is zero, so the first char is masked by key alone.
 */
private static String decodeString(String encodedString, int asInt) {
	char[] carr1 = encodedString != null ? encodedString.toCharArray() : null;
	// The loop keeps its position and multiplier in static fields of PositionXorDecodeState, so
	// the shared lock stops concurrent calls from overwriting each other's progress.
	synchronized (PositionXorDecodeState.lock) {
		PositionXorDecodeState.key = asInt;
		char[] ret = new char[carr1.length];
		PositionXorDecodeState.index = 0;
		while (PositionXorDecodeState.index < carr1.length) {
			int mask = (int) (key ^ PositionXorDecodeState.key * PositionXorDecodeState.index);
			ret[PositionXorDecodeState.index] = (char) (carr1[PositionXorDecodeState.index] ^ mask);
			PositionXorDecodeState.index++;
		}
		return new String(ret);
	}
}
private static int sSeedA = 1;
private static int sState;
	
}
