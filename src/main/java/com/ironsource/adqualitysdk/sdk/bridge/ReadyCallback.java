/*
 * Fires once when the store becomes ready: it unregisters itself first, then hands the same
 * listener and supplier back to the controller's process.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReadyCallback implements ReadyListener {

    private FetchTask fetchTask;
    private ResultListener listener;
    private RequestController.ResultSupplier supplier;

    ReadyCallback(FetchTask fetchTask, ResultListener listener, RequestController.ResultSupplier supplier) {
        this.fetchTask = fetchTask;
        this.listener = listener;
        this.supplier = supplier;
    }

    @Override
    public final void onReady() {
        fetchTask.controller.getStore().removeReadyListener(this);
        fetchTask.controller.process(listener, supplier);
    }
}
