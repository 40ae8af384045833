/*
 * Immutable record of a cached JSON string, its timestamp and an Info code/message pair, with a
 * way to parse the JSON on demand.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import org.json.JSONObject;

public final class CachedPayload {

	public static final class Info {
		private int code;
		private String message;

		public Info(int code, String message) {
			this.code = code;
			this.message = message;
		}

		public final int getCode() {
			return code;
		}

		public final String getMessage() {
			return message;
		}
	}

	@SuppressWarnings({"CanBeFinal", "unused"})
	private String json;
	@SuppressWarnings({"CanBeFinal", "unused"})
	private long timestamp;
	@SuppressWarnings({"CanBeFinal", "unused"})
	private Info info;

	/**
	 * The code and message are wrapped into a new Info here, so getInfo never returns null for an
	 * object built this way.
	 */
	public CachedPayload(String json, int infoCode, String infoMessage, long timestamp) {
		this.json = json;
		this.timestamp = timestamp;
		this.info = new Info(infoCode, infoMessage);
	}

	public final Info getInfo() {
		return info;
	}

	public final String getJson() {
		return json;
	}

	public final long getTimestamp() {
		return timestamp;
	}

	@SuppressWarnings("unused")
	public final JSONObject toJsonObject() {
		try {
			// A null or empty json gives an empty JSONObject, and only non-empty text is parsed.
			return !TextUtils.isEmpty(this.json) ? new JSONObject(this.json) : new JSONObject();
		} catch (Throwable ex) {
			// JSONObject's constructor throws a checked JSONException; sneakyThrow never returns,
			// and the outer throw exists only so the method compiles.
			throw sneakyThrow(ex);
		}
	}

	// Rethrows the parse error without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
