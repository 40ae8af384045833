/*
 * Wraps a MediaPlayer info listener. Each info event is handed to an InfoCallback, and a callback
 * failure is reported through SdkErrorReporter with two strings built by decode. The original
 * listener's answer is then returned, or false when there is no original listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;

public final class InfoListenerWrapper extends DelegatingListener<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener
{
    private static int SecurityState;
    private static int SharedState = 1;

    private static long xorMask = -7758051990989095530L;

    private InfoCallback callback;

    public InfoListenerWrapper(MediaPlayer.OnInfoListener onInfoListener, InfoCallback callback)
    {
        super(onInfoListener);
        this.callback = callback;
    }

    // Decodes an obfuscated string with an index-dependent XOR key.
    private static String decode(String str, int key)
    {
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        // decode keeps its key and loop index in PositionXorDecodeState's shared fields, so the
        // lock keeps concurrent calls from overwriting each other's position.
        synchronized (PositionXorDecodeState.lock) {
            PositionXorDecodeState.key = key;
            char[] decoded = new char[chars.length];

            for (PositionXorDecodeState.index = 0; PositionXorDecodeState.index < decoded.length; ++PositionXorDecodeState.index) {
                // Each character is XORed with index * key and with xorMask, and the char cast
                // keeps only the low 16 bits. At index 0 the key term is zero, so only the mask
                // changes that character.
                decoded[PositionXorDecodeState.index] = (char) ((chars[PositionXorDecodeState.index] ^ PositionXorDecodeState.index * PositionXorDecodeState.key) ^ xorMask);
            }
            return new String(decoded);
        }
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra)
    {
        try {
            int state = SharedState + 65;
            SecurityState = state % 128;
            if (state % 2 == 0) {
                this.callback.handleInfo(this, mediaPlayer, what, extra);
            } else {
                this.callback.handleInfo(this, mediaPlayer, what, extra);
                int trap = 81 / 0;
            }
        } catch (Throwable th) {
            SdkErrorReporter.report(decode("", (View.resolveSizeAndState(0, 0, 0) + 41656) - 15).intern(), decode("", 5381 - Color.argb(0, 0, 0, 0)).intern(), th, false);
        }
        if (getDelegate() != null) {
            int next = SharedState + 15;
            SecurityState = next % 128;
            int parity = next % 2;
            // Only the delegate's return value becomes the result. The callback's boolean is not
            // used.
            boolean onInfo = getDelegate().onInfo(mediaPlayer, what, extra);
            if (parity == 0) {
                return onInfo;
            }
            int trapTwo = 44 / 0;
            return onInfo;
        }
        SharedState = (SecurityState + 23) % 128;
        return false;
    }

    public interface InfoCallback {
        boolean handleInfo(InfoListenerWrapper wrapper, MediaPlayer mediaPlayer, int what, int extra);
    }
}
