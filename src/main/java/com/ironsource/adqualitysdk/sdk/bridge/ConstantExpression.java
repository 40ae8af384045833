/*
 * Wraps a fixed value as an expression node. Evaluation ignores both contexts and returns an
 * EvalResult holding that value. Equality, hashing and text all go by the wrapped value, so two
 * constants of the same exact class are equal when their values are equal, or when both are null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ConstantExpression<T> extends Expression {
    private T value;

    public ConstantExpression(T t, IndexedText indexedText) {
        super(indexedText);
        this.value = t;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check means a LongExpression never equals another subclass that wraps an
        // equal value.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ConstantExpression constantExpression = (ConstantExpression) obj;
        if (this.value != null) {
            return this.value.equals(constantExpression.value);
        }
        if (constantExpression.value == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.value != null ? this.value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }

    @Override
    public final EvalResult evaluate(EvalContext evalContext, CallContext callContext) {
        return new EvalResult(this.value);
    }
}
