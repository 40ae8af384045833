/*
 * Fixes the constant node's value type to Long and inherits all of its behavior.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class LongExpression extends ConstantExpression<Long> {
    public LongExpression(Long l, IndexedText indexedText) {
        super(l, indexedText);
    }
}
