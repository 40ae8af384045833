/*
 * A BroadcastReceiver that runs a script function for each broadcast it gets. The function is
 * called with the stored eval and call contexts. Its arguments are the stored args followed by
 * this receiver, the context and the intent. With runDirectly set, the call happens inside
 * onReceive. Otherwise it is queued off the main thread through invokeFunction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class ScriptBroadcastReceiver extends BroadcastReceiver {
    private CallbackArgsBuilder argsBuilder;
    private boolean runDirectly;
    final FunctionTemplate function;
    final EvalContext evalContext;
    final CallContext callContext;
    final List args;

    ScriptBroadcastReceiver(CallbackArgsBuilder argsBuilder, boolean runDirectly, FunctionTemplate function, EvalContext evalContext, CallContext callContext, List args) {
        super();
        this.argsBuilder = argsBuilder;
        this.runDirectly = runDirectly;
        this.function = function;
        this.evalContext = evalContext;
        this.callContext = callContext;
        this.args = args;
    }

    static void invokeFunction(ScriptBroadcastReceiver receiver, FunctionTemplate function, EvalContext evalContext, CallContext callContext, List args, Context context, Intent intent) {
        // The receiver, context and intent are always the last three arguments, after the stored
        // ones.
        function.execute(evalContext, callContext, CallbackArgsBuilder.concatArgs(args, new Object[]{receiver, context, intent}));
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // The direct path finishes the function call before onReceive returns.
        if (runDirectly) {
            function.execute(evalContext, callContext, CallbackArgsBuilder.concatArgs(args, new Object[]{this, context, intent}));
            return;
        }
        // The queued path reads the function, contexts and args from the receiver's final fields
        // when the task runs.
        TaskExecutor.runOffMainThread(new BaseRunnable() {
            public final void execute() {
                ScriptBroadcastReceiver receiver = ScriptBroadcastReceiver.this;
                invokeFunction(receiver, receiver.function, receiver.evalContext, receiver.callContext, receiver.args, context, intent);
            }
        });
    }
}
