/*
 * Key-value store that encrypts values with Crypter before writing them to PreferenceStore and
 * decrypts them on read. Every method catches Throwable, so callers get null, an empty string or 0
 * instead of an exception.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Encrypted storage.
 */
public final class EncryptedStorage {
	private Context appContext;
	private String clientId;
	private PreferenceStore store;
	private Crypter crypter;

	public EncryptedStorage(Context context, String name, String clientId) {
		// The application context is kept, and the store and the crypter are both built from it.
		this.appContext = context.getApplicationContext();
		this.clientId = clientId;
		this.store = new PreferenceStore(appContext, name);
		// The crypter is built from the shared config, the package name, DeviceIds for this
		// context and the client id.
		this.crypter = new Crypter(CryptoConfig.CONFIG, appContext.getPackageName(), DeviceIds.get(appContext), this.clientId);
	}

	/**
	 * Returns null when the key is absent or any unexpected error occurs, the stored empty value
	 * as-is, and "" when decryption fails.
	 */
	public final String decryptValue(String key) {
		String result = null;
		try {
			result = this.store.get(key);
			if (result != null && !TextUtils.isEmpty(result)) {
				try {
					result = this.crypter.decrypt(result);
				} catch (Crypter.CryptoException ex) {
					result = "";
				}
			}
		} catch (Throwable ignored) {
			result = null;
		}
		return result;
	}

	/**
	 * Entries that are null, empty or fail to decrypt are left out of the result; any other error
	 * discards the partially filled map and returns null.
	 */
	public final HashMap<String, String> getAllValues(String key, int type) {
		HashMap<String, String> result = null;
		try {
			Map<String, String> values = this.store.getAll(key, type);
			result = new HashMap<String, String>();
			for (String valueKey : values.keySet()) {
				String value = values.get(valueKey);
				if (value != null && !TextUtils.isEmpty(value)) {
					try {
						result.put(valueKey, this.crypter.decrypt(value));
					} catch (Crypter.CryptoException ignored) {
					}
				}
			}
		} catch (Throwable ignored) {
			result = null;
		}
		return result;
	}

	/**
	 * Reads the int directly with no decryption, returning 0 on any error.
	 */
	public final int getInt(String type) {
		int result = 0;
		try {
			result = this.store.getInt(type);
		} catch (Throwable ignored) {
		}
		return result;
	}

	public final void remove(String type) {
		try {
			this.store.remove(type);
		} catch (Throwable ignored) {
		}
	}

	public final void putValue(String key, String value) {
		try {
			// Only the encrypted text is stored; if encryption fails nothing is written and the
			// failure is silent.
			String encryptedValue = this.crypter.encrypt(value);
			this.store.put(key, encryptedValue);
		} catch (Throwable ignored) {
		}
	}
}
