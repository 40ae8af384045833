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
        FrameDispatcher frameDispatcher = this.dispatcher;
        final AddListenerTask addListenerTask = this;
        frameDispatcher.listeners.put(bridgeCallback, new BaseRunnable() {
            @Override
            public final void execute() {
                addListenerTask.bridgeCallback.onFrame();
            }
        });
        FrameDispatcher.startLoopIfNeeded(this.dispatcher);
    }
}
