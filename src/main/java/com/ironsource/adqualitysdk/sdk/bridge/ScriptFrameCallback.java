/*
 * Runs a script function on each frame, placing this callback first in the argument list so the
 * function receives the callback that invoked it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ScriptFrameCallback implements BridgeCallback {
    private List args;
    private FunctionTemplate function;
    private EvalContext evalContext;
    private CallContext callContext;

    ScriptFrameCallback(List args, FunctionTemplate function, EvalContext evalContext, CallContext callContext) {
        this.args = args;
        this.function = function;
        this.evalContext = evalContext;
        this.callContext = callContext;
    }

    @Override
    public final void onFrame() {
        // The callback is added at index 0 and taken out after the call, so the shared list has
        // the same contents between frames; if execute throws, the removal is skipped.
        args.add(0, this);
        function.execute(evalContext, callContext, args);
        args.remove(0);
    }
}
