/*
 * Maps requested names to myTarget SDK classes and handlers for the shared bridge base.
 * resolveClass matches a name first by hash and then by exact comparison against a name decoded at
 * run time, and returns a myTarget Class object or null. getSdkVersion reads a static version
 * field by reflection. createHandlers builds a map from names to Invoker objects; its one entry
 * reads a Reward's type. Every name that is compared or looked up comes from decodeShifted or
 * decodeXor, which rebuild characters from static tables while holding a lock. Several methods
 * read and rewrite the static counters flowCounter and flowParity on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MyTargetClassMapper extends BridgeBase {

    /**
     * Shared step counters. Each caller adds a constant to one counter and stores the result
     * modulo 128 in the other, so both stay in 0 to 127 while they start non-negative.
     */
    private static int flowCounter = 1;
    private static int flowParity;
    /**
     * Source table for decodeShifted; each call copies params[1] characters starting at index
     * params[0].
     */
    private static char[] shiftChars = {};
    /**
     * Source table for decodeXor; each call reads length characters starting at offset.
     */
    private static char[] xorChars = {};
    /**
     * Per-position multiplier in decodeXor; position 0 adds nothing, because 0 times the key is 0.
     */
    private static long xorKey = 2198836565376227564L;

    public MyTargetClassMapper(String version) {
        super(version);
    }

    /**
     * Returns the public type field of the given Reward; a null reward fails with
     * NullPointerException at that field read.
     */
    private static String getRewardType(Reward reward) {
        int next = flowCounter + 35;
        flowParity = next % 128;
        int parity = next % 2;
        String type = reward.type;
        if (parity != 0) {
            int trap = 63 / 0;
        }
        return type;
    }

    /**
     * Called by the handler registered in createHandlers; it advances flowCounter from flowParity
     * and then takes the type from getRewardType.
     */
    static String readRewardType(Reward reward) {
        int next = flowParity + 93;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            getRewardType(reward);
            throw null;
        }
        String type = getRewardType(reward);
        flowParity = (flowCounter + 97) % 128;
        return type;
    }

    // Reads the SDK version constant from MyTargetVersion, falling back to the reflection helper.
    @Override
    public final String getSdkVersion() {
        // Both branches of the parity test look up the same decoded field name, so the parity does
        // not change the result.
        int next = flowParity + 5;
        flowCounter = next % 128;
        int parity = next % 2;
        try {
            // get(null) reads a static field, so no MyTargetVersion instance is needed.
            return (String) (parity == 0
                    ? MyTargetVersion.class
                    .getDeclaredField(decodeShifted("", new int[]{}, true).intern())
                    : MyTargetVersion.class
                    .getDeclaredField(decodeShifted("", new int[]{}, true).intern()))
                    .get(null);
        } catch (Exception e) {
            // Any failure of the direct lookup ends up here, such as a missing field or a
            // ClassCastException from a non-String value; the code then retries through the
            // runtime's reflection helper with a second decoded name.
            try {
                return SdkRuntime.getInstance().getReflection()
                        .readStaticField(MyTargetVersion.class,
                        decodeXor((char) (TextUtils.indexOf("", '0', 0, 0) + 7104),
                        ViewConfiguration.getScrollBarFadeDuration() >> 16,
                        ExpandableListView.getPackedPositionGroup(0L) + 12).intern());
            } catch (Exception fallbackError) {
                // Returns null when both lookups fail, so callers must handle a missing version.
                return null;
            }
        }
    }

    /**
     * Resolves a name in two passes: the first switch turns the name into an index, and the second
     * turns the index into a Class. A null className fails at hashCode, and an unknown name gives
     * null.
     */
    @Override
    final Class resolveClass(String className) {
        // The hashCode switch narrows the candidates cheaply. Each case still calls equals against
        // its decoded name, so a different string with the same hash gets -1 instead of a wrong
        // class.
        int hashCode = className.hashCode();
        // Starts at 1 because the -1282477456 case leaves index unchanged when it matches, and 1
        // selects MyTargetManager.
        int index = 1;
        switch (hashCode) {
            case -2103294848:
                if (className.equals(decodeShifted("", new int[]{}, false)
                        .intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case -1850459313:
                if (className.equals(decodeShifted("", new int[]{}, false).intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -1766129765:
                {
                    char seed = (char) Color.red(0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // Here and in the other decodeXor cases, the seed, offset and length arguments
                    // are built from platform calls, so the name being compared exists only after
                    // this call runs.
                    if (className.equals(decodeXor(seed, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 40,
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 15).intern())) {
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1282477456:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decodeXor((char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                            + 47912), 26 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 15).intern())) {
                        // Nothing is assigned on a match, so index keeps its initial value of 1.
                        break;
                    }
                    index = -1;
                    break;
                }
            case -958537051:
                if (className.equals(decodeShifted("", new int[]{}, true)
                        .intern())) {
                    int next = flowCounter + 29;
                    flowParity = next % 128;
                    index = next % 2 != 0 ? 114 : 7;
                    break;
                }
                index = -1;
                break;
            case -609786639:
                if (className.equals(decodeShifted("", new int[]{}, false)
                        .intern())) {
                    int next = flowCounter + 89;
                    flowParity = next % 128;
                    index = next % 2 != 0 ? 88 : 14;
                    break;
                }
                index = -1;
                break;
            case -498709917:
                {
                    char seed = (char) (android.os.Process.myPid() >> 22);
                    int offset = AndroidCharacter.getMirror('0') + 68;
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (className.equals(decodeXor(seed, offset, 23 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        flowParity = (flowCounter + 77) % 128;
                        index = 12;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -393802555:
                if (className.equals(decodeShifted("",
                        new int[]{}, true).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 65555862:
                if (className.equals(decodeShifted("",
                        new int[]{}, true).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 320151695:
                {
                    char seed = (char) Color.alpha(0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (className.equals(decodeXor(seed, 103 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            14 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                        index = 11;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 421929408:
                if (className.equals(decodeShifted("",
                        new int[]{}, false).intern())) {
                    int next = flowCounter + 27;
                    flowParity = next % 128;
                    index = next % 2 != 0 ? 65 : 10;
                    break;
                }
                index = -1;
                break;
            case 448638071:
                {
                    char seed = (char) (android.os.Process.getGidForName("") + 1);
                    float length = PointF.length(0.0F, 0.0F);
                    if (className.equals(decodeXor(seed, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 138,
                            12 - View.MeasureSpec.getSize(0)).intern())) {
                        int next = flowParity + 71;
                        flowCounter = next % 128;
                        index = next % 2 == 0 ? 115 : 16;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 487251537:
                if (className.equals(decodeShifted("",
                        new int[]{}, false).intern())) {
                    flowCounter = (flowParity + 101) % 128;
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 544598087:
                {
                    char seed = (char) Gravity.getAbsoluteGravity(0, 0);
                    int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 57;
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decodeXor(seed, offset, 37 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1125320581:
                if (className.equals(decodeXor((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        92 - TextUtils.lastIndexOf("", '0', 0), 8 - TextUtils.indexOf("", '0')).intern())) {
                    int next = flowParity + 99;
                    flowCounter = next % 128;
                    index = next % 2 == 0 ? 108 : 8;
                    break;
                }
                index = -1;
                break;
            case 1146816194:
                if (className.equals(decodeXor((char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 150,
                        (android.os.Process.myTid() >> 22) + 12).intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case 1413638316:
                if (className.equals(decodeShifted("",
                        new int[]{}, true).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 1955824356:
                if (className.equals(decodeShifted("", new int[]{}, false).intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case 1982630644:
                if (className.equals(decodeShifted("", new int[]{}, false).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 2040577055:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (className.equals(decodeXor((char) ((currentThreadTimeMillis < -1L ? -1
                            : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                            12 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            62 - AndroidCharacter.getMirror('0')).intern())) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                }
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return MyTargetConfig.class;
            case 1:
                return MyTargetManager.class;
            case 2:
                return MyTargetVersion.class;
            // Indexes 3 and 4 both resolve to MyTargetActivity, so two different decoded names are
            // accepted for that class.
            case 3:
            case 4:
                return MyTargetActivity.class;
            case 5:
                return MyTargetActivity.ActivityEngine.class;
            case 6:
                return BaseAd.class;
            case 7:
                return VideoData.class;
            case 8:
                return ImageData.class;
            case 9:
                return AudioData.class;
            case 10:
                return BaseInterstitialAd.class;
            case 11:
                return InterstitialAd.class;
            case 12:
                return InterstitialAd.InterstitialAdListener.class;
            case 13:
                return Reward.class;
            case 14:
                return RewardedAd.class;
            case 15:
                return RewardedAd.RewardedAdListener.class;
            case 16:
                return CustomParams.class;
            case 17:
                return MyTargetView.class;
            case 18:
                return MyTargetView.AdSize.class;
            case 19:
                return MyTargetView.MyTargetViewListener.class;
            // Every -1 from the first switch, and any index outside 0 to 19, ends here and returns
            // null.
            default:
                return null;
        }
    }

    /**
     * Builds a fresh map on each call, so a caller can change the returned map without affecting
     * later calls.
     */
    @Override
    final Map<String, Invoker> createHandlers() {
        Map<String, Invoker> hands = new HashMap<>();

        // Registers a single handler under a decoded name; the handler ignores the callback and
        // works only on the first argument.
        hands.put(decodeXor((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (android.os.Process.myPid() >> 22) + 162, 13 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(),
                new Invoker() {
            @Override
            public final Object invoke(List<Object> args, EventCallback callback) {
                // An empty args list throws IndexOutOfBoundsException, a first argument that is
                // not a Reward throws ClassCastException, and a null first argument fails inside
                // getRewardType.
                return MyTargetClassMapper.readRewardType((Reward) args.get(0));
            }
        });

        int next = MyTargetClassMapper.flowCounter + 37;
        flowParity = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return hands;
    }

    // Decodes a string from shiftChars: optional bit-driven rebuild, rotation, reversal and offset subtraction.
    private static String decodeShifted(String bits, int[] params, boolean reverse) {
        // The steps run in a fixed order: copy, optional bit rebuild, rotation, optional reversal,
        // then subtraction. params must hold at least four entries, read as offset, length, delta
        // and rotation.
        try {
            byte[] bytes = (byte[]) (bits != null ? bits.getBytes("") : bits);
            String result;
            // The lock serializes calls because the loop position is kept in the shared
            // ShiftCipherState.index and not in a local variable, so two concurrent decodes would
            // otherwise overwrite each other's progress.
            synchronized (ShiftCipherState.lock) {
                int offset = params[0];
                int length = params[1];
                int delta = params[2];
                int rotation = params[3];
                char[] table = shiftChars;
                char[] chars = new char[length];
                // Throws if offset plus length runs past the end of the table; that exception
                // leaves through rethrow.
                System.arraycopy(table, offset, chars, 0, length);
                // A null bits value skips this step; otherwise bits must supply at least length
                // bytes.
                if (bytes != null) {
                    char[] buffer = new char[length];
                    ShiftCipherState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int pos = ShiftCipherState.index;
                        if (pos >= length) {
                            break;
                        }
                        if (bytes[pos] == 1) {
                            // Each output char is twice the table char, plus 1 when the byte is 1
                            // (any other value counts as 0), minus the previous output char, with
                            // the previous char starting at 0. For example, table chars 3 and 5
                            // with bytes 1 and 0 give (6+1-0) = 7, then (10-7) = 3.
                            buffer[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                        } else {
                            buffer[pos] = (char) ((chars[pos] << 1) - previous);
                        }
                        previous = buffer[pos];
                        pos++;
                        ShiftCipherState.index = pos;
                    }
                    chars = buffer;
                }
                // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes
                // cdeab. Rotation must not exceed length, or the split index turns negative and
                // arraycopy throws.
                if (rotation > 0) {
                    char[] buffer = new char[length];
                    System.arraycopy(chars, 0, buffer, 0, length);
                    int split = length - rotation;
                    System.arraycopy(buffer, 0, chars, split, rotation);
                    System.arraycopy(buffer, rotation, chars, 0, split);
                }
                // Runs after the rotation, so the reversal applies to the order that the rotation
                // already produced.
                if (reverse) {
                    char[] buffer = new char[length];
                    ShiftCipherState.index = 0;
                    while (true) {
                        int pos = ShiftCipherState.index;
                        if (pos >= length) {
                            break;
                        }
                        buffer[pos] = chars[length - pos - 1];
                        pos++;
                        ShiftCipherState.index = pos;
                    }
                    chars = buffer;
                }
                // Subtracts params[2] from each char, wrapping modulo 65536 when a char is smaller
                // than the delta; for example, a delta of 3 turns 'd' into 'a'.
                if (delta > 0) {
                    ShiftCipherState.index = 0;
                    while (true) {
                        int pos = ShiftCipherState.index;
                        if (pos >= length) {
                            break;
                        }
                        chars[pos] -= params[2];
                        pos++;
                        ShiftCipherState.index = pos;
                    }
                }
                // The string is built from a local array inside the lock, so later calls that
                // reuse the shared index cannot change it.
                result = new String(chars);
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a string from xorChars using the position, xorKey and the given seed.
    private static String decodeXor(char seed, int offset, int length) {
        // Holds the lock for the whole loop because the position is kept in the shared
        // XorCipherState.index.
        synchronized (XorCipherState.lock) {
            char[] chars = new char[length];
            XorCipherState.index = 0;
            while (true) {
                int pos = XorCipherState.index;
                if (pos >= length) {
                    // A length of 0 returns an empty string without reading the table.
                    return new String(chars);
                }
                // pos * xorKey is a long product, and after the XORs the casts keep only the low
                // 16 bits. At pos 0 the product is 0, so the first char is simply xorChars[offset]
                // ^ seed.
                chars[pos] = (char) (int) (xorChars[offset + pos] ^ pos * xorKey ^ seed);
                pos++;
                XorCipherState.index = pos;
            }
        }
    }

    /**
     * Throws the given Throwable as the inferred type T, so checked exceptions escape without a
     * throws clause. It never returns; the RuntimeException return type only lets callers write
     * throw rethrow(...) so the compiler sees that the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
