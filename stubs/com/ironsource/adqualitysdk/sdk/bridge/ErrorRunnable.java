// Stand-in for a missing part of the ad-quality SDK: delivery of a failed fetch (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class ErrorRunnable extends BaseRunnable {
    private CachedPayload result;
    private ResultListener listener;

    ErrorRunnable(CachedPayload result, ResultListener listener) {
        this.result = result;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        listener.onError(result, null);
    }
}
