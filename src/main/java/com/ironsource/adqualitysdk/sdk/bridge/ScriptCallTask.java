/*
 * Defers one script function call: the holder, function and argument list are kept until execute,
 * which passes the holder's evaluation and call contexts with the stored arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ScriptCallTask extends BaseRunnable {
    private ScriptCallHolder callHolder;
    private FunctionTemplate function;
    private List args;

    ScriptCallTask(ScriptCallHolder callHolder, FunctionTemplate function, List args) {
        super();
        this.callHolder = callHolder;
        this.function = function;
        this.args = args;
    }

    @Override
    public final void execute() {
        function.execute(callHolder.evalContext, callHolder.callContext, args);
    }
}
