// Stand-in for a missing part of the ad-quality SDK: base of the two-operand script expressions (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class BinaryExpression extends Expression {
    private final Expression left;
    private final Expression right;

    public BinaryExpression(Expression left, Expression right, IndexedText indexedText) {
        super(indexedText);
        this.left = left;
        this.right = right;
    }

    public final Expression getLeft() {
        return this.left;
    }

    public final Expression getRight() {
        return this.right;
    }

    public abstract String getLabel();
}
