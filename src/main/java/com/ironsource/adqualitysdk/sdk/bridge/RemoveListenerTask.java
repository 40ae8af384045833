/*
 * Removes a callback from the dispatcher's listener map; the loop's next pass works from a fresh
 * copy, so it no longer calls that callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RemoveListenerTask extends BaseRunnable {
    private BridgeCallback bridgeCallback;
    private FrameDispatcher dispatcher;

    RemoveListenerTask(FrameDispatcher frameDispatcher, BridgeCallback callback) {
        this.dispatcher = frameDispatcher;
        this.bridgeCallback = callback;
    }

    @Override
    public final void execute() {
        this.dispatcher.listeners.remove(this.bridgeCallback);
    }
}
