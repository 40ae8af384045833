/*
 * Runnable task that reports an activity event for the stored activity. It first passes a string
 * from decodeWithKey to the config's activity-events handler. It then sends a second such string,
 * with the value ActivityEventListener.toActivityJson returns for the activity, through the
 * config. The decoder works on this class's static key fields and on shared state in
 * CipherDecoder, guarded by its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

final class ActivityBackgroundTask extends BaseRunnable {
	private static int counterA;
	private static int counterB = 1;
	private static long keySeed;
	private static int keyMask = -786591137;
	private static char newKeyChar;
	private ActivityEventListener owner;
	private Activity activity;

	ActivityBackgroundTask(ActivityEventListener closure, Activity activity) {
		super();
		owner = closure;
		this.activity = activity;
	}

	@Override
	public final void execute() {
		counterA = (counterB + 7) % 128;
		// The handler call runs before sendEvent, so the handler sees the event before it is sent.
		SdkConfig.activityEventsOf(owner.config)
				.onEvent(decodeWithKey((char) (30227 - (ViewConfiguration.getTapTimeout() >> 16)), "", TextUtils.getOffsetBefore("", 0),
						"", "\0\0\0\0").intern());
		owner.config.sendEvent(decodeWithKey((char) (Color.rgb(0, 0, 0) + 16807443), "", ViewConfiguration.getTapTimeout() >> 16, "",
				"\0\0\0\0").intern(), ActivityEventListener.toActivityJson(activity));
		int idx = counterA + 43;
		counterB = idx % 128;
		if ((idx % 2) == 0) {
			throw null;
		}
	}

	/**
	 * Copies seedChars and input into two rolling keys, XORs seedChar into the first and adds
	 * repeatCount to the third char of the second, then builds one output char per char of
	 * tableKey. Both seedChars and input must be non-null and at least four chars long, since
	 * indexes 0 to 3 are read.
	 */
	private static String decodeWithKey(char seedChar, String tableKey, int repeatCount, String seedChars, String input) {
		char[] byteSeed = (input != null) ? ((char[]) input.toCharArray()) : ((char[]) null);
		char[] seedA = (seedChars != null) ? ((char[]) seedChars.toCharArray()) : ((char[]) null);
		char[] seedB = (tableKey != null) ? ((char[]) tableKey.toCharArray()) : ((char[]) null);
		// CipherDecoder.index and lastChar are static and written on every loop pass, so
		// concurrent decodes must not interleave.
		synchronized (CipherDecoder.lock) {
			char[] keyA = (char[]) seedA.clone();
			char[] keyB = (char[]) byteSeed.clone();
			keyA[0] = (char) (seedChar ^ keyA[0]);
			keyB[2] = (char) (keyB[2] + repeatCount);
			int length = seedB.length;
			char[] result = new char[length];
			CipherDecoder.index = 0;
			while (CipherDecoder.index < length) {
				int position = CipherDecoder.index;
				int seedAIndex = (position + 2) % 4;
				int seedBIndex = (position + 3) % 4;
				int high = keyA[position % 4] * 32718;
				char mixChar = keyB[seedAIndex];
				char value = (char) ((high + mixChar) % 65535);
				CipherDecoder.lastChar = value;
				// The quotient from the division carries into the second key while the remainder
				// replaces the first key's slot, so each output char depends on all earlier ones.
				keyB[seedBIndex] = (char) ((keyA[seedBIndex] * 32718 + mixChar) / 65535);
				keyA[seedBIndex] = value;
				result[position] = (char) (value ^ seedB[position] ^ keySeed ^ keyMask ^ newKeyChar);
				CipherDecoder.index = position + 1;
			}
			return new String(result);
		}
	}
}
