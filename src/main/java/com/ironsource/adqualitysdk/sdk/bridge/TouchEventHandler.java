/*
 * Wraps an existing View.OnTouchListener so that a TouchCallback sees every touch event before the
 * wrapped listener does. onTouch calls the callback and reports any Throwable it throws through
 * SdkErrorReporter, with two decoded strings. It then returns the delegate's result, or false when
 * there is no delegate, so the callback's own boolean never decides whether the event is consumed.
 * A private decoder rebuilds those strings from static tables under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class TouchEventHandler extends DelegatingListener<View.OnTouchListener> implements View.OnTouchListener {
    private static int previousCounter;
    private static short[] encodedShorts;
    private static int counter = 1;
    private static int lengthOffset = 93;
    private static int charOffset = 915355001;
    private static int indexOffset = 1036898371;
    private static byte[] encodedBytes = {};
    /**
     * If this is null, the resulting exception is caught in onTouch and reported like any other
     * callback failure.
     */
    private TouchCallback callback;

    public interface TouchCallback {
        boolean handle(TouchEventHandler touchEventHandler, View view, MotionEvent motionEvent);
    }

    public TouchEventHandler(View.OnTouchListener delegate, TouchCallback callback) {
        super(delegate);
        this.callback = callback;
    }

    // Decodes an obfuscated string from the encoded tables
    private static String decode(short delta, int start, byte key, int length, int firstChar) {
        String result;
        // Decoder state is static and shared, so the lock keeps concurrent decodes from mixing
        // positions and keys.
        synchronized (SliceXorDecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int base = lengthOffset;
            int size = length + base;
            int lookup = 0;
            // A computed size of -1 means the length is read from the table entry at start instead
            // of the passed value.
            if (size == -1) {
                lookup = 1;
            }
            if (lookup != 0) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    size = (byte) (bytes[indexOffset + start] + base);
                } else {
                    size = (short) (encodedShorts[indexOffset + start] + base);
                }
            }
            if (size > 0) {
                // The table is read backwards from the end of the slice; each output char is the
                // previous char plus the keyed table value, so the output builds on firstChar.
                SliceXorDecodeState.position = start + size - 2 + indexOffset + lookup;
                SliceXorDecodeState.key = key;
                builder.append(SliceXorDecodeState.current = (char) (firstChar + charOffset));
                SliceXorDecodeState.previous = SliceXorDecodeState.current;
                SliceXorDecodeState.count = 1;
                while (SliceXorDecodeState.count < size) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        byte value = bytes[SliceXorDecodeState.position--];
                        SliceXorDecodeState.current = (char) (SliceXorDecodeState.previous + ((byte) (value + delta) ^ SliceXorDecodeState.key));
                    } else {
                        short value = encodedShorts[SliceXorDecodeState.position--];
                        SliceXorDecodeState.current = (char) (SliceXorDecodeState.previous + ((short) (value + delta) ^ SliceXorDecodeState.key));
                    }
                    builder.append(SliceXorDecodeState.current);
                    SliceXorDecodeState.previous = SliceXorDecodeState.current;
                    SliceXorDecodeState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        previousCounter = (counter + 105) % 128;
        // The callback runs inside the try, so its failure is only reported and the event still
        // reaches the delegate.
        try {
            this.callback.handle(this, view, motionEvent);
        } catch (Throwable th) {
            SdkErrorReporter.report(decode((short) View.combineMeasuredStates(0, 0), -1036898371 - KeyEvent.getDeadChar(0, 0),
                    (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 45), -69 - View.resolveSizeAndState(0, 0, 0),
                    -915354923 - (byte) KeyEvent.getModifierMetaStateMask()).intern(),
                    decode((short) ExpandableListView.getPackedPositionType(0L), Color.blue(0) - 1036898348,
                    (byte) (-23 - Color.blue(0)), -65 - KeyEvent.keyCodeFromString(""),
                    (ViewConfiguration.getTouchSlop() >> 8) - 915354932).intern(), th, false);
        }
        // Without a delegate the event is reported as not consumed, so the view's own touch
        // handling still runs.
        if (getDelegate() != null) {
            return getDelegate().onTouch(view, motionEvent);
        }
        counter = (previousCounter + 53) % 128;
        return false;
    }
}
