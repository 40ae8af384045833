package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class CommandTask extends BaseRunnable {

    private List arguments;
    private FunctionTemplate function;
    private EvalContext evalContext;
    private CallContext callContext;

    CommandTask(List list, FunctionTemplate functionTemplate, EvalContext context, CallContext call) {
        arguments = list;
        function = functionTemplate;
        evalContext = context;
        callContext = call;
    }

    // The task itself is passed to the function as its first argument for the duration of the call.
    @Override
    public final void execute() {
        arguments.add(0, this);
        function.execute(evalContext, callContext, arguments);
        arguments.remove(0);
    }
}
