/*
 * Turns activity lifecycle callbacks into background work and turns an activity into a small JSON
 * record. onActivityForeground and onActivityBackground each build a task that holds this listener
 * and the activity, and hand it to TaskExecutor.runOffMainThread. buildActivityJson puts the
 * activity's class name into a new JSONObject under a key from decodeBytes. decodeBytes turns a
 * char array back into text with a pair table kept in shuffleTable and divisorChar. All its work
 * state sits in the shared DecodeState and is guarded by DecodeState.lock, so concurrent calls run
 * one at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

final class ActivityEventListener implements ActivityListener {
	final SdkConfig config;

	ActivityEventListener(SdkConfig sdkconfig) {
		super();
		config = sdkconfig;
	}

	/**
	 * Output length is the first argument, not the length of data. Chars are taken two at a time.
	 * Each char is split into a row (char / divisor) and a column (char % divisor), and the
	 * replacement is read from shuffleTable at row * divisor + col. With divisor 5, char 7 gives
	 * row 1, column 2.
	 */
	private static String decodeBytes(int uiVisibilityInt, String data, byte seed) {
		char[] usableChars = (data != null) ? ((char[]) data.toCharArray()) : ((char[]) null);
		String decodedWithKey;
		synchronized (DecodeState.lock) {
			char[] shuffle = shuffleTable;
			char divisor = divisorChar;
			char[] buffer = new char[uiVisibilityInt];
			// An odd length leaves one char with no partner. The last char is decoded alone as
			// char minus seed, and the pair loop stops before it.
			if ((uiVisibilityInt % 2) != 0) {
				uiVisibilityInt--;
				char key = usableChars[uiVisibilityInt];
				buffer[uiVisibilityInt] = (char) (key - seed);
			}
			if (uiVisibilityInt > 1) {
				DecodeState.index = 0;
				while (DecodeState.index < uiVisibilityInt) {
					DecodeState.charA = usableChars[DecodeState.index];
					DecodeState.charB = usableChars[DecodeState.index + 1];
					// A pair of two equal chars gets no table lookup. Each char only has seed
					// subtracted.
					if (DecodeState.charA == DecodeState.charB) {
						char key = DecodeState.charA;
						buffer[DecodeState.index] = (char) (key - seed);
						key = DecodeState.charB;
						buffer[DecodeState.index + 1] = (char) (key - seed);
					}
					else {
						DecodeState.rowA = DecodeState.charA / divisor;
						DecodeState.colA = DecodeState.charA % divisor;
						DecodeState.rowB = DecodeState.charB / divisor;
						DecodeState.colB = DecodeState.charB % divisor;
						if (DecodeState.colA == DecodeState.colB) {
							// Same column: each row moves back by one and wraps around. With
							// divisor 5, rows 1 and 3 in column 2 become rows 0 and 2, so the
							// table indices are 2 and 12.
							DecodeState.rowA = ((DecodeState.rowA + divisor - 1) % divisor);
							DecodeState.rowB = ((DecodeState.rowB + divisor - 1) % divisor);
							int tableIndexA = DecodeState.rowA * divisor + DecodeState.colA;
							int tableIndexB = DecodeState.rowB * divisor + DecodeState.colB;
							buffer[DecodeState.index] = shuffle[tableIndexA];
							buffer[DecodeState.index + 1] = shuffle[tableIndexB];
						}
						else if (DecodeState.rowA == DecodeState.rowB) {
							// Same row: each column moves back by one and wraps, so column 0
							// becomes column divisor - 1.
							DecodeState.colA = ((DecodeState.colA + divisor - 1) % divisor);
							DecodeState.colB = ((DecodeState.colB + divisor - 1) % divisor);
							int tableIndexA = DecodeState.rowA * divisor + DecodeState.colA;
							int tableIndexB = DecodeState.rowB * divisor + DecodeState.colB;
							buffer[DecodeState.index] = shuffle[tableIndexA];
							buffer[DecodeState.index + 1] = shuffle[tableIndexB];
						}
						else {
							// Different row and column: the two chars swap columns and keep their
							// rows. (1,2) and (3,4) read indices 1*5+4 = 9 and 3*5+2 = 17.
							int tableIndexX = DecodeState.rowA * divisor + DecodeState.colB;
							int tableIndexY = DecodeState.rowB * divisor + DecodeState.colA;
							buffer[DecodeState.index] = shuffle[tableIndexX];
							buffer[DecodeState.index + 1] = shuffle[tableIndexY];
						}
					}
					DecodeState.index += 2;
				}
			}
			decodedWithKey = new String(buffer);
		}
		return decodedWithKey;
	}

	/**
	 * If the put fails, it logs two decoded messages and still returns the JSONObject, which may
	 * then be empty. Callers never get a JSONException.
	 */
	static JSONObject buildActivityJson(Activity activity) {
		JSONObject json = new JSONObject();
		try {
			json.put(decodeBytes(7 - Color.green(0), "", (byte) (124 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern(),
					activity.getClass().getName());
		}
		catch (JSONException exception) {
			Logger.log(decodeBytes(View.resolveSizeAndState(0, 0, 0) + 9, "", (byte) (25 + KeyEvent.getDeadChar(0, 0))).intern(),
					decodeBytes(TextUtils.indexOf("", '0', 0, 0) + 27, "",
							(byte) (TextUtils.indexOf("", "", 0, 0) + 36)).intern());
			return json;
		}
		seed = (seedB + 91) % 128;
		return json;
	}

	static JSONObject toActivityJson(Activity activity) {
		int i = seedB + 115;
		seed = i % 128;
		if ((i % 2) == 0) {
			buildActivityJson(activity);
			throw null;
		}
		JSONObject json = buildActivityJson(activity);
		seed = (seedB + 99) % 128;
		return json;
	}

	@Override
	public final void onActivityBackground(Activity activity) {
		// The activity is handed to the queued task. The callback returns before that task runs.
		TaskExecutor.runOffMainThread(new ActivityBackgroundTask(this, activity));
		int i = seedB + 13;
		seed = i % 128;
		if ((i % 2) == 0) {
			int crash = 92 / 0;
		}
	}

	@Override
	public final void onActivityForeground(Activity activity) {
		TaskExecutor.runOffMainThread(new ActivityForegroundTask(this, activity));
		int i = seedB + 27;
		seed = i % 128;
		if ((i % 2) == 0) {
			throw null;
		}
	}

	/**
	 * Rows and columns of shuffleTable are both divisorChar wide, so the table needs divisor *
	 * divisor entries for every index to be in range.
	 */
	private static char divisorChar = '\005';
	private static char[] shuffleTable = { };
	static int seed = 1;
	static int seedB = 0;
}
