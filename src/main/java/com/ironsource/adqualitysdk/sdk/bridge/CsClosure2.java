package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class CsClosure2 implements PreparedListenerWrapper.PreparedCallback {
    final PreparedListenerWrapper.PreparedCallback callback;

    CsClosure2(PreparedListenerWrapper.PreparedCallback preparedCallback) {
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
