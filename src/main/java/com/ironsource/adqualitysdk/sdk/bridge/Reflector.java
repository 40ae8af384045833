/*
 * Lazily creates one process-wide holder for a FieldFinder and a ReflectionCache. reset drops it,
 * so the next getInstance builds fresh helpers, while references already handed out keep the old
 * ones.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Singleton holder for the shared reflection helpers.
 */

public final class Reflector {
	private final FieldFinder fieldFinder = new FieldFinder();
	private final ReflectionCache mutableCache = new ReflectionCache();

	private static Reflector instance;

	private Reflector() {
	}

	public final FieldFinder getFieldFinder() {
		return this.fieldFinder;
	}

	public final ReflectionCache getCache() {
		return this.mutableCache;
	}

	public static synchronized Reflector getInstance() {
		if (instance == null) {
			instance = new Reflector();
		}
		return instance;
	}

	public static synchronized void reset() {
		instance = null;
	}
}
