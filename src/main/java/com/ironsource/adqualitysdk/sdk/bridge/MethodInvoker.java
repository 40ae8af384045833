/*
 * Contract for calling a method by id, given a call context, an argument list and an evaluation
 * context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface MethodInvoker {
    Object call(CallContext callContext, String methodId, List<Object> args, EvalContext ctx);
}
