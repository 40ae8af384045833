/*
 * Wraps one source, either a Field on a target object, a Collection or a Map, and lets script code
 * use it through call(). call() maps a command name to one of ten operations, such as reading or
 * writing the value or testing which source is present. Each switch case compares the input with a
 * name rebuilt at run time by decodeString or decodeChars. Every method also advances the static
 * counters flowState and flowIndex, which all instances and threads share, and a counter's parity
 * picks the branch that runs. getValue is the FieldAccessor read that matchers such as
 * StringFieldMatcher call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FieldHolder<T> extends BridgeFunction implements ScriptFunction, FieldAccessor<T> {
    private FieldAccessor delegate;
    /**
     * The object whose field is read or written; getValue also returns it as-is when the source is
     * a collection or a map.
     */
    private Object target;
    /**
     * The constructor used sets exactly one of field, collection and map and leaves the other two
     * null, and the has* checks test which one it is.
     */
    private Field field;
    private Collection collection;
    private Map map;
    // Control-flow counters; some of their values lead to deliberate exceptions.
    private static int flowState = 1;
    private static int flowIndex = 0;
    private static short[] shortTable = null;
    private static byte[] byteTable = { };
    private static int charBase = 1210653518;
    private static int tableOffset = -1718242408;
    private static long xorKey = -4256125959887934097L;
    private static int lengthBias = 83;
    /**
     * Returns the wrapped Field, or null when the holder was built around a collection or a map.
     */
    @Override
    public final Field getField() {
        int index = flowIndex = (flowState + 7) % 128;
        Field result = field;
        int next = index + 107;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }
    /**
     * Collection-backed holder: getValue returns target rather than reading anything from the
     * collection.
     */
    FieldHolder(Collection collection, Object target, FieldAccessor delegate) {
        this.collection = collection;
        this.target = target;
        this.delegate = delegate;
    }
    /**
     * Field-backed holder, the only kind for which getValue and setValue reach into target through
     * reflection.
     */
    FieldHolder(Field field, Object target, FieldAccessor delegate) {
        this.field = field;
        this.target = target;
        this.delegate = delegate;
    }
    /**
     * Map-backed holder; as with the collection form, getValue returns target itself.
     */
    FieldHolder(Map map, Object target, FieldAccessor delegate) {
        this.map = map;
        this.target = target;
        this.delegate = delegate;
    }
    /**
     * Dispatches in two stages: the first switch turns input into an action code, and the second
     * runs the operation. action starts at 5, so a case that matches without assigning a code runs
     * getCollection. The codes are 0 getValue, 1 setValue with args[0], 2 hasField, 3 getField, 4
     * hasCollection, 5 getCollection, 6 hasMap, 7 getMap, 8 getDelegate and 9 getTarget. A code of
     * -1, like any unmatched input, returns null, and context is never read.
     */
    @Override
    public final Object call(final String input, final List<Object> args, EventCallback context) {
        flowState = (flowIndex + 45) % 128;
        int action = 5;
        // Switching on hashCode picks a candidate case cheaply; the equals test inside each case
        // then rejects any other string with the same hash by setting action to -1.
        switch (input.hashCode()) {
            case -2039060844: {
                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                short key = (short) (((packed < 0) ? -1 : ((packed == 0) ? 0 : 1)) + 1);
                int index = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1718242435;
                byte seed = (byte) View.resolveSize(0, 0);
                float fraction = TypedValue.complexToFraction(0, 0F, 0F);
                int lengthDelta = -84 - ((fraction > 0) ? 1 : ((fraction == 0) ? 0 : -1));
                int first = View.MeasureSpec.getMode(0) - 1210653415;
                // Here a match leaves action at its starting 5 (getCollection), and only a
                // mismatch changes it.
                if (!input.equals(decodeString(key, index, seed, lengthDelta, first).intern())) {
                    action = -1;
                }
                break;
            }
            case -1661939189:
                if (input.equals(decodeChars("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1).intern())) {
                    action = 9;
                } else {
                    action = -1;
                }
                break;
            case -1249356250:
                if (input.equals(decodeString((short) TextUtils.getOffsetBefore("", 0), (ViewConfiguration.getJumpTapTimeout() >> 16) + 1718242448, (byte) View.MeasureSpec.getSize(0), (ViewConfiguration.getWindowTouchSlop() >> 8) - 84, -1210653415 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    flowState = (flowIndex + 73) % 128;
                    action = 7;
                } else {
                    action = -1;
                }
                break;
            case 100472786:
                if (input.equals(decodeChars("", 1 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    action = 6;
                } else {
                    action = -1;
                }
                break;
            case 429960040: {
                short key = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                float fraction = TypedValue.complexToFraction(0, 0F, 0F);
                long timeout = ViewConfiguration.getZoomControlsTimeout();
                int index = 1718242423 - ((fraction > 0) ? 1 : ((fraction == 0) ? 0 : -1));
                byte seed = (byte) (1 - ((timeout < 0) ? -1 : ((timeout == 0) ? 0 : 1)));
                int lengthDelta = TextUtils.getTrimmedLength("") - 84;
                float otherFraction = TypedValue.complexToFraction(0, 0F, 0F);
                int first = -1210653413 - ((otherFraction > 0) ? 1 : ((otherFraction == 0) ? 0 : -1));
                if (input.equals(decodeString(key, index, seed, lengthDelta, first).intern())) {
                    flowState = (flowIndex + 45) % 128;
                    action = 4;
                } else {
                    action = -1;
                }
                break;
            }
            case 700591008:
                if (input.equals(decodeString((short) Drawable.resolveOpacity(0, 0), TextUtils.lastIndexOf("", '0', 0) + 1718242455, (byte) (-1 - MotionEvent.axisFromString("")), -85 - TextUtils.lastIndexOf("", '0', 0), -1210653416 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    flowIndex = (flowState + 69) % 128;
                    action = 8;
                } else {
                    action = -1;
                }
                break;
            case 1406685743:
                if (input.equals(decodeChars("", -android.os.Process.getGidForName("")).intern())) {
                    action = 1;
                } else {
                    action = -1;
                }
                break;
            case 1953253188: {
                if (!input.equals(decodeChars("", 1 - Color.argb(0, 0, 0, 0)).intern())) {
                    action = -1;
                    break;
                }
                // On a match, action becomes 3 (getField) only when flowState + 61 is even;
                // otherwise it keeps 5 and the call returns the collection.
                int next = flowState + 61;
                flowIndex = next % 128;
                if (next % 2 == 0) {
                    action = 3;
                }
                break;
            }
            case 1967798203: {
                short key = (short) View.resolveSize(0, 0);
                int index = 1718242407 - TextUtils.indexOf("", '0', 0, 0);
                byte seed = (byte) KeyEvent.keyCodeFromString("");
                int lengthDelta = Color.blue(0) - 84;
                float length = PointF.length(0F, 0F);
                String name = decodeString(key, index, seed, lengthDelta,
                        ((length > 0) ? 1 : ((length == 0) ? 0 : -1)) - 1210653415);
                if (input.equals(name.intern())) {
                    action = 0;
                } else {
                    action = -1;
                }
                break;
            }
            case 2058833392:
                if (input.equals(decodeString(
                                (short) ExpandableListView.getPackedPositionType(0L),
                                (1718242416 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                ((ViewConfiguration.getWindowTouchSlop() >> 8) - 84),
                                ((android.os.Process.getThreadPriority(0) + 20) >> 6) - 1210653413).intern())) {
                    action = 2;
                } else {
                    action = -1;
                }
                break;
            default:
                action = -1;
        }
        switch (action) {
            case 0:
                return getValue();
            case 1:
                // args[0] is fetched as an Object and cast to T without a check, so a value of the
                // wrong type surfaces only inside Field.set. setValue returns nothing, so this
                // path breaks out and call returns null.
                setValue((T) BridgeFunction.getArg(args, 0, Object.class));
                break;
            case 2:
                return hasField();
            case 3:
                return getField();
            case 4:
                return hasCollection();
            case 5:
                return getCollection();
            case 6:
                return hasMap();
            case 7:
                return getMap();
            case 8:
                return getDelegate();
            case 9:
                return getTarget();
            default:
                return null;
        }
        return null;
    }
    /**
     * A field holder returns field.get(target). A collection or map holder returns target itself,
     * and a holder with none of the three returns null.
     */
    @Override
    public final T getValue() {
        if (!hasField()) {
            if (!hasCollection()) {
                int next = flowIndex + 9;
                flowState = next % 128;
                if (next % 2 == 0) {
                    boolean present = hasMap();
                    int unused = 27 / 0;
                    if (!present) {
                        return null;
                    }
                } else if (!hasMap()) {
                    return null;
                }
            }
            return (T) target;
        }
        int next = flowIndex + 15;
        flowState = next % 128;
        int parity = next % 2;
        // Catching Exception covers IllegalAccessException and IllegalArgumentException from
        // Field.get, as well as a null target for an instance field, so callers see null instead
        // of an exception.
        try {
            if (parity != 0) {
                return (T) field.get(target);
            }
            field.get(target);
            throw null;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Writes argument into the field on target when the holder has a field; collection and map
     * holders ignore the call.
     */
    private void setValue(T argument) {
        int next = flowState + 51;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            hasField();
            throw null;
        }
        if (hasField()) {
            // Any exception from Field.set, such as an argument of the wrong type or a field that
            // is not accessible, is dropped, and the old value stays.
            try {
                field.set(target, argument);
                return;
            } catch (Exception ignored) {

            }
        }
        flowIndex = (flowState + 59) % 128;
    }
    /**
     * True when the holder wraps a collection; the result depends only on whether collection is
     * null.
     */
    private boolean hasCollection() {
        int state = flowState;
        int next = state + 125;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            Collection current = collection;
            int unused = 74 / 0;
            if (current == null) {
                return false;
            }
        } else if (collection == null) {
            return false;
        }
        state += 45;
        flowIndex = state % 128;
        return true;
    }
    /**
     * True when the holder wraps a map, false otherwise.
     */
    private boolean hasMap() {
        if (map != null) {
            int next = flowState + 115;
            flowIndex = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }
    /**
     * On the path that returns, next is odd. Since flowIndex is never negative, state = next % 128
     * keeps that parity, so state + 79 is even and a non-null field yields true. Example:
     * flowIndex 0 gives next 99 and state 99, then 178, which is even, so the result is true.
     */
    private boolean hasField() {
        int next = flowIndex + 99;
        int state = next % 128;
        flowState = state;
        if (next % 2 == 0) {
            throw null;
        }
        if (field != null) {
            state += 79;
            flowIndex = state % 128;
            return state % 2 == 0;
        }
        return false;
    }
    /**
     * Returns the delegate given at construction, which nothing else in this class reads.
     */
    private FieldAccessor getDelegate() {
        int next = flowState + 61;
        flowIndex = next % 128;
        FieldAccessor result;
        if (next % 2 != 0) {
            result = delegate;
            int unused = 29 / 0;
        } else {
            result = delegate;
        }
        return result;
    }
    /**
     * Returns the target given at construction, whatever kind of source the holder wraps.
     */
    private Object getTarget() {
        int state = flowState;
        Object result = target;
        int next = state + 73;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }
    /**
     * Returns collection, which is null for field and map holders; unlike the other getters it has
     * no parity branch, only two counter updates.
     */
    private Collection getCollection() {
        int state = flowState = (flowIndex + 69) % 128;
        Collection result = collection;
        flowIndex = (state + 93) % 128;
        return result;
    }
    /**
     * Returns map, which is null for field and collection holders.
     */
    private Map getMap() {
        int next = flowState + 119;
        flowIndex = next % 128;
        Map result;
        if (next % 2 != 0) {
            result = map;
            int unused = 83 / 0;
        } else {
            result = map;
        }
        return result;
    }

    // Rebuilds a string from the static tables; each char is derived from the previous one.
    private static String decodeString(short key, int index, byte seed, int lengthDelta, int first)
    {
        // The read cursor lives in static RunningDeltaDecodeState fields, so the whole decode runs
        // under its lock, and concurrent callers wait instead of moving each other's position.
        synchronized (RunningDeltaDecodeState.lock)
        {
            StringBuilder builder = new StringBuilder();
            int bias = lengthBias;
            // count is the number of chars to produce; for example, lengthDelta -80 with a bias of
            // 83 gives 3 chars.
            int count = lengthDelta + bias;
            int fromTable = 0;
            // -1 acts as a marker: the length is then read from the table entry at tableOffset +
            // index, and fromTable moves the read cursor one entry further.
            if (count == -1)
            {
                fromTable = 1;
            }

            if (fromTable != 0)
            {
                byte[] bytes = byteTable;
                if (bytes != null)
                {
                    // byteTable takes precedence, and shortTable is read only when byteTable is
                    // null; the loop below follows the same rule.
                    count = (byte) (bytes[tableOffset + index] + bias);
                }
                else
                {
                    count = (short) (shortTable[tableOffset + index] + bias);
                }
            }

            // A count of zero or less yields an empty string.
            if (count > 0)
            {
                // The cursor starts at the last entry of this string's span and walks backward,
                // using one entry for each char after the first.
                RunningDeltaDecodeState.position = index + count - 2 + tableOffset + fromTable;
                RunningDeltaDecodeState.counter = seed;
                // The first char uses no table entry: it is first + charBase, cut to 16 bits.
                builder.append(RunningDeltaDecodeState.start = (char) (first + charBase));
                RunningDeltaDecodeState.length = RunningDeltaDecodeState.start;
                RunningDeltaDecodeState.index = 1;
                while (RunningDeltaDecodeState.index < count)
                {
                    byte[] bytes = byteTable;
                    if (bytes != null)
                    {
                        byte value = bytes[RunningDeltaDecodeState.position--];
                        // Each later char is the previous char plus the entry, offset by key and
                        // XORed with seed; the sum wraps modulo 65536 when cast to char.
                        RunningDeltaDecodeState.start = (char) (RunningDeltaDecodeState.length + ((byte) (value + key) ^ RunningDeltaDecodeState.counter));
                    }
                    else
                    {
                        short value = shortTable[RunningDeltaDecodeState.position--];
                        RunningDeltaDecodeState.start = (char) (RunningDeltaDecodeState.length + ((short) (value + key) ^ RunningDeltaDecodeState.counter));
                    }

                    builder.append(RunningDeltaDecodeState.start);
                    RunningDeltaDecodeState.length = RunningDeltaDecodeState.start;
                    RunningDeltaDecodeState.index++;
                }
            }

            return builder.toString();
        }
    }

    // Decodes a string; the first four chars of the shuffled buffer serve as the key.
    private static String decodeChars(String source, int seed) {
        // A null source becomes a null array, which is passed on to CharShuffler.shuffle as it is.
        char[] chars = source != null ? source.toCharArray() : null;
        synchronized (CharShuffler.lock) {
            char[] result = CharShuffler.shuffle(xorKey, chars, seed);
            CharShuffler.position = 4;
            // Chars from index 4 on are changed in place: each is XORed with one of the first four
            // chars, chosen by position % 4, and with (position - 4) * xorKey cut to 16 bits. The
            // shared cursor sits in CharShuffler fields, so the loop stays under its lock.
            while (CharShuffler.position < result.length) {
                CharShuffler.offset = CharShuffler.position - 4;
                int current = CharShuffler.position;
                result[current] = (char) (result[current] ^ result[current % 4] ^ CharShuffler.offset * xorKey);
                CharShuffler.position++;
            }
            // The result drops the first four chars, so a buffer of length n gives n - 4 chars.
            return new String(result, 4, result.length - 4);
        }
    }
}
