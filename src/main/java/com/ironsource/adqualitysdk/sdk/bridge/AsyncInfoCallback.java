/*
 * Wraps a media info callback so that handleInfo is queued off the main thread with the same
 * wrapper, player and both int arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class AsyncInfoCallback implements InfoListenerWrapper.InfoCallback {
    final InfoListenerWrapper.InfoCallback callback;

    AsyncInfoCallback(InfoListenerWrapper.InfoCallback infoCallback) {
        callback = infoCallback;
    }

    @Override
    public final boolean handleInfo(final InfoListenerWrapper wrapper,
                                    final MediaPlayer player, final int i, final int i2) {
        TaskExecutor.runOffMainThread(new BaseRunnable() {
            public final void execute() {
                callback.handleInfo(wrapper, player, i, i2);
            }
        });
        // It always returns false, because the wrapped callback has not run yet and its result is
        // never read.
        return false;
    }
}
