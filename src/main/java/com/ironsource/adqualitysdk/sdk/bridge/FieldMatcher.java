/*
 * A test of whether a FieldAccessor matches, returning true or false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface FieldMatcher {
    boolean matches(FieldAccessor cache);
}
