/*
 * Wraps a click callback so that each handleClick is queued on TaskExecutor.runOffMainThread and
 * passed on later with the same wrapper and view. The caller returns before the wrapped callback
 * runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

final class AsyncClickCallback implements ClickListenerWrapper.ClickCallback {
    final ClickListenerWrapper.ClickCallback callback;

    AsyncClickCallback(ClickListenerWrapper.ClickCallback clickCallback) {
        callback = clickCallback;
    }

    @Override
    public final void handleClick(final ClickListenerWrapper clickListenerWrapper,
                                  final View view) {
        TaskExecutor.runOffMainThread(new BaseRunnable() {
            public final void execute() {
                callback.handleClick(clickListenerWrapper, view);
            }
        });
    }
}
