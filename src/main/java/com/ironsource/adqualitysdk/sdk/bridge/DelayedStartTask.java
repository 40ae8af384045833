/*
 * Runnable task that runs the config's delayed start. If that start throws anything, it logs the
 * throwable with two strings from decodeString, then calls the config's delayed-start failure
 * handler instead of letting the error escape.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.view.ViewConfiguration;

final class DelayedStartTask extends BaseRunnable {
	private static long decodeKey = 4154884367207212167L;
	private static int decodeIndex = 1;
	private static int decodeTemp;
	private DelayedStartListener owner;

	DelayedStartTask(DelayedStartListener closure) {
		super();
		owner = closure;
	}

	@Override
	public final void execute() {
		int temp = decodeTemp + 109;
		decodeIndex = temp % 128;
		try {
			SdkConfig.performDelayedStart(owner.config);
		} catch (Throwable throwable) {
			Logger.logError(decodeString("", -(Process.getGidForName("") - 0)).intern(),
					decodeString("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1).intern(),
					throwable);
			SdkConfig.handleDelayedStartFailure(owner.config);
			return;
		}
		int idx = decodeIndex + 67;
		decodeTemp = idx % 128;
		if ((idx % 2) != 0) {
			throw null;
		}
	}

	/**
	 * Gets an array from CharShuffler.shuffle whose first four chars act as a key. Each later char
	 * at i is XORed with key char (i-4)%4 and with (i-4)*decodeKey. The key chars are then
	 * dropped, so the result is four chars shorter than the shuffled array.
	 */
	private static String decodeString(String input, int key) {
		char[] chars = (input != null) ? ((char[]) input.toCharArray()) : ((char[]) null);
		char[] decoded;
		// writeIndex and shuffleDepth are static fields of CharShuffler, so the lock keeps
		// concurrent decodes from sharing them.
		synchronized (CharShuffler.lock) {
			char[] temp = CharShuffler.shuffle(decodeKey, chars, key);
			CharShuffler.writeIndex = 4;
			while (CharShuffler.writeIndex < temp.length) {
				CharShuffler.shuffleDepth = CharShuffler.writeIndex - 4;
				temp[CharShuffler.writeIndex] = (char) (temp[CharShuffler.writeIndex] ^
						(temp[CharShuffler.shuffleDepth % 4] ^ CharShuffler.shuffleDepth * decodeKey));
				CharShuffler.writeIndex++;
			}
			decoded = new char[temp.length - 4];
			System.arraycopy(temp, 4, decoded, 0, temp.length - 4);
		}
		String result = new String(decoded);
		return result;
	}
}
