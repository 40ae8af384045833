package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Postfix increment operator (x++).
 * Evaluates the current value, increments the operand by 1, and returns the original value.
 */
public final class IncrementNode extends Expression {

    private NameExpression errorInfo;

    public IncrementNode(NameExpression errorInfo, IndexedText indexedText) {
        super(indexedText);
        this.errorInfo = errorInfo;
    }

    @Override
    public final EvalResult evaluate(EvalContext evalContext, CallContext callContext) {
        EvalResult resolve = errorInfo.resolve(evalContext, callContext);
        Number numberValue = resolve.getNumber();
        evalContext.put(errorInfo.getName(), Integer.valueOf(numberValue.intValue() + 1));
        return resolve;
    }
}
