/*
 * Matches an accessor only when its current value is a String; a null value fails.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StringFieldMatcher implements FieldMatcher {
    @Override
    public final boolean matches(FieldAccessor cache) {
        Object value = cache.getValue();
        return value instanceof String;
    }
}
