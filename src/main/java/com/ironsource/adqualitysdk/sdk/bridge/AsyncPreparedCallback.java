/*
 * Wraps a media prepared callback so that each handlePrepared is queued off the main thread and
 * passed on later with the same wrapper and player.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class AsyncPreparedCallback implements PreparedListenerWrapper.PreparedCallback {
    final PreparedListenerWrapper.PreparedCallback callback;

    AsyncPreparedCallback(PreparedListenerWrapper.PreparedCallback preparedCallback) {
        callback = preparedCallback;
    }

    @Override
    public final void handlePrepared(final PreparedListenerWrapper wrapper, final MediaPlayer player) {
        TaskExecutor.runOffMainThread(new BaseRunnable() {
            public final void execute() {
                callback.handlePrepared(wrapper, player);
            }
        });
    }
}
