/*
 * Registers a BridgeCallback with a FrameDispatcher by wrapping its onFrame in a runnable keyed by
 * the callback, then starts the frame loop if it is idle.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AddListenerTask extends BaseRunnable {

    final BridgeCallback bridgeCallback;
    private FrameDispatcher dispatcher;

    AddListenerTask(FrameDispatcher frameDispatcher, BridgeCallback callback) {
        this.dispatcher = frameDispatcher;
        this.bridgeCallback = callback;
    }
    @Override
    public final void execute() {
        // Adding the same callback again replaces its runnable, so it is still called once per
        // loop pass.
        this.dispatcher.listeners.put(bridgeCallback, new BaseRunnable() {
            @Override
            public final void execute() {
                bridgeCallback.onFrame();
            }
        });
        FrameDispatcher.startLoopIfNeeded(this.dispatcher);
    }
}
