package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ScriptCallTask extends BaseRunnable {
    private ScriptCallHolder webViewBridge2;
    private FunctionTemplate function;
    private List args;

    ScriptCallTask(ScriptCallHolder webViewBridge2, FunctionTemplate function, List args) {
        super();
        this.webViewBridge2 = webViewBridge2;
        this.function = function;
        this.args = args;
    }

    @Override
    public final void execute() {
        function.execute(webViewBridge2.evalContext, webViewBridge2.callContext, args);
    }
}
