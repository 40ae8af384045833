/*
 * Wraps an Integer constant and its IndexedText as a ConstantExpression node.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IntegerValue extends ConstantExpression<Integer> {
    public IntegerValue(final Integer n, final IndexedText c) {
        super(n, c);
    }
}
