/*
 * Wraps a touch callback so that handle is queued off the main thread with the same handler, view
 * and MotionEvent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

final class AsyncTouchCallback implements TouchEventHandler.TouchCallback {
    final TouchEventHandler.TouchCallback callback;

    AsyncTouchCallback(TouchEventHandler.TouchCallback touchCallback) {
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
        // Callers always get false, whatever the wrapped callback would return, since it runs
        // later.
        return false;
    }
}
