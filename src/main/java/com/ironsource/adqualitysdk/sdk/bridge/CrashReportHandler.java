/*
 * Handles uncaught exceptions for a thread. It reports the crash to SdkErrorReporter with three
 * decoded strings, releases SdkConfig's resources, and then passes the same thread and error to
 * the handler that SdkConfig.exceptionHandlerOf returns. decodeText rebuilds each string with a
 * char shift, an optional rotation and an optional reversal.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
	private SdkConfig config;

	CrashReportHandler(SdkConfig sdkconfig) {
		super();
		config = sdkconfig;
	}

	/**
	 * Output length is k. Each char becomes char + deg - offset: with offset 164, a raw char of
	 * 300 and deg 268 give 404. If b is positive the result is rotated left by b, and if sc is set
	 * it is then reversed.
	 */
	private static String decodeText(int k, String raw1, int b, int deg, boolean sc) {
		char[] raw = (raw1 != null) ? ((char[]) raw1.toCharArray())
				: ((char[]) null);
		synchronized (CharCipherState.lock) {
			char[] out = new char[k];
			CharCipherState.index = 0;
			while (CharCipherState.index < k) {
				CharCipherState.current = raw[CharCipherState.index];
				out[CharCipherState.index] = (char) (CharCipherState.current + deg);
				out[CharCipherState.index] = (char) (out[CharCipherState.index] - offset);
				CharCipherState.index++;
			}
			if (b > 0) {
				CharCipherState.shift = b;
				char[] temp2 = new char[k];
				System.arraycopy(out, 0, temp2, 0, out.length);
				System.arraycopy(temp2, 0, out, out.length - CharCipherState.shift, CharCipherState.shift);
				System.arraycopy(temp2, CharCipherState.shift, out, 0, out.length - CharCipherState.shift);
			}
			if (sc) {
				char[] res = new char[k];
				CharCipherState.index = 0;
				while (CharCipherState.index < k) {
					res[CharCipherState.index] = out[k - CharCipherState.index - 1];
					CharCipherState.index++;
				}
				out = res;
			}
			return new String(out);
		}
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable error) {
		counterB = (counterA + 113) % 128;
		String d = decodeText(KeyEvent.getDeadChar(0, 0) + 9, "", 9 - (PointF.length(0.0F, 0.0F) > 0.0F ? 1
				: (PointF.length(0.0F, 0.0F) == 0.0F ? 0 : -1)), 268 - View.getDefaultSize(0, 0), true).intern();
		String e = decodeText(18 + KeyEvent.keyCodeFromString(""), "", ((TypedValue.complexToFloat(0) > 0.0F) ? 1
				: ((TypedValue.complexToFloat(0) == 0.0F) ? 0 : -1)) + 10, 266 + (Process.myPid() >> 22), false).intern();
		String a = decodeText(9 - (ViewConfiguration.getFadingEdgeLength() >> 16), "", 8 - TextUtils.lastIndexOf("", '0'),
				263 - Color.argb(0, 0, 0, 0), true).intern();
		SdkErrorReporter.report(d, e, a, error);
		// Resources are released before the error is passed on, so the cleanup is done before
		// control goes to the next handler.
		config.releaseResources();
		// Passing the error on lets the next handler also see every crash this handler reports.
		SdkConfig.exceptionHandlerOf(config).uncaughtException(thread, error);
		counterB = (counterA + 31) % 128;
	}

	private static int offset = 164;
	private static int counterA = 1;
	private static int counterB = 0;
}
