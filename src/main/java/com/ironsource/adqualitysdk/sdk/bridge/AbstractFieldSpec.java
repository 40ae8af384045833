/*
 * Holds the modifier masks and hierarchy-depth settings shared by field specifications.
 * FieldSpec's builder writes these protected fields directly, and FieldFinder reads them through
 * the final getters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Base class for field specification and search criteria.
 */

public abstract class AbstractFieldSpec extends BridgeFunction {
	protected boolean deepSearch;
	protected int excludedModifiers;
	protected int maxDepth;
	protected int requiredModifiers;

	public final int getExcludedModifiers() {
		return this.excludedModifiers;
	}

	public final int getRequiredModifiers() {
		return this.requiredModifiers;
	}

	public final boolean isDeepSearch() {
		return this.deepSearch;
	}

	/**
	 * Restores the defaults: no required or excluded modifier bits, and a search limited to the
	 * class itself; subclasses call this through super.reset().
	 */
	protected void reset() {
		requiredModifiers = 0;
		excludedModifiers = 0;
		deepSearch = false;
		maxDepth = 0;
	}

	public final int getMaxDepth() {
		return this.maxDepth;
	}

	public static abstract class AbstractBuilder extends BridgeFunction {

	}
}
