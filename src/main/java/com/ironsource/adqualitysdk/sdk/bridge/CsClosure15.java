package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

final class CsClosure15 implements TouchEventHandler.TouchCallback {
    final TouchEventHandler.TouchCallback callback;

    CsClosure15(TouchEventHandler.TouchCallback touchCallback) {
        callback = touchCallback;
    }

    @Override
    public final boolean handle(final TouchEventHandler touchEventHandler,
                                final View view, final MotionEvent motionEvent) {
        TaskExecutor.runOffMainThread(new BaseRunnable() {
            public final void execute() {
                callback.handle(touchEventHandler, view, motionEvent);
            }
        });
        return false;
    }
}
