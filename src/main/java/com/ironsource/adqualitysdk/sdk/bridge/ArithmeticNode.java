/*
 * Resolves the left operand and then the right one, converts each result to a Number, and passes
 * the pair to the subclass's compute, wrapping its return in a fresh EvalResult.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Operación aritmética entre los valores numéricos de dos expresiones.
public abstract class ArithmeticNode extends BinaryExpression {

    public ArithmeticNode(Expression x, Expression y, IndexedText text) {
        super(x,y,text);
    }

    @Override

    public EvalResult evaluate(EvalContext ctx, CallContext jsCtx){
        Number a = getLeft().resolve(ctx, jsCtx).getNumber();
        Number b = getRight().resolve(ctx, jsCtx).getNumber();
        return new EvalResult(compute(a,b));
    }
    public abstract Number compute(Number a, Number b);

}
