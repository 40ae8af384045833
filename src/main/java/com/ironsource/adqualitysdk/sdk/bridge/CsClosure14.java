package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

final class CsClosure14 implements ClickListenerWrapper.ClickCallback {
    final ClickListenerWrapper.ClickCallback callback;

    CsClosure14(ClickListenerWrapper.ClickCallback clickCallback) {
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
