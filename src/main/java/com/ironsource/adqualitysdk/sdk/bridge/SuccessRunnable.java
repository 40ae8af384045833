/*
 * Carries a fetched payload to the main thread, where FetchTask posts it, and hands it to the
 * listener's onSuccess when run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SuccessRunnable extends BaseRunnable {

    private ResultListener listener;
    private CachedPayload result;

    SuccessRunnable(ResultListener listener, CachedPayload result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void execute() {
        listener.onSuccess(result);
    }
}
