/*
 * Reaches private fields of Android views and MediaPlayer instances through reflection. It reads
 * the click and touch listeners a View holds, or a MediaPlayer's completion, prepared, info and
 * seek-complete listeners, and replaces each with a wrapper that keeps the previous listener and a
 * callback. Every field name comes from one of two string decoders, and findDeclaredField resolves
 * the field, opens it and reports failures to SdkErrorReporter. View listener fields are cached in
 * static fields under a lock on CryptoUtils.class, while MediaPlayer fields are looked up again on
 * each call. getViews loads a class by a decoded name, gets an instance from its static
 * no-argument method, and reads the views that instance holds.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListenerReflector {
    // Counters updated throughout; their parity selects between equivalent branches.
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Private and never reassigned here, so decryptStringWithTable always takes its byte branch.
     */
    private static boolean useByteDecoder = true;
    private static boolean useCharDecoder = true;
    /**
     * XORed into every char by decryptString; the char cast keeps only its low 16 bits.
     */
    private static long decodeKey = -5412959121638427863L;
    private static int decodeOffset = 46;
    /**
     * Lookup table indexed by decryptStringWithTable; each entry read has decodeOffset subtracted
     * from it.
     */
    private static char[] decodeTable = {};
    /**
     * viewHolderClass and viewHolder are filled together by getViews and reused while both are
     * non-null.
     */
    private static Class viewHolderClass;
    private static Object viewHolder;
    /**
     * Cached by getViewList on first use; it is read and written there without a lock.
     */
    private static Field viewsField;
    /**
     * A lookup that fails leaves this null, so the next call tries the lookup again; meanwhile
     * get() throws and the caller returns null.
     */
    private static Field clickListenerField;
    private static Field touchListenerField;
    private static Field listenerHolderField;

    public static void wrapClickListener(View view, ClickListenerWrapper.ClickCallback callback) {
        counterA = (counterB + 77) % 128;
        // The existing listener is read first so the wrapper can pass events on to it; it may be
        // null when the view has none.
        View.OnClickListener existing = getClickListener(view);
        // Skipping a view that already holds a wrapper keeps repeated calls from nesting wrappers.
        if (!(existing instanceof ClickListenerWrapper)) {
            view.setOnClickListener(new ClickListenerWrapper(existing, callback));
            counterA = (counterB + 79) % 128;
        }
    }

    public static View.OnClickListener getClickListener(View view) {
        try {
            Object listenerHolder = getListenerHolder(view);
            if (listenerHolder == null) return null;
            Class<?> holderClass = listenerHolder.getClass();
            // holderClass only matters on the first successful lookup; later calls reuse the
            // cached field whatever holder class they see.
            synchronized (CryptoUtils.class) {
                if (clickListenerField == null) {
                    clickListenerField = findDeclaredField(holderClass, decryptStringWithTable(null, null, 127 - View.resolveSize(0, 0), "").intern());
                }
            }
            // Any failure here, including a null cached field or a failed cast, is caught and
            // turns into a null result.
            return (View.OnClickListener) clickListenerField.get(listenerHolder);
        } catch (Exception e) {
            return null;
        }
    }

    public static View.OnTouchListener getTouchListener(View view) {
        try {
            Object listenerHolder = getListenerHolder(view);
            if (listenerHolder == null) return null;
            Class<?> holderClass = listenerHolder.getClass();
            synchronized (CryptoUtils.class) {
                if (touchListenerField == null) {
                    touchListenerField = findDeclaredField(holderClass, decryptString("", 34841 + TextUtils.getOffsetBefore("", 0)).intern());
                }
            }
            return (View.OnTouchListener) touchListenerField.get(listenerHolder);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the object inside View that holds its listeners, or null when the field cannot be
     * found or read; both listener getters depend on it.
     */
    private static Object getListenerHolder(View view) {
        try {
            synchronized (CryptoUtils.class) {
                if (listenerHolderField == null) {
                    listenerHolderField = findDeclaredField(View.class, decryptStringWithTable(null, null, KeyEvent.normalizeMetaState(0) + 127, "").intern());
                }
            }
            return listenerHolderField.get(view);
        } catch (Exception e) {
            return null;
        }
    }

    public static MediaPlayer getMediaPlayer(VideoView videoView) {
        counterA = (counterB + 7) % 128;
        try {
            // Looked up on each call with no caching; when the field is missing, findDeclaredField
            // has already reported it and the method returns null.
            Field field = findDeclaredField(VideoView.class, decryptStringWithTable(null, null, 126 - TextUtils.indexOf("", '0', 0, 0), "").intern());
            if (field != null) {
                counterA = (counterB + 83) % 128;
                return (MediaPlayer) field.get(videoView);
            }
        } catch (Exception e) {
            SdkErrorReporter.report(decryptString("", 9521 + (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), decryptStringWithTable(null, null, 127 + (ViewConfiguration.getPressedStateDuration() >> 16), "").intern(), e, false);
        }
        int i = counterB + 43;
        counterA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return null;
    }

    public static void wrapTouchListener(View view, TouchEventHandler.TouchCallback callback) {
        int i = counterA + 11;
        counterB = i % 128;
        View.OnTouchListener existing = getTouchListener(view);
        if (i % 2 == 0) {
            int i3 = 87 / 0;
        }
        // Same guard as for click listeners: a view that already holds a TouchEventHandler is left
        // as it is.
        if (!(existing instanceof TouchEventHandler)) {
            view.setOnTouchListener(new TouchEventHandler(existing, callback));
        }
        int i2 = counterB + 107;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 31 / 0;
        }
    }

    public static void wrapOnCompletionListener(MediaPlayer mediaPlayer, CompletionListenerWrapper.CompletionCallback callback) {
        counterB = (counterA + 17) % 128;
        try {
            // A null field is not checked; field.get then throws, so the failure is reported once
            // by findDeclaredField and again by the catch below.
            Field field = findDeclaredField(MediaPlayer.class, decryptStringWithTable(null, null, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, "").intern());
            MediaPlayer.OnCompletionListener existing = (MediaPlayer.OnCompletionListener) field.get(mediaPlayer);
            if (!(existing instanceof CompletionListenerWrapper)) {
                // Writes the listener field directly instead of calling the MediaPlayer setter, so
                // the previous listener can be read and replaced in one step.
                field.set(mediaPlayer, new CompletionListenerWrapper(existing, callback));
                counterB = (counterA + 89) % 128;
            }
        } catch (Exception e) {
            SdkErrorReporter.report(decryptString("", 9521 - Color.red(0)).intern(), decryptStringWithTable(null, null, 127 - (ExpandableListView.getPackedPositionForGroup(0) < 0 ? -1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : 1)), "").intern(), e, false);
        }
    }

    public static void wrapOnPreparedListener(MediaPlayer mediaPlayer, PreparedListenerWrapper.PreparedCallback callback) {
        counterB = (counterA + 99) % 128;
        try {
            Field field = findDeclaredField(MediaPlayer.class, decryptStringWithTable(null, null, 127 + View.MeasureSpec.makeMeasureSpec(0, 0), "").intern());
            MediaPlayer.OnPreparedListener existing = (MediaPlayer.OnPreparedListener) field.get(mediaPlayer);
            // An existing PreparedListenerWrapper is kept, so calling this twice wraps only once.
            if (!(existing instanceof PreparedListenerWrapper)) {
                field.set(mediaPlayer, new PreparedListenerWrapper(existing, callback));
            }
            counterB = (counterA + 49) % 128;
        } catch (Exception e) {
            SdkErrorReporter.report(decryptString("", 9521 + View.MeasureSpec.getMode(0)).intern(), decryptString("", 11261 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), e, false);
        }
    }

    public static void wrapOnInfoListener(MediaPlayer mediaPlayer, InfoListenerWrapper.InfoCallback callback) {
        int i = counterA + 83;
        counterB = i % 128;
        int i3 = i % 2;
        try {
            // Both branches look up a field on MediaPlayer.class through decryptString; only the
            // way the key argument is built differs.
            Field field = i3 == 0 ? findDeclaredField(MediaPlayer.class, decryptString("", (44351 << TextUtils.indexOf("", "", 0, 0))).intern()) : findDeclaredField(MediaPlayer.class, decryptString("", 44351 - TextUtils.indexOf("", "", 0, 0)).intern());
            MediaPlayer.OnInfoListener existing = (MediaPlayer.OnInfoListener) field.get(mediaPlayer);
            if (!(existing instanceof InfoListenerWrapper)) {
                field.set(mediaPlayer, new InfoListenerWrapper(existing, callback));
            }
            counterA = (counterB + 79) % 128;
        } catch (Exception e) {
            SdkErrorReporter.report(decryptString("", 9522 + android.os.Process.getGidForName("")).intern(), decryptString("", 46993 - (ExpandableListView.getPackedPositionForGroup(0) < 0 ? -1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : 1))).intern(), e, false);
        }
    }

    public static void wrapSeekCompleteListener(MediaPlayer mediaPlayer, SeekCompleteListenerWrapper.SeekCallback callback) {
        try {
            Field field = findDeclaredField(MediaPlayer.class, decryptString("", 6824 + TextUtils.lastIndexOf("", '0')).intern());
            MediaPlayer.OnSeekCompleteListener existing = (MediaPlayer.OnSeekCompleteListener) field.get(mediaPlayer);
            // As with the other MediaPlayer hooks, the old listener, possibly null, is passed into
            // the new wrapper.
            if (!(existing instanceof SeekCompleteListenerWrapper)) {
                field.set(mediaPlayer, new SeekCompleteListenerWrapper(existing, callback));
                counterA = (counterB + 53) % 128;
            }
        } catch (Exception e) {
            SdkErrorReporter.report(decryptString("", -16767695 - Color.rgb(0, 0, 0)).intern(), decryptString("", 37463 + KeyEvent.normalizeMetaState(0)).intern(), e, false);
            return;
        }
        int i = counterA + 13;
        counterB = i % 128;
        if (i % 2 == 0) {
            int i2 = 65 / 0;
        }
    }

    /**
     * getDeclaredField searches only the given class, not its superclasses. setAccessible(true)
     * allows private fields to be read and written. On failure the error is reported and null is
     * returned, so callers must handle a null Field or let the resulting exception be caught.
     */
    private static Field findDeclaredField(Class<?> clazz, String name) {
        counterB = (counterA + 51) % 128;
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            counterA = (counterB + 109) % 128;
            return field;
        } catch (Exception e) {
            SdkErrorReporter.report(decryptString("", 9521 + (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), decryptString("", 17077 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), e, false);
            return null;
        }
    }

    // Reads the views held by an instance obtained through a reflectively looked-up static method.
    public static List<View> getViews() {
        counterA = (counterB + 87) % 128;
        try {
            if (viewHolderClass != null) {
                counterA = (counterB + 31) % 128;
            }
            // Loading runs again whenever either cached value is null, such as after the static
            // method returned null.
            if (viewHolderClass == null || viewHolder == null) {
                viewHolderClass = Class.forName(decryptString("", 29754 + TextUtils.indexOf("", '0', 0, 0)).intern());
                // invoke(null) works because the method is static; the returned instance is cached
                // in viewHolder.
                viewHolder = viewHolderClass.getMethod(decryptString("", 2147 - AndroidCharacter.getMirror('0')).intern()).invoke(null);
            }
            List<View> result = getViewList(viewHolderClass, viewHolder);
            int i = counterB + 99;
            counterA = i % 128;
            if (i % 2 != 0) {
                int i2 = 70 / 0;
            }
            return result;
        } catch (Throwable th) {
            // Any Throwable, including reflection and cast errors, is logged with its message and
            // gives an empty list instead of propagating.
            LogcatWriter.log(decryptString("", 9521 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), decryptString("", 467 - Color.argb(0, 0, 0, 0)).intern() + th.getLocalizedMessage());
            return new ArrayList<>();
        }
    }

    // Decodes a string through the lookup table, reading the input from its end.
    private static String decryptStringWithTable(String s, int[] iArr, int i, String str) {
        try {
            String str2;
            byte[] bArr = str != null ? str.getBytes("") : null;
            char[] charArray = s != null ? s.toCharArray() : null;
            // The loop counters live in shared static state, so the lock keeps concurrent decodes
            // from interfering with each other's position.
            synchronized (ReverseLookupDecodeState.lock) {
                char[] cArr = decodeTable;
                int i2 = decodeOffset;
                if (useByteDecoder) {
                    // Output position k reads input byte length-1-k; for a 3-byte input, position
                    // 0 reads byte 2 and position 2 reads byte 0. Each byte plus i indexes
                    // decodeTable, and decodeOffset is subtracted from the entry found.
                    ReverseLookupDecodeState.length = bArr.length;
                    char[] cArr2 = new char[ReverseLookupDecodeState.length];
                    ReverseLookupDecodeState.index = 0;
                    while (ReverseLookupDecodeState.index < ReverseLookupDecodeState.length) {
                        cArr2[ReverseLookupDecodeState.index] = (char) (cArr[i + bArr[(ReverseLookupDecodeState.length - 1) - ReverseLookupDecodeState.index]] - i2);
                        ReverseLookupDecodeState.index++;
                    }
                    str2 = new String(cArr2);
                } else if (useCharDecoder) {
                    ReverseLookupDecodeState.length = charArray.length;
                    char[] cArr3 = new char[ReverseLookupDecodeState.length];
                    ReverseLookupDecodeState.index = 0;
                    while (ReverseLookupDecodeState.index < ReverseLookupDecodeState.length) {
                        cArr3[ReverseLookupDecodeState.index] = (char) (cArr[charArray[(ReverseLookupDecodeState.length - 1) - ReverseLookupDecodeState.index] - i] - i2);
                        ReverseLookupDecodeState.index++;
                    }
                    str2 = new String(cArr3);
                } else {
                    ReverseLookupDecodeState.length = iArr.length;
                    char[] cArr4 = new char[ReverseLookupDecodeState.length];
                    ReverseLookupDecodeState.index = 0;
                    while (ReverseLookupDecodeState.index < ReverseLookupDecodeState.length) {
                        cArr4[ReverseLookupDecodeState.index] = (char) (cArr[iArr[(ReverseLookupDecodeState.length - 1) - ReverseLookupDecodeState.index] - i] - i2);
                        ReverseLookupDecodeState.index++;
                    }
                    str2 = new String(cArr4);
                }
            }
            return str2;
        } catch (Throwable th) {
            // Checked exceptions, such as one from getBytes with an unknown charset, leave this
            // method unchecked through rethrow.
            throw rethrow(th);
        }
    }

    // Decodes a string by XOR-ing each char with the key, its position and decodeKey.
    private static String decryptString(String s, int i) {
        // A null s makes charArray null, and reading charArray.length below then throws
        // NullPointerException.
        char[] charArray = s != null ? s.toCharArray() : null;
        synchronized (PositionXorDecodeState.lock) {
            PositionXorDecodeState.key = i;
            char[] result = new char[charArray.length];
            PositionXorDecodeState.index = 0;
            while (PositionXorDecodeState.index < charArray.length) {
                // Multiplication binds tighter than XOR, so each char is s[k] ^ (key*k) ^
                // decodeKey. At k = 0 the product is 0, so the first char is XORed with decodeKey
                // alone; at k = 2 with key 5 it is also XORed with 10.
                result[PositionXorDecodeState.index] = (char) (charArray[PositionXorDecodeState.index] ^ PositionXorDecodeState.key * PositionXorDecodeState.index ^ decodeKey);
                PositionXorDecodeState.index++;
            }
            return new String(result);
        }
    }

    /**
     * Accepts the field value as a List, returned as it is, or as a View array. Anything else,
     * null included, gives an empty list.
     */
    private static List<View> getViewList(Class<?> cls, Object obj) throws Exception {
        int i = counterA;
        int i1 = i + 57;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        if (viewsField == null) {
            counterB = (i + 107) % 128;
            viewsField = cls.getDeclaredField(decryptStringWithTable(null, null, 128 + MotionEvent.axisFromString(""), "").intern());
            viewsField.setAccessible(true);
        }
        Object value = viewsField.get(obj);
        if (value instanceof List) {
            return (List<View>) viewsField.get(obj);
        }
        if (!(value instanceof View[])) {
            return new ArrayList<>();
        }
        // Arrays.asList gives a fixed-size list backed by the array, so add or remove on the
        // result throws UnsupportedOperationException.
        List<View> list = Arrays.asList((View[]) viewsField.get(obj));
        counterA = (counterB + 119) % 128;
        return list;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
