/*
 * Wraps a media completion callback so that each handleCompletion is queued off the main thread
 * and passed on later with the same wrapper and player. The caller does not wait for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class AsyncCompletionCallback implements CompletionListenerWrapper.CompletionCallback {
    final CompletionListenerWrapper.CompletionCallback callback;

    AsyncCompletionCallback(CompletionListenerWrapper.CompletionCallback completionCallback) {
        callback = completionCallback;
    }

    @Override
    public final void handleCompletion(final CompletionListenerWrapper wrapper, final MediaPlayer player) {
        TaskExecutor.runOffMainThread(new BaseRunnable() {
            public final void execute() {
                callback.handleCompletion(wrapper, player);
            }
        });
    }
}
