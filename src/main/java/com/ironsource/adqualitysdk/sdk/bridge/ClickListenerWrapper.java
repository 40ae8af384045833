/*
 * Wraps a view's click listener so that each click goes first to a ClickCallback and then to the
 * original listener, which DelegatingListener holds as the delegate. If the callback fails, the
 * failure is caught and passed to SdkErrorReporter with two strings that stringPrepare builds from
 * the static tables, and the original listener still runs. stringPrepare keeps its running
 * position in the shared DeltaDecodeState fields and holds that class's lock for the whole build.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

public final class ClickListenerWrapper extends DelegatingListener<View.OnClickListener> implements View.OnClickListener {
    private static int SecurityState;
    private static short[] shortTable;
    private static int securityStateTwo = 1;

    private static int baseOffset = 497104144;

    private static int charBase = 467927362;

    private static int lengthBias = 48;

    private static byte[] byteTable = {};

    /**
     * Receives every click before the delegate does. If it is null, the call throws inside the
     * try, the throwable is reported, and the delegate still runs.
     */
    private ClickCallback callback;

    public interface ClickCallback {
        void handleClick(ClickListenerWrapper wrapper, View view);
    }

    public ClickListenerWrapper(View.OnClickListener onClickListener, ClickCallback callback) {
        super(onClickListener);
        this.callback = callback;
    }

    // Decodes an obfuscated string from the byte table, or the short table when no byte table is set.
    private static String stringPrepare(short delta, int offset, byte key, int length, int first) {
        String result;
        synchronized (DeltaDecodeState.decodeLock)
        {
            StringBuilder builder = new StringBuilder();
            int bias = lengthBias;
            // The requested length is shifted by lengthBias. For example, a length of -49 gives
            // -49 + 48 = -1, which is the only value that makes the real length come from the
            // table instead.
            int count = length + bias;
            int extra = 0;
            if (count == -1)
            {
                // With extra = 1 the start index moves one entry higher, and reading stops just
                // above the entry that held the length, so that entry is not read again as
                // character data.
                extra = 1;
            }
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
            // A count of zero or less leaves the builder empty, so an empty string is returned.
            if (count > 0)
            {
                // Characters after the first are read downward from this index, one entry per
                // step, so count - 1 entries are used. With count 3, the entry at the start index
                // and the one below it supply the second and third characters.
                DeltaDecodeState.index = offset + count - 2 + baseOffset + extra;
                DeltaDecodeState.key = key;
                // The first character comes from the argument, not the table: it is first +
                // charBase, cut to 16 bits by the char cast.
                builder.append(DeltaDecodeState.c = (char) (first + charBase));
                DeltaDecodeState.p = DeltaDecodeState.c;
                DeltaDecodeState.counter = 1;
                while (DeltaDecodeState.counter < count)
                {
                    byte[] bytes = byteTable;
                    if (bytes != null)
                    {
                        byte value = bytes[DeltaDecodeState.index--];
                        // Each next character is the previous one plus the table entry shifted by
                        // delta and XORed with key, so every character depends on all the
                        // characters before it.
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
    public final void onClick(View view) {
        try {
            callback.handleClick(this, view);
            securityStateTwo = (SecurityState + 107) % 128;
        } catch (Throwable th) {
            short delta = (short) (102 - TextUtils.getCapsMode("", 0, 0));
            int offset = -497104144 - TextUtils.getCapsMode("", 0, 0);
            byte key = (byte) (116 - TextUtils.getOffsetAfter("", 0));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            String first = stringPrepare(delta, offset, key, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 25,
                    -467927282 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            float complexToFloat = TypedValue.complexToFloat(0);
            SdkErrorReporter.report(first,
                    stringPrepare((short) ((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 60),
                            (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) - 497104121,
                            (byte) (TextUtils.indexOf("", '0', 0, 0) - 21),
                            KeyEvent.normalizeMetaState(0) - 20,
                            -467927294 - ExpandableListView.getPackedPositionChild(0L)).intern(),
                    th, false);
        }
        // The delegate is called whether or not the callback failed, so the app keeps its own
        // click handling. An exception thrown by the delegate is not caught here.
        if (getDelegate() != null) {
            SecurityState = (securityStateTwo + 121) % 128;
            getDelegate().onClick(view);
            securityStateTwo = (SecurityState + 103) % 128;
        }
    }
}
