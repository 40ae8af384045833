/*
 * Builds a set of public string fields once, when the class is first initialized. The static block
 * first calls initTables to fill four private tables, then assigns each decodedString field from
 * one call to either decodeXor or decodePairs, with arguments made of literal numbers combined
 * with results of Android framework calls, and interns each result. decodeXor reads a slice of
 * xorTable and mixes in a key char and a position-scaled keyMask. decodePairs reads its input two
 * characters at a time, treats each as a cell of a grid modulus wide and maps it back through
 * alphabet. Each decoder keeps its loop counters in static fields of a separate holder class and
 * holds a lock for its whole run while using them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Holds string constants that are decoded once in the static initializer.
 */
public final class AdEventKeys {

    /**
     * Read once, at the end of the static initializer; nothing in this class assigns it, so at
     * that point it still holds its initial 0.
     */
    private static int counter = 0;

    /**
     * Source characters for decodeXor, which reads xorTable[offset] through xorTable[offset +
     * length - 1]; assigned by initTables before any decoding.
     */
    private static char[] xorTable;
    /**
     * Per-position mask for decodeXor: the character at position i is XOR-ed with i * keyMask, so
     * position 0 gets no mask. Later positions keep only the low 16 bits of the product after the
     * cast to char, so long overflow in the multiplication does not change the result.
     */
    private static long keyMask;
    /**
     * Grid width for decodePairs: a character value v maps to row v / modulus and column v %
     * modulus, and a cell maps back to alphabet index row * modulus + column.
     */
    private static char modulus;
    /**
     * Lookup grid for decodePairs, indexed as row * modulus + column.
     */
    private static char[] alphabet;

    /**
     * Each decodedString field is assigned exactly once in the static initializer, in declaration
     * order, from one decoder call followed by intern(), so equal decoded values share one pooled
     * String instance.
     */
    public static String decodedString1;
    public static String decodedString2;
    public static String decodedString3;
    public static String decodedString4;
    public static String decodedString5;
    public static String decodedString6;
    public static String decodedString7;
    public static String decodedString8;
    public static String decodedString9;
    public static String decodedString10;
    public static String decodedString11;
    public static String decodedString12;
    public static String decodedString13;
    public static String decodedString14;
    public static String decodedString15;
    public static String decodedString16;
    public static String decodedString17;
    public static String decodedString18;
    public static String decodedString19;
    public static String decodedString20;
    public static String decodedString21;
    public static String decodedString22;
    public static String decodedString23;
    public static String decodedString24;
    public static String decodedString25;
    public static String decodedString26;
    public static String decodedString27;
    public static String decodedString28;
    public static String decodedString29;
    public static String decodedString30;
    public static String decodedString31;
    public static String decodedString32;
    public static String decodedString33;
    public static String decodedString34;
    public static String decodedString35;
    public static String decodedString36;
    public static String decodedString37;
    public static String decodedString38;
    public static String decodedString39;
    public static String decodedString40;
    public static String decodedString41;
    public static String decodedString42;
    public static String decodedString43;
    public static String decodedString44;
    public static String decodedString45;
    public static String decodedString46;
    public static String decodedString47;
    public static String decodedString48;
    public static String decodedString49;
    public static String decodedString50;
    public static String decodedString51;
    public static String decodedString52;
    public static String decodedString53;
    public static String decodedString54;
    public static String decodedString55;
    /**
     * These initializers run before the static block because they appear above it, so the fields
     * start as empty strings; the block does not assign them.
     */
    public static String DATA = "";
    public static String KEY_EVENT_NAME = "";
    public static String KEY_EVENT_TYPE = "";
    public static String KEY_MAIN_FRAME = "";
    public static String KEY_ORIGINAL_URL = "";
    public static String KEY_PAYLOAD = "";
    public static String KEY_SESSION = "";
    public static String KEY_SOURCE = "";
    public static String KEY_URL = "";
    public static String KEY_WINDOW_ATTACHED = "";
    public static String PAGE_INDEX = "";
    public static String PAGE_TITLE = "";
    public static String PAGE_URL = "";
    public static String REFERRER = "";
    public static String TAGS = "";
    public static String VALUE_PAGE_EVENT = "";
    /**
     * Its initializer runs before the static block because it appears earlier in the class; the
     * block's last step then overwrites it.
     */
    private static int state = 1;

    static {
        // Must come first: both decoders read xorTable, keyMask, modulus and alphabet, which hold
        // null or 0 until initTables assigns them. With a zero modulus, decodePairs would divide
        // by zero.
        initTables();

        // Every entry below follows one pattern: compute scalars from a literal and framework
        // calls, pass them as key, offset and length to decodeXor or as length and shift to
        // decodePairs, then intern. The nested conditional (x > 0 ? 1 : (x == 0 ? 0 : -1)) used
        // here and throughout is the sign of x, so 1 minus it is 0, 1 or 2.
        long startUptime = SystemClock.uptimeMillis();
        AdEventKeys.decodedString1 = AdEventKeys.decodeXor(
                        (char) (1 - ((startUptime > (long) 0 ? 1 : (startUptime == (long) 0 ? 0 : -1)))), TextUtils.indexOf("", ""),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 0xb)
                .intern();
        // For decodePairs the first argument is the output length and the third is the shift. The
        // byte cast keeps only the low 8 bits, so a sum above 127 would wrap to a negative shift
        // that the decoder's subtraction then adds.
        int indexOf3 = TextUtils.indexOf("", "", 0, 0);
        AdEventKeys.decodedString2 = AdEventKeys.decodePairs(
                (ViewConfiguration.getScrollBarSize() >> 8) + 4, "", (byte) (indexOf3 + 'a'))
                .intern();
        AdEventKeys.decodedString3 = AdEventKeys.decodePairs(
                        4 - KeyEvent.getDeadChar(0, 0), "",
                        (byte) (0x1b - TextUtils.getCapsMode("", 0, 0)))
                .intern();
        // The fraction only feeds the sign term, which moves the shift literal 0x50 by -1, 0 or 1.
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        AdEventKeys.decodedString4 = AdEventKeys.decodePairs(
                View.resolveSize(0, 0) + 6, "",
                        (byte) (0x50 - ((fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)))))
                .intern();
        int alpha = Color.alpha(0);
        // For decodeXor the order is key char, start offset into xorTable, then output length;
        // here the offset is 11 plus a color channel and the length is 6 minus a shifted touch
        // slop.
        AdEventKeys.decodedString5 = AdEventKeys.decodeXor(
                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), 11 + alpha,
                        6 - (ViewConfiguration.getTouchSlop() >> 8))
                .intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int lastIndexOf = TextUtils.lastIndexOf("", '0');
        AdEventKeys.decodedString6 = AdEventKeys.decodeXor(
                        (char) Color.argb(0, 0, 0, 0), 18 - ((scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1))),
                        1 - lastIndexOf)
                .intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int resolveOpacity = Drawable.resolveOpacity(0, 0) + 6;
        // The byte cast keeps the low 8 bits of the modifier mask before it is subtracted from -1
        // and cast to char. The offset applies the sign term to the global-action-key timeout.
        AdEventKeys.decodedString7 = AdEventKeys.decodeXor(
                        (char) (-1 - ((byte) KeyEvent.getModifierMetaStateMask())), 20 - ((globalActionKeyTimeout > 0 ? 1 : (globalActionKeyTimeout == 0 ? 0 : -1))), resolveOpacity)
                .intern();
        int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
        // The key is this sum cast to char, which keeps only its low 16 bits.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0) + 1321;
        float fraction2 = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        AdEventKeys.decodedString8 = AdEventKeys.decodeXor(
                        (char) makeMeasureSpec,
                        25 - ((fraction2 > 0.0f ? 1 : (fraction2 == 0.0f ? 0 : -1))),
                        9 + packedPositionChild)
                .intern();
        AdEventKeys.decodedString9 =
                AdEventKeys.decodeXor(
                                (char) Drawable.resolveOpacity(0, 0), 32 - MotionEvent.axisFromString(""),
                                (9 - Color.red(0)))
                        .intern();
        int lastIndexOf2 = TextUtils.lastIndexOf("", '0', 0, 0);
        AdEventKeys.decodedString10 = AdEventKeys.decodePairs(
                6 - lastIndexOf2, "", (byte) (0x21 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                .intern();
        int indexOf5 = TextUtils.indexOf("", '0');
        int size = View.resolveSize(0, 0) + 14582;
        AdEventKeys.decodedString11 = AdEventKeys.decodeXor(
                        (char) size,
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 42,
                        5 - indexOf5)
                .intern();
        AdEventKeys.decodedString12 = AdEventKeys.decodePairs(
                        10 - View.MeasureSpec.getMode(0), "", (byte) (-TextUtils.indexOf("", '0', 0)))
                .intern();
        int bitsPerPixel2 = ImageFormat.getBitsPerPixel(0);
        AdEventKeys.decodedString13 = AdEventKeys.decodePairs(
                        6 + bitsPerPixel2, "",
                        (byte) (0x69 - AndroidCharacter.getMirror('0')))
                .intern();
        int mirror = AndroidCharacter.getMirror('0');
        int threadPriority = 0x14 + android.os.Process.getThreadPriority(0);
        AdEventKeys.decodedString14 = AdEventKeys.decodeXor(
                        (char) (18713 - mirror), (threadPriority >> 6) + 48,
                        5 - Color.alpha(0))
                .intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        long uptimeMillis = SystemClock.uptimeMillis();
        int lastIndexOf4 = TextUtils.lastIndexOf("", '0');
        // Two sign terms appear here: one moves the key literal 746 and one moves the offset
        // literal 52.
        AdEventKeys.decodedString15 = AdEventKeys.decodeXor(
                        (char) ((packedPositionForGroup > 0 ? 1 : (packedPositionForGroup == 0 ? 0 : -1)) + 746),
                        (uptimeMillis > 0 ? 1 : (uptimeMillis == 0 ? 0 : -1)) + 52,
                        4 - lastIndexOf4)
                .intern();
        int indexOf6 = TextUtils.indexOf("", "", 0);
        int mode = View.MeasureSpec.getMode(0);
        AdEventKeys.decodedString16 = AdEventKeys.decodeXor(
                        (char) indexOf6, 0x3a - indexOf6, 7 - mode)
                .intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        AdEventKeys.decodedString17 = AdEventKeys.decodePairs(
                        8 - ((complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1))), "",
                        (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 107))
                .intern();
        int blue = Color.blue(0);
        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
        AdEventKeys.decodedString18 = AdEventKeys.decodePairs(
                        blue + 8, "",
                        (byte) (0x5a - packedPositionGroup))
                .intern();
        int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        int lastIndexOf5 = TextUtils.lastIndexOf("", '0');
        AdEventKeys.decodedString19 = AdEventKeys.decodePairs(
                        6 - maximumDrawingCacheSize, "",
                        (byte) (0x67 - lastIndexOf5))
                .intern();
        int mode2 = View.MeasureSpec.getMode(0);
        int scrollBarSize = (ViewConfiguration.getScrollBarSize() >> 8) + 65;
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        AdEventKeys.decodedString20 = AdEventKeys.decodeXor(
                        (char) (mode2 + 11919),
                        scrollBarSize,
                        7 + capsMode)
                .intern();
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        int indexOf7 = TextUtils.indexOf("", "", 0, 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // This sign test compares against -1 instead of 0, so any thread time of 0 or more yields
        // 1 and the length becomes 6.
        AdEventKeys.decodedString21 = AdEventKeys.decodeXor(
                        (char) packedPositionType, indexOf7 + 72,
                        (currentThreadTimeMillis > -1 ? 1 : (currentThreadTimeMillis == -1 ? 0 : -1)) + 5)
                .intern();
        // Shifting the process id right by 22 keeps only its bits above bit 21 before the result
        // is subtracted from the key literal.
        int myPid = android.os.Process.myPid();
        int gidForName = android.os.Process.getGidForName("");
        int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        AdEventKeys.decodedString22 = AdEventKeys.decodeXor(
                        (char) (29550 - (myPid >> 22)), 77 - gidForName, 7 - scrollBarFadeDuration)
                .intern();
        float maxVolume = AudioTrack.getMaxVolume();
        int longPressTimeout = ViewConfiguration.getLongPressTimeout() >> 16;
        AdEventKeys.decodedString23 = AdEventKeys.decodePairs(
                        8 - ((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))), "",
                        (byte) (longPressTimeout + 27))
                .intern();
        AdEventKeys.decodedString24 = AdEventKeys.decodeXor(
                        (char) (ImageFormat.getBitsPerPixel(0) + 20590),
                        85 - ExpandableListView.getPackedPositionGroup(0),
                        7 - (ViewConfiguration.getKeyRepeatDelay() >> 16))
                .intern();
        AdEventKeys.decodedString25 = AdEventKeys.decodePairs(
                        6 - MotionEvent.axisFromString(""), "",
                        (byte) (0x7b - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                .intern();
        int size2 = View.MeasureSpec.getSize(0);
        int capsMode2 = TextUtils.getCapsMode("", 0, 0);
        AdEventKeys.decodedString26 = AdEventKeys.decodeXor(
                        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 12177),
                        92 - size2,
                        7 + capsMode2)
                .intern();
        int offsetBefore = TextUtils.getOffsetBefore("", 0);
        int scrollBarSize2 = (ViewConfiguration.getScrollBarSize() >> 8) + 99;
        int keyCodeFromString = KeyEvent.keyCodeFromString("");
        AdEventKeys.decodedString27 = AdEventKeys.decodeXor(
                        (char) (offsetBefore + 6521), scrollBarSize2, 6 - keyCodeFromString)
                .intern();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int lastIndexOf6 = TextUtils.lastIndexOf("", '0', 0, 0);
        AdEventKeys.decodedString28 = AdEventKeys.decodePairs(
                        6 - ((elapsedCpuTime > 0 ? 1 : (elapsedCpuTime == 0 ? 0 : -1))), "",
                        (byte) (7 - lastIndexOf6))
                .intern();
        int mode3 = View.MeasureSpec.getMode(0);
        int lastIndexOf7 = TextUtils.lastIndexOf("", '0');
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AdEventKeys.decodedString29 = AdEventKeys.decodeXor(
                        (char) (29223 + mode3),
                        104 - lastIndexOf7,
                        6 - ((elapsedRealtime > (long) 0 ? 1 : (elapsedRealtime == (long) 0 ? 0 : -1))))
                .intern();
        int deadChar = KeyEvent.getDeadChar(0, 0);
        int i = 0x14 + android.os.Process.getThreadPriority(0);
        int green = Color.green(0);
        AdEventKeys.decodedString30 = AdEventKeys.decodeXor(
                        (char) (i >> 6), 110 - deadChar, green + 5)
                .intern();
        AdEventKeys.decodedString31 = AdEventKeys.decodeXor(
                        (char) Gravity.getAbsoluteGravity(0, 0),
                        (114 - ExpandableListView.getPackedPositionChild(0)),
                        View.MeasureSpec.getSize(0) + 5)
                .intern();
        int normalizeMetaState = KeyEvent.normalizeMetaState(0);
        int indexOf8 = TextUtils.indexOf("", "", 0);
        long uptimeMillis2 = SystemClock.uptimeMillis();
        AdEventKeys.decodedString32 = AdEventKeys.decodeXor(
                        (char) normalizeMetaState,
                        0x78 - indexOf8,
                        5 - ((uptimeMillis2 > 0 ? 1 : (uptimeMillis2 == 0 ? 0 : -1))))
                .intern();
        int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        int myTid = android.os.Process.myTid() >> 22;
        int i2 = 0x7c + myTid;
        int resolveSize2 = View.resolveSize(0, 0);
        AdEventKeys.decodedString33 = AdEventKeys.decodeXor(
                        (char) (maximumFlingVelocity + 49570), i2, 5 - resolveSize2)
                .intern();
        int green2 = Color.green(0);
        int offsetBefore2 = TextUtils.getOffsetBefore("", 0);
        AdEventKeys.decodedString34 = AdEventKeys.decodePairs(green2 + 4, "", (byte) (offsetBefore2 + 0x66))
                .intern();
        // PointF.length(0, 0) is the length of the zero vector, which is 0, so the sign term is 0
        // and the requested length is 8 - 0 = 8.
        float length = PointF.length(0.0f, 0.0f);
        int lastIndexOf8 = TextUtils.lastIndexOf("", '0', 0);
        AdEventKeys.decodedString35 = AdEventKeys.decodePairs(
                        8 - ((length > 0.0f ? 1 : (length == 0.0f ? 0 : -1))), "", (byte) (0x72 - lastIndexOf8))
                .intern();
        int defaultSize = View.getDefaultSize(0, 0);
        int indexOf9 = TextUtils.indexOf("", '0', 0, 0);
        AdEventKeys.decodedString36 = AdEventKeys.decodePairs(
                        8 - defaultSize, "", (byte) (0x3c - indexOf9))
                .intern();
        int indexOf10 = TextUtils.indexOf("", "", 0);
        AdEventKeys.decodedString37 = AdEventKeys.decodePairs(
                        9 - indexOf10, "", (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20))
                .intern();
        int lastIndexOf9 = TextUtils.lastIndexOf("", '0', 0, 0);
        AdEventKeys.decodedString38 = AdEventKeys.decodePairs(
                        0xc - lastIndexOf9, "",
                        (byte) (0x16 - TextUtils.lastIndexOf("", '0', 0, 0)))
                .intern();
        int trimmedLength2 = TextUtils.getTrimmedLength("");
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 15;
        int i3 = 10 + trimmedLength2;
        AdEventKeys.decodedString39 = AdEventKeys.decodePairs(i3, "", (byte) makeMeasureSpec2)
                .intern();
        int indexOf11 = TextUtils.indexOf("", "");
        long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        AdEventKeys.decodedString40 = AdEventKeys.decodeXor(
                        (char) (32004 - indexOf11),
                        (packedPositionForGroup2 > 0 ? 1 : (packedPositionForGroup2 == 0 ? 0 : -1)) + 129,
                        (scrollFriction2 > 0.0f ? 1 : (scrollFriction2 == 0.0f ? 0 : -1)) + 10)
                .intern();
        // Here the key is the shifted long-press timeout itself, cast to char, and the length adds
        // a sign term tested against -1 as in decodedString21.
        char longPressTimeout2 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        int maximumDrawingCacheSize2 = 140 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
        AdEventKeys.decodedString41 = AdEventKeys.decodeXor(
                        longPressTimeout2, maximumDrawingCacheSize2,
                        (currentThreadTimeMillis2 > -1 ? 1 : (currentThreadTimeMillis2 == -1 ? 0 : -1)) + 10)
                .intern();
        // makeMeasureSpec3 is not used by the decodedString42 call below; it is kept until
        // decodedString54, where it becomes the key.
        char makeMeasureSpec3 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        float scrollFriction3 = ViewConfiguration.getScrollFriction();
        int size3 = 151 + View.MeasureSpec.getSize(0);
        long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
        AdEventKeys.decodedString42 = AdEventKeys.decodeXor(
                        (char) (59722 - (scrollFriction3 > 0.0f ? 1 : (scrollFriction3 == 0.0f ? 0 : -1))), size3,
                        (elapsedCpuTime2 > 0 ? 1 : (elapsedCpuTime2 == 0 ? 0 : -1)) + 10)
                .intern();
        float maxVolume2 = AudioTrack.getMaxVolume();
        int blue2 = Color.blue(0);
        AdEventKeys.decodedString43 = AdEventKeys.decodeXor(
                        (char) (1 - ((maxVolume2 > 0.0f ? 1 : (maxVolume2 == 0.0f ? 0 : -1)))), 162 - blue2,
                        TextUtils.lastIndexOf("", '0') + 12)
                .intern();
        AdEventKeys.decodedString44 = AdEventKeys.decodeXor(
                        (char) View.combineMeasuredStates(0, 0), 173 - (ViewConfiguration.getTouchSlop() >> 8),
                        13 - Color.alpha(0))
                .intern();
        char baseChar = (char) (36645 + TextUtils.indexOf("", "", 0));
        int lastIndexOf10 = 0xbb + TextUtils.lastIndexOf("", '0');
        int emptyIndex = TextUtils.indexOf("", "", 0, 0);
        AdEventKeys.decodedString45 = AdEventKeys.decodeXor(
                        baseChar, lastIndexOf10, emptyIndex + 14)
                .intern();
        AdEventKeys.decodedString46 = AdEventKeys.decodePairs(
                        8 - (android.os.Process.myTid() >> 22), "",
                        (byte) (0x4b + TextUtils.getTrimmedLength("")))
                .intern();
        int indexOf12 = TextUtils.indexOf("", '0', 0, 0);
        AdEventKeys.decodedString47 = AdEventKeys.decodePairs(
                        11 + indexOf12, "", (byte) (45 + Color.alpha(0)))
                .intern();
        AdEventKeys.decodedString48 = AdEventKeys.decodePairs(
                        (ViewConfiguration.getTapTimeout() >> 16) + 2, "",
                        (byte) (0x3b - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                .intern();
        AdEventKeys.decodedString49 = AdEventKeys.decodePairs(
                        3 + View.resolveSizeAndState(0, 0, 0), "",
                        (byte) (6 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                .intern();
        long currentThreadTimeMillis3 = SystemClock.currentThreadTimeMillis();
        AdEventKeys.decodedString50 = AdEventKeys.decodePairs(
                        3 - View.MeasureSpec.makeMeasureSpec(0, 0), "",
                        (byte) ((currentThreadTimeMillis3 > -1 ? 1 : (currentThreadTimeMillis3 == -1 ? 0 : -1)) + 9))
                .intern();
        // The byte cast applies to the modifier mask before it is subtracted from 199 to form the
        // offset.
        AdEventKeys.decodedString51 = AdEventKeys.decodeXor(
                        (char) (android.os.Process.myTid() >> 22), 199 - ((byte) KeyEvent.getModifierMetaStateMask()), 14 - View.getDefaultSize(0, 0))
                .intern();
        int pairsLength = 8 + View.MeasureSpec.makeMeasureSpec(0, 0);
        int defaultSize2 = 0x70 - View.getDefaultSize(0, 0);
        AdEventKeys.decodedString52 = AdEventKeys.decodePairs(
                        pairsLength, "", (byte) defaultSize2)
                .intern();
        int packedPositionGroup2 = 3 + ExpandableListView.getPackedPositionGroup(0L);
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        AdEventKeys.decodedString53 = AdEventKeys.decodePairs(
                        packedPositionGroup2, "",
                        (byte) (0x6f + (elapsedRealtime2 > 0 ? 1 : (elapsedRealtime2 == 0 ? 0 : -1))))
                .intern();
        int xorOffset = 0xd7 + TextUtils.indexOf("", '0', 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        AdEventKeys.decodedString54 = AdEventKeys.decodeXor(
                        makeMeasureSpec3, xorOffset,
                        (zoomControlsTimeout > 0 ? 1 : (zoomControlsTimeout == 0 ? 0 : -1)) + 2)
                .intern();
        AdEventKeys.decodedString55 = AdEventKeys.decodePairs(
                        5 + TextUtils.lastIndexOf("", '0', 0, 0), "",
                        (byte) ((android.os.Process.myPid() >> 22) + 42))
                .intern();
        // With counter at 0, i4 is 75, so state becomes 75 % 128 = 75 and the odd value makes the
        // parity test below false.
        int i4 = counter + 75;
        state = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    // XORs a slice of the table with the key and a position-dependent mask.
    private static String decodeXor(char key, int offset, int length) {
        // SliceXorDecodeState.index is a static field shared by every call, so the loop runs under
        // SliceXorDecodeState.lock to keep concurrent callers from advancing each other's
        // position.
        synchronized (SliceXorDecodeState.lock) {
            // The result has exactly length characters; a length of 0 skips the loop and returns
            // an empty string.
            char[] chars = new char[length];
            for (SliceXorDecodeState.index = 0; SliceXorDecodeState.index < length; SliceXorDecodeState.index++) {
                // key ^ xorTable[...] is an int that widens to long for the XOR with index *
                // keyMask, and the char cast keeps the low 16 bits. Example: key 0x41 and a table
                // char 0x20 at position 0 give a mask term of 0 and the character 0x61.
                chars[SliceXorDecodeState.index] = (char) ((key ^ xorTable[offset + SliceXorDecodeState.index] ^ (SliceXorDecodeState.index * keyMask)));
            }
            return new String(chars);
        }
    }

    // Decodes character pairs by grid substitution over the alphabet.
    private static String decodePairs(int length, String encoded, byte shift) {
        // The encoded text is converted once to a char array that the pair loop indexes; a null
        // argument gives a null array.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // All loop variables live in static DecodeState fields shared across calls, so the whole
        // decode holds the lock on DecodeState.currentIndex.
        synchronized (DecodeState.currentIndex) {
            // The grid and its width are copied into locals once. base is the row width for every
            // split into row and column and every rebuild into an index below.
            char[] data = alphabet;
            char base = modulus;
            char[] result = new char[length];
            // An odd length leaves one unpaired character. length drops by one so the pair loop
            // covers only the even prefix, and the last character is decoded alone by subtracting
            // shift. Example: length 5 decodes input[4] here, then pairs (0, 1) and (2, 3) below.
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (input[length] - shift);
            }
            // If the original length was 1, length is now 0 and no pairs remain, so the loop is
            // skipped.
            if (length > 1) {
                DecodeState.state1 = 0;
                while (DecodeState.state1 < length) {
                    DecodeState.state2 = input[DecodeState.state1];
                    DecodeState.state3 = input[DecodeState.state1 + 1];
                    // Two identical characters are not looked up in the grid; each simply has
                    // shift subtracted, as the unpaired last character does.
                    if (DecodeState.state2 == DecodeState.state3) {
                        result[DecodeState.state1] = (char) (DecodeState.state2 - shift);
                        result[DecodeState.state1 + 1] = (char) (DecodeState.state3 - shift);
                    } else {
                        // Each character value splits into a grid row (value / base) and column
                        // (value % base). With base 6, 8 becomes row 1, column 2 and 20 becomes
                        // row 3, column 2.
                        DecodeState.state5 = DecodeState.state2 / base;
                        DecodeState.state6 = DecodeState.state2 % base;
                        DecodeState.state7 = DecodeState.state3 / base;
                        DecodeState.state8 = DecodeState.state3 % base;
                        // Same column: each row moves up by one, wrapping row 0 to row base - 1,
                        // and the columns stay. Continuing the example, rows 1 and 3 become 0 and
                        // 2, giving alphabet indices 0*6+2 = 2 and 2*6+2 = 14.
                        if (DecodeState.state6 == DecodeState.state8) {
                            DecodeState.state5 = ((DecodeState.state5 + base) - 1) % base;
                            DecodeState.state7 = ((DecodeState.state7 + base) - 1) % base;
                            int g = DecodeState.state5;
                            int combined = (g * base) + DecodeState.state6;
                            int combined2 = (DecodeState.state7 * base) + DecodeState.state8;
                            result[DecodeState.state1] = data[combined];
                            result[DecodeState.state1 + 1] = data[combined2];
                        } else if (DecodeState.state5 == DecodeState.state7) {
                            DecodeState.state6 = ((DecodeState.state6 + base) - 1) % base;
                            DecodeState.state8 = ((DecodeState.state8 + base) - 1) % base;
                            int g = DecodeState.state5;
                            int combined = (g * base) + DecodeState.state6;
                            int combined2 = (DecodeState.state7 * base) + DecodeState.state8;
                            result[DecodeState.state1] = data[combined];
                            result[DecodeState.state1 + 1] = data[combined2];
                        } else {
                            // Different row and different column: each character keeps its own row
                            // and takes the other's column. With base 6, 8 (row 1, column 2) and
                            // 21 (row 3, column 3) give indices 1*6+3 = 9 and 3*6+2 = 20.
                            int combinedA = (DecodeState.state5 * base) + DecodeState.state8;
                            int combinedB = (DecodeState.state7 * base) + DecodeState.state6;
                            result[DecodeState.state1] = data[combinedA];
                            result[DecodeState.state1 + 1] = data[combinedB];
                        }
                    }
                    // The loop advances a whole pair at a time; length is even here, so state1 + 1
                    // always stays below length.
                    DecodeState.state1 += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

    /**
     * Assigns the four tables read by decodeXor and decodePairs. The static initializer calls it
     * before its first decode, and calling it again only reassigns the same values.
     */
    static void initTables() {
        xorTable = new char[] {};
        keyMask = 1735034375744538273L;
        // A modulus of 6 makes the grid six cells wide, so decodePairs looks up alphabet at row *
        // 6 + column.
        modulus = 6;
        alphabet = new char[] {};
    }
}
