package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Postfix decrement operator (x--).
 * Evaluates the current value, decrements the operand by 1, and returns the original value.
 */
public final class DecrementNode extends Expression {

    private NameExpression errorInfo;

    public DecrementNode(NameExpression errorInfo, IndexedText indexedText) {
        super(indexedText);
        this.errorInfo = errorInfo;
    }

    @Override
    public final EvalResult evaluate(EvalContext evalContext, CallContext callContext) {
        EvalResult resolve = errorInfo.resolve(evalContext, callContext);
        Number numberValue = resolve.getNumber();
        evalContext.put(errorInfo.getName(), Integer.valueOf(numberValue.intValue() - 1));
        return resolve;
    }
}
