/*
 * Reports a failed post that has a status code. It builds one message from a decoded prefix, the
 * status number, a decoded separator and the response body, and passes it with the payload to the
 * owner's callback through onError. decodeInts is the same two-word, 16-round block decoder used
 * in ConfigIntentTask, but with its own key table and its own shared state lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

final class PostStatusErrorTask extends BaseRunnable {
	private CachedPayload payload;
	private int number;
	private String suffix;
	private EventPostCallback outer;

	PostStatusErrorTask(EventPostCallback closure, CachedPayload cachedPayload, int status, String body) {
		super();
		outer = closure;
		payload = cachedPayload;
		number = status;
		suffix = body;
	}

	@Override
	public final void execute() {
		// The message reads as prefix, status, separator and then body, so the status and body
		// always appear in that order.
		outer.owner.callback.onError(payload, new StringBuilder()
				.append(decodeInts(new int[]{ }, 51 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())
				.append(number)
				.append(decodeInts(new int[]{ }, View.resolveSizeAndState(0, 0, 0) + 1).intern())
				.append(suffix)
				.toString());
		counterB = (counterA + 119) % 128;
	}

	/**
	 * It decodes pairs of ints into four chars each, into a buffer of input.length * 2 chars, and
	 * then cuts the result to length. Two ints give four chars, so length can be at most 4 for
	 * that input. Shared word state lives in BlockCipherState and is held under its lock for the
	 * whole call.
	 */
	private static String decodeInts(int[] input, int length) {
		synchronized (BlockCipherState.lock) {
			char[] block = new char[4];
			char[] result = new char[input.length << 1];
			// keyWords is cloned so that reversing the key around each block leaves the static
			// table unchanged between calls.
			int[] k = (int[]) keyWords.clone();
			BlockCipherState.wordC = 0;
			while (BlockCipherState.wordC < input.length) {
				block[0] = (char) (input[BlockCipherState.wordC] >> 16);
				block[1] = (char) input[BlockCipherState.wordC];
				block[2] = (char) (input[BlockCipherState.wordC + 1] >> 16);
				block[3] = (char) input[BlockCipherState.wordC + 1];
				BlockCipherState.wordA = ((block[0] << 16) + block[1]);
				BlockCipherState.wordB = ((block[2] << 16) + block[3]);
				BlockCipherState.reverseArray(k);
				for (int i = 0; i < 16; i++) {
					BlockCipherState.wordA ^= k[i];
					BlockCipherState.wordB = BlockCipherState.transformWord(BlockCipherState.wordA) ^ BlockCipherState.wordB;
					int tempWord = BlockCipherState.wordA;
					BlockCipherState.wordA = BlockCipherState.wordB;
					BlockCipherState.wordB = tempWord;
				}
				int tempWord = BlockCipherState.wordA;
				BlockCipherState.wordA = BlockCipherState.wordB;
				BlockCipherState.wordB = tempWord;
				// After the last swap is undone, key words 16 and 17 finish the block, as in
				// ConfigIntentTask.decodeBlocks.
				BlockCipherState.wordB ^= k[16];
				BlockCipherState.wordA ^= k[17];
				block[0] = (char) ((BlockCipherState.wordA >>> 16));
				block[1] = (char) BlockCipherState.wordA;
				block[2] = (char) ((BlockCipherState.wordB >>> 16));
				block[3] = (char) BlockCipherState.wordB;
				BlockCipherState.reverseArray(k);
				result[BlockCipherState.wordC << 1] = block[0];
				result[(BlockCipherState.wordC << 1) + 1] = block[1];
				result[(BlockCipherState.wordC << 1) + 2] = block[2];
				result[(BlockCipherState.wordC << 1) + 3] = block[3];
				BlockCipherState.wordC += 2;
			}
			return new String(result, 0, length);
		}
	}

	private static int counterA = 0;
	private static int counterB = 1;
	private static int[] keyWords = { };
}
