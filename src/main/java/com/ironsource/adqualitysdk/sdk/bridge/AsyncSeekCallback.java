/*
 * Wraps a seek complete callback so that each handleSeekComplete is queued off the main thread and
 * passed on later with the same wrapper and player.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class AsyncSeekCallback implements SeekCompleteListenerWrapper.SeekCallback {
    final SeekCompleteListenerWrapper.SeekCallback callback;

    AsyncSeekCallback(SeekCompleteListenerWrapper.SeekCallback seekCallback) {
        callback = seekCallback;
    }

    @Override
    public final void handleSeekComplete(final SeekCompleteListenerWrapper wrapper, final MediaPlayer player) {
        TaskExecutor.runOffMainThread(new BaseRunnable() {
            public final void execute() {
                callback.handleSeekComplete(wrapper, player);
            }
        });
    }
}
