// Stand-in for a missing part of the ad-quality SDK: base of the key/object script expressions (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class KeyValueExpression extends Expression {
    private final Expression object;
    private final Expression key;

    public KeyValueExpression(Expression object, Expression key, IndexedText indexedText) {
        super(indexedText);
        this.object = object;
        this.key = key;
    }

    public final Expression getKey() {
        return this.key;
    }

    public final Expression getObject() {
        return this.object;
    }
}
