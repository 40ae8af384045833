/*
 * A Handler bound to the given Looper. It runs the helper's pending broadcasts when it gets
 * message 1.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class BroadcastDispatchHandler extends Handler {
    private LocalBroadcastHelper broadcaster;
    BroadcastDispatchHandler(LocalBroadcastHelper broadcaster, Looper looper) {
        super(looper);
        this.broadcaster = broadcaster;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
            // Pending broadcasts run on this handler's looper thread. Any other "what" value falls
            // through to the default Handler behaviour.
            LocalBroadcastHelper.executePendingBroadcasts(this.broadcaster);
            break;
            default:
            super.handleMessage(msg);
        }
    }
}
