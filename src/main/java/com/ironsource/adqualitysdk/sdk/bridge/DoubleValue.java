/*
 * Wraps a Double constant and its IndexedText as a ConstantExpression node.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DoubleValue extends ConstantExpression<Double> {
    public DoubleValue(final Double n, final IndexedText c) {
        super(n, c);
    }
}
