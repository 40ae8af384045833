/*
 * Base type of the rule nodes; each subclass turns itself into an EvalResult given an evaluation
 * context and a call context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class RuleNode {

    public abstract EvalResult evaluate(EvalContext context, CallContext callContext);
}
