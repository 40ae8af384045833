/*
 * Wraps a Boolean constant and its IndexedText as a ConstantExpression node.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BooleanValue extends ConstantExpression<Boolean> {
    public BooleanValue(final Boolean b, final IndexedText c) {
        super(b, c);
    }
}
