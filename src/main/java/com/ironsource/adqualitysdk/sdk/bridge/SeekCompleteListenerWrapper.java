/*
 * Wraps a MediaPlayer seek-complete listener so that each seek completion goes to a SeekCallback
 * and then to the original listener. A callback failure is reported through SdkErrorReporter with
 * two strings that decode builds from the byte or short table, where each character adds a keyed
 * table entry to the one before it. decode shares DeltaDecodeState's fields and lock with
 * ClickListenerWrapper's helper.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class SeekCompleteListenerWrapper extends DelegatingListener<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener
{
    private static short[] shortTable;

    private static int seekCounter;

    private static int SBlock = 1;

    private static int charBase = 1040813847;

    private static int lengthBias = 11;

    private static int baseOffset = -1106447895;

    private static byte[] byteTable = {};

    private SeekCallback callback;

    public interface SeekCallback
    {
        void handleSeekComplete(SeekCompleteListenerWrapper seekCompleteListenerWrapper, MediaPlayer mediaPlayer);
    }

    public SeekCompleteListenerWrapper(MediaPlayer.OnSeekCompleteListener onSeekCompleteListener, SeekCallback callback)
    {
        super(onSeekCompleteListener);
        this.callback = callback;
    }

    // Decodes an obfuscated string from the byte table, or the short table when no byte table is set.
    private static String decode(short delta, int offset, byte key, int length, int first)
    {
        String result;
        // The lock must be held for the whole build because index, key, c, p and counter are
        // static fields that any other caller would overwrite partway through a string.
        synchronized (DeltaDecodeState.decodeLock)
        {
            StringBuilder builder = new StringBuilder();
            int bias = lengthBias;
            // With lengthBias 11, a length of -12 gives count -1. This is the only case that reads
            // the real length from the table entry at baseOffset + offset.
            int count = length + bias;
            int extra = 0;
            if (count == -1)
            {
                extra = 1;
            }
            // In that case extra = 1 starts reading one entry higher and stops just above the
            // entry that held the length.
            if (extra != 0)
            {
                byte[] bytes = byteTable;
                if (bytes != null)
                {
                    count = (byte) (bytes[baseOffset + offset] + bias);
                }
                else
                {
                    count = (short) (shortTable[baseOffset + offset] + bias);
                }
            }
            // A count of zero or less, including a negative length read from the table, returns an
            // empty string.
            if (count > 0)
            {
                // Entries are read downward from this index. For count 4 and no extra, the entries
                // at offset + baseOffset + 2, + 1 and + 0 supply the second to fourth characters.
                DeltaDecodeState.index = offset + count - 2 + baseOffset + extra;
                DeltaDecodeState.key = key;
                builder.append(DeltaDecodeState.c = (char) (first + charBase));
                DeltaDecodeState.p = DeltaDecodeState.c;
                DeltaDecodeState.counter = 1;
                while (DeltaDecodeState.counter < count)
                {
                    byte[] bytes = byteTable;
                    if (bytes != null)
                    {
                        byte value = bytes[DeltaDecodeState.index--];
                        // The byte cast wraps value + delta into -128..127 before the XOR. The
                        // short path wraps it into the short range instead.
                        DeltaDecodeState.c = (char) (DeltaDecodeState.p + ((byte) (value + delta) ^ DeltaDecodeState.key));
                    }
                    else
                    {
                        short value = shortTable[DeltaDecodeState.index--];
                        DeltaDecodeState.c = (char) (DeltaDecodeState.p + ((short) (value + delta) ^ DeltaDecodeState.key));
                    }
                    builder.append(DeltaDecodeState.c);
                    DeltaDecodeState.p = DeltaDecodeState.c;
                    DeltaDecodeState.counter++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer)
    {
        try
        {
            callback.handleSeekComplete(this, mediaPlayer);
        }
        catch (Throwable th)
        {
            String intern = decode((short) (Gravity.getAbsoluteGravity(0, 0) - 92),
                    1106447894 - (byte) KeyEvent.getModifierMetaStateMask(),
                    (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 96),
                    20 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    android.os.Process.getGidForName("") - 1040813767).intern();
            short secondDelta = (short) (TextUtils.getOffsetAfter("", 0) - 122);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            SdkErrorReporter.report(intern, decode(secondDelta,
                    1106447926 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    (byte) (99 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                    Color.rgb(0, 0, 0) + 16777240,
                    -1040813778 - Color.blue(0))
                    .intern(),
                    th, false);
        }
        // The original listener is called even after a callback failure, and exceptions it throws
        // are not caught here.
        if (getDelegate() != null)
        {
            seekCounter = (SBlock + 79) % 128;
            getDelegate().onSeekComplete(mediaPlayer);
        }
        SBlock = (seekCounter + 13) % 128;
    }
}
