/*
 * Wraps a MediaPlayer completion listener so that each completion event goes first to a
 * CompletionCallback and then to the original listener, kept as the delegate. When the callback
 * throws, the throwable is reported through SdkErrorReporter with two strings that stringPrepare
 * builds by looking up the alphabet table, and the delegate still runs. stringPrepare keeps its
 * loop position in ReverseLookupDecodeState's shared fields under that class's lock, and throwE
 * lets it pass on any failure unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.MediaPlayer;

public final class CompletionListenerWrapper extends DelegatingListener<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener
{
    private static int SecurityState;

    private static int SecurityStateTwo = 1;

    private static boolean useChars = true;

    private static boolean useBytes = true;

    private static int shift = 68;

    private static char[] alphabet = {};

    private CompletionCallback callback;

    public interface CompletionCallback {
        void handleCompletion(CompletionListenerWrapper wrapper, MediaPlayer mediaPlayer);
    }

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener onCompletionListener, CompletionCallback callback) {
        super(onCompletionListener);
        this.callback = callback;
    }

    // Decodes an obfuscated string by looking up its codes, in reverse order, in the alphabet table.
    private static String stringPrepare(String text, int[] codes, int offset, String encoded) {
        try {
            // Either source may be null. Only the one chosen below by useBytes and useChars is
            // read.
            byte[] bytes = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            String result;
            synchronized (ReverseLookupDecodeState.lock) {
                char[] table = alphabet;
                int base = shift;
                // useBytes is tested first, so while it is true the text and codes arguments are
                // ignored. The byte path adds offset to each index, while the other two paths
                // subtract it.
                if (useBytes) {
                    char[] decoded = new char[ReverseLookupDecodeState.length = bytes.length];
                    ReverseLookupDecodeState.index = 0;
                    while (ReverseLookupDecodeState.index < ReverseLookupDecodeState.length) {
                        int position = ReverseLookupDecodeState.index;
                        int last = ReverseLookupDecodeState.length - 1;
                        int current = ReverseLookupDecodeState.index;
                        // Output position i reads source entry length - 1 - i, so the source is
                        // walked in reverse. For three entries, position 0 takes the last entry
                        // and position 2 the first. The looked-up table value then has shift
                        // subtracted.
                        decoded[position] = (char) (table[bytes[last - current] + offset] - base);
                        ReverseLookupDecodeState.index = current + 1;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[ReverseLookupDecodeState.length = chars.length];
                    ReverseLookupDecodeState.index = 0;
                    while (ReverseLookupDecodeState.index < ReverseLookupDecodeState.length) {
                        int position = ReverseLookupDecodeState.index;
                        int last = ReverseLookupDecodeState.length - 1;
                        int current = ReverseLookupDecodeState.index;
                        decoded[position] = (char) (table[chars[last - current] - offset] - base);
                        ReverseLookupDecodeState.index = current + 1;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[ReverseLookupDecodeState.length = codes.length];
                ReverseLookupDecodeState.index = 0;
                while (ReverseLookupDecodeState.index < ReverseLookupDecodeState.length) {
                    int position = ReverseLookupDecodeState.index;
                    int last = ReverseLookupDecodeState.length - 1;
                    int current = ReverseLookupDecodeState.index;
                    decoded[position] = (char) (table[codes[last - current] - offset] - base);
                    ReverseLookupDecodeState.index = current + 1;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable th) {
            // Any failure, including a checked exception from getBytes, leaves through throwE
            // without being wrapped.
            throw throwE(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException throwE(Throwable th) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw throwE(th), so the compiler
        // sees the branch end.
        throw (T) th;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SecurityState = (SecurityStateTwo + 95) % 128;
        try {
            callback.handleCompletion(this, mediaPlayer);
        } catch (Throwable th) {
            SdkErrorReporter.report(
                    stringPrepare(null, null, ImageFormat.getBitsPerPixel(0) + 128, "").intern(),
                    stringPrepare(null, null, 127 - Color.red(0), "").intern(),
                    th, false);
        }
        // The original listener is called even after a callback failure. Exceptions it throws are
        // not caught here.
        if (getDelegate() != null) {
            SecurityState = (SecurityStateTwo + 69) % 128;
            getDelegate().onCompletion(mediaPlayer);
        }
    }
}
