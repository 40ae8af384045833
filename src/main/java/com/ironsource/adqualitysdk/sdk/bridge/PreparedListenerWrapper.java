/*
 * Wraps a MediaPlayer prepared listener so that each prepared event goes to a PreparedCallback and
 * then to the original listener. A callback failure is reported through SdkErrorReporter with two
 * strings that intPrepare builds by running pairs of ints through sixteen rounds with the subkeys
 * table and BlowfishHelper.transformWord. intPrepare keeps its words and block counter in
 * BlowfishHelper's shared fields under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.util.TypedValue;
import android.view.ViewConfiguration;

public final class PreparedListenerWrapper extends DelegatingListener<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener
{
    private static int SharedState = 1;

    private static int SharedStateTwo;

    private static int[] subkeys = {};

    private PreparedCallback callback;

    public interface PreparedCallback
    {
        void handlePrepared(PreparedListenerWrapper wrapper, MediaPlayer mediaPlayer);
    }

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener onPreparedListener, PreparedCallback callback)
    {
        super(onPreparedListener);
        this.callback = callback;
    }

    // Decodes an obfuscated string with a 16-round Feistel cipher over pairs of ints.
    private static String intPrepare(int[] source, int s) {
        synchronized (BlowfishHelper.lock)
        {
            char[] blockTemp = new char[4];
            // Each int yields two chars, so the output holds twice as many chars as there are
            // source ints. The s argument then sets how many to keep: for example, four ints give
            // eight chars, and s = 6 returns the first six.
            char[] blocks = new char[source.length << 1];
            // Working on a copy leaves the static subkeys unchanged between calls.
            int[] opKey = (int[]) subkeys.clone();
            BlowfishHelper.counter = 0;
            while (true)
            {
                int i = BlowfishHelper.counter;
                if (i >= source.length)
                {
                    return new String(blocks, 0, s);
                }
                int word = source[i];
                char c1 = blockTemp[0] = (char) (word >> 16);
                char c2 = blockTemp[1] = (char) word;
                char c3 = blockTemp[2] = (char) (source[i + 1] >> 16);
                char c4 = blockTemp[3] = (char) source[i + 1];
                // The four 16-bit halves are joined back into a left and a right 32-bit word for
                // the rounds.
                BlowfishHelper.lw = (c1 << 16) + c2;
                BlowfishHelper.rw = (c3 << 16) + c4;
                // reverseArray is called on the working key before the rounds and again after each
                // block is produced.
                BlowfishHelper.reverseArray(opKey);
                for (int round = 0; round < 16; round++)
                {
                    // Each round XORs the left word with the next subkey, mixes it through
                    // transformWord into the right word, and then swaps the two.
                    BlowfishHelper.rw = BlowfishHelper.transformWord(BlowfishHelper.lw ^= opKey[round]) ^ BlowfishHelper.rw;
                    int swapTemp = BlowfishHelper.lw;
                    BlowfishHelper.lw = BlowfishHelper.rw;
                    BlowfishHelper.rw = swapTemp;
                }
                // The last round's swap is undone here, and then subkeys 16 and 17 are XORed into
                // the right and left words.
                int secondParam = BlowfishHelper.lw;
                BlowfishHelper.lw = BlowfishHelper.rw;
                BlowfishHelper.rw = secondParam;
                BlowfishHelper.rw = secondParam ^ opKey[16];
                BlowfishHelper.lw ^= opKey[17];
                int left = BlowfishHelper.lw;
                blockTemp[0] = (char) (left >>> 16);
                blockTemp[1] = (char) left;
                int right = BlowfishHelper.rw;
                blockTemp[2] = (char) (right >>> 16);
                blockTemp[3] = (char) right;
                BlowfishHelper.reverseArray(opKey);
                int counter = BlowfishHelper.counter;
                blocks[counter << 1] = blockTemp[0];
                blocks[(counter << 1) + 1] = blockTemp[1];
                blocks[(counter << 1) + 2] = blockTemp[2];
                blocks[(counter << 1) + 3] = blockTemp[3];
                // Each block consumes two source ints, and its four chars go to output positions 2
                // * counter through 2 * counter + 3.
                BlowfishHelper.counter = counter + 2;
            }
        }
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int SharedState2 = SharedStateTwo + 51;
        SharedState = SharedState2 % 128;
        int parity = SharedState2 % 2;
        try {
            if (parity == 0) {
                callback.handlePrepared(this, mediaPlayer);
                int trap = 49 / 0;
            } else {
                callback.handlePrepared(this, mediaPlayer);
            }
        } catch (Throwable th) {
            String first = intPrepare(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 27).intern();
            int[] codes = {};
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            SdkErrorReporter.report(first, intPrepare(codes, 31 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)).intern(), th, false);
        }
        if (getDelegate() != null) {
            // The original listener runs even when the callback failed.
            getDelegate().onPrepared(mediaPlayer);
        }
        int next = SharedState + 93;
        SharedStateTwo = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}
