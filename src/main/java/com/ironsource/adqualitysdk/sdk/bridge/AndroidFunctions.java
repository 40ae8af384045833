package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;
import android.widget.VideoView;

import java.util.List;

/**
 * Exposes static bridge entry points that receive an untyped argument list, pull typed values out
 * by position through BridgeFunction.getArg, and pass them to helper classes: elapsed time, the
 * media player behind a VideoView, per-context receiver bookkeeping, and the two halves of an
 * android.util.Pair. Register and unregister both look up the registry for the given Context
 * first, so the same Context must be passed to both for a receiver to be found again.
 */
public final class AndroidFunctions extends BridgeFunction {
    public static long getCurrentTime() {
        return CryptoUtils.getElapsedRealtime();
    }

    public static Object getVideoView(List<Object> args) {
        return ListenerReflector.getMediaPlayer(BridgeFunction.getArg(args, 0, VideoView.class));
    }

    public static Object getReceiverManager(List<Object> args) {
        return ReceiverRegistry.forContext(BridgeFunction.getArg(args, 0, Context.class));
    }

    public static Object registerReceiver(List<Object> args) {
        Context context = BridgeFunction.getArg(args, 0, Context.class);
        BroadcastReceiver receiver = BridgeFunction.getArg(args, 1, BroadcastReceiver.class);
        IntentFilter filter = BridgeFunction.getArg(args, 2, IntentFilter.class);
        ReceiverRegistry.register(ReceiverRegistry.forContext(context), receiver, filter);
        // The call is made only for its side effect, so the bridge caller always gets null back.
        return null;
    }

    public static Object unregisterReceiver(List<Object> args) {
        Context context = BridgeFunction.getArg(args, 0, Context.class);
        BroadcastReceiver receiver = BridgeFunction.getArg(args, 1, BroadcastReceiver.class);
        ReceiverRegistry.unregister(ReceiverRegistry.forContext(context), receiver);
        return null;
    }

    public static Object getPairFirst(List<Object> args) {
        return BridgeFunction.getArg(args, 0, Pair.class).first;
    }

    public static Object getPairSecond(List<Object> args) {
        return BridgeFunction.getArg(args, 0, Pair.class).second;
    }
}
