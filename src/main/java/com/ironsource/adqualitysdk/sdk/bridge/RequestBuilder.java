/*
 * Lets a script assemble a RequestBuilder through the nested Invoker. Each call carries an action
 * name, which call maps to an action code by its hash and by comparing it against a decoded
 * string, and then applies to a FilterConfig.Builder or an ArgumentMatcher.Builder. Setters return
 * the Invoker so calls chain, and the final action stores the built ArgumentMatcher in the result
 * and returns the RequestBuilder. That object's build turns the collected filter settings, plus
 * the keys and flags given to the Invoker, into a FilterConfig for a supplied FieldMatcher. The
 * two private decoders each run on their own shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * Holds the settings collected by Invoker. Invoker writes these private fields directly and hands
 * the instance out only from its final action.
 */
public class RequestBuilder {
    private FilterConfig.Builder builder;
    /**
     * Kept as given and passed, with flags, to buildWithoutCondition.
     */
    private List<String> keys;
    private int flags;
    private ArgumentMatcher config;

    /**
     * Combines the FilterConfig.Builder settings with the keys and flags captured at construction.
     * config is not passed here and is read separately through getConfig.
     */
    public final FilterConfig build(FieldMatcher matcher) {
        return  builder.buildWithoutCondition(matcher,keys, flags);
    }

    /**
     * Null until the Invoker's final action has run.
     */
    public final ArgumentMatcher getConfig() {
        return  this.config;
    }

    /**
     * Script-facing builder: each call names one setting, and each setter returns the Invoker
     * itself, so a script can chain calls until the final action yields the RequestBuilder.
     */
    public static final class Invoker
            extends BridgeFunction
            implements ScriptFunction {
        /**
         * A single result object, filled in by the setters and returned as is by buildResult.
         */
        private RequestBuilder result;
        /**
         * Gathers matcher conditions until buildResult calls build on it.
         */
        private ArgumentMatcher.Builder matcherBuilder;
        // Control-flow counters updated along the branches
        private static int branchState = 0;
        private static int branchCounter = 1;
        /**
         * Key for decodeXor, fed to CharShuffler.shuffle and multiplied into each character's XOR
         * mask.
         */
        private static long decodeKey = -7768844241262887003L;
        /**
         * Subtracted from every character in the first pass of decodeShifted.
         */
        private static int charOffset = 163;

        /**
         * The keys list is stored by reference, so any later changes the caller makes to it are
         * seen by build.
         */
        public Invoker(List<String> keys, int flags) {
            this.result = new RequestBuilder();
            result.builder = new FilterConfig.Builder();
            result.keys = keys;
            result.flags = flags;
            matcherBuilder = new ArgumentMatcher.Builder();

        }

        // Decodes a string by XOR against the shuffled key stream
        private static String decodeXor(String msg, int index) {
            char[] work = msg != null ? msg.toCharArray() : null;
            // CharShuffler's position and offset are shared statics, so the whole pass runs under
            // its lock.
            synchronized (CharShuffler.lock) {
                char[] decoded = CharShuffler.shuffle(decodeKey, work, index);
                CharShuffler.position = 4;
                while (true) {
                    int position = CharShuffler.position;
                    // The first four characters of the shuffled array act as the key block and are
                    // dropped from the result.
                    if (position >= decoded.length) {
                        return new String(decoded, 4, decoded.length - 4);
                    }
                    position -= 4;
                    CharShuffler.offset = position;
                    int current = CharShuffler.position;
                    // Each character from index 4 on is XORed with key block entry i % 4 and with
                    // (i - 4) * decodeKey cut to 16 bits. At i = 6 that is entry 2 and 2 *
                    // decodeKey.
                    decoded[current] = (char) (decoded[current] ^ decoded[current % 4] ^ CharShuffler.offset * decodeKey);
                    CharShuffler.position++;
                }
            }
        }

        // Decodes a string by shifting each char, then optionally rotating and reversing
        private static String decodeShifted(int cols, String msg, int prefix, int j, boolean asReverse) {
            char[] work = msg != null ? msg.toCharArray() : null;
            // Seeder's index, current and valueOf are shared statics, so the pass runs under
            // Seeder.charkey.
            synchronized (Seeder.charkey) {
                char[] buffer2 = new char[cols];
                Seeder.index = 0;
                // msg must hold at least cols characters. Each output is input + j - charOffset,
                // so with j = 266 a character rises by 103.
                while (Seeder.index < cols) {
                    Seeder.current = work[Seeder.index];
                    buffer2[Seeder.index] = (char) (Seeder.current + j);
                    int position = Seeder.index;
                    buffer2[position] -= charOffset;
                    Seeder.index = position + 1;
                }
                // A positive prefix rotates left by that many places: cols 5 with prefix 2 turns
                // abcde into cdeab.
                if (prefix > 0) {
                    Seeder.valueOf = prefix;
                    work = new char[cols];
                    System.arraycopy(buffer2, 0, work, 0, cols);
                    System.arraycopy(work, 0, buffer2, cols - Seeder.valueOf, Seeder.valueOf);
                    System.arraycopy(work, Seeder.valueOf, buffer2, 0, cols - Seeder.valueOf);
                }
                // Reversal happens after rotation, so abcde with prefix 2 and reversal yields
                // baedc.
                if (asReverse) {
                    work = new char[cols];
                    Seeder.index = 0;
                    while (Seeder.index < cols) {
                        int position = Seeder.index;
                        work[position] = buffer2[cols - position - 1];
                        Seeder.index = position + 1;
                    }
                    buffer2 = work;
                }
                return (new String(buffer2));
            }
        }

        /**
         * Freezes the matcher settings into result.config before handing back the shared result
         * object.
         */
        private RequestBuilder buildResult() {
            branchState = (branchCounter + 23) % 128;
            result.config = matcherBuilder.build();
            RequestBuilder requestBuilder = result;
            int next = branchCounter + 101;
            branchState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return requestBuilder;
        }

        @Override
        public final Object call(String name, List<Object> args, EventCallback callback) {
            // Resolve the method name to an action index, then apply it
            int c = 6;
            // The hash picks a candidate and equals against a decoded name confirms it, so a
            // different name with a colliding hash falls to -1 and the call returns null.
            switch (name.hashCode()) {
                default:
                    c = -1;
                    break;
                case 1689765750:
                    // The decoders' index arguments are computed from platform calls on each
                    // lookup, so every dispatch rebuilds the name it compares against.
                    if (name.equals(decodeXor("", 1 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                        c = 4;
                        break;
                    }
                    c = -1;
                    break;
                case 1080975014: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (name.equals(decodeXor("",
                            currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1).intern())) {
                        c = 9;
                        break;
                    }
                    c = -1;
                    break;
                }
                case 902024524:
                    if (name.equals(decodeShifted(10 - (ViewConfiguration.getLongPressTimeout() >> 16), "",
                            1 - View.resolveSizeAndState(0, 0, 0), 266 - (ViewConfiguration.getTouchSlop() >> 8), false)
                            .intern())) {
                        c = 13;
                        break;
                    }
                    c = -1;
                    break;
                case 841006591: {
                    int length = 24 - TextUtils.lastIndexOf("", '0', 0, 0);
                    int prefix = KeyEvent.keyCodeFromString("") + 18;
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decodeShifted(length, "", prefix,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 265, true).intern())) {
                        c = 8;
                        break;
                    }
                    c = -1;
                    break;
                }
                case 923334616: {
                    int length = (byte) KeyEvent.getModifierMetaStateMask() + 18;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decodeShifted(length, "",
                            10 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            KeyEvent.normalizeMetaState(0) + 266, true).intern())) {
                        c = 14;
                        break;
                    }
                    c = -1;
                    break;
                }
                case 1766229249: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decodeXor("",
                            zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1).intern())) {
                        branchCounter = (branchState + 29) % 128;
                        c = 1;
                        break;
                    }
                    c = -1;
                    break;
                }
                case 1083215325: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decodeShifted(17 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), "",
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 15,
                            (KeyEvent.getMaxKeyCode() >> 16) + 265, false).intern())) {
                        branchCounter = (branchState + 37) % 128;
                        c = 11;
                        break;
                    }
                    c = -1;
                    break;
                }
                case 1202614773:
                    if (name.equals(decodeXor("", (ViewConfiguration.getLongPressTimeout() >> 16) + 1).intern())) {
                        c = 2;
                        break;
                    }
                    c = -1;
                    break;
                case 94094958:
                    if (name.equals(decodeXor("", -android.os.Process.getGidForName("")).intern())) {
                        c = 15;
                        break;
                    }
                    c = -1;
                    break;
                case -770599694:
                    if (name.equals(decodeShifted((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19, "",
                            19 - (KeyEvent.getMaxKeyCode() >> 16),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 262, false).intern())) {
                        c = 0;
                        break;
                    }
                    c = -1;
                    break;
                case -994397843:
                    if (name.equals(decodeXor("", -android.os.Process.getGidForName("")).intern())) {
                        int next = branchState + 15;
                        branchCounter = next % 128;
                        if (next % 2 == 0) {
                            // An even counter leaves a code with no matching action, so the call
                            // returns null.
                            c = 90;
                        }
                        break;
                    }
                    c = -1;
                    break;
                case -941967812:
                    if (name.equals(decodeXor("", View.combineMeasuredStates(0, 0) + 1).intern())) {
                        c = 3;
                        break;
                    }
                    c = -1;
                    break;
                case -1826216039:
                    if (name.equals(decodeXor("", -android.os.Process.getGidForName("")).intern())) {
                        branchCounter = (branchState + 1) % 128;
                        c = 12;
                        break;
                    }
                    c = -1;
                    break;
                case -213689933:
                    if (name.equals(decodeXor("", TextUtils.getCapsMode("", 0, 0) + 1).intern())) {
                        branchCounter = (branchState + 111) % 128;
                        c = 5;
                        break;
                    }
                    c = -1;
                    break;
                case -235079533:
                    if (name.equals(decodeXor("", 1 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                        int next = branchState + 27;
                        branchCounter = next % 128;
                        // Code 106 has no action and returns null, while code 10 sets the max
                        // limit switch.
                        c = next % 2 == 0 ? 106 : 10;
                        break;
                    }
                    c = -1;
                    break;
                case -1930334554:
                    if (name.equals(decodeShifted(15 - View.MeasureSpec.getSize(0), "",
                            View.combineMeasuredStates(0, 0) + 7, TextUtils.indexOf("", "", 0, 0) + 263, true).intern())) {
                        c = 7;
                        break;
                    }
                    c = -1;
                    break;
            }
            // Each setter reads its value from position 0 and unboxes it with intValue or
            // booleanValue, so that position must hold a non-null value of the stated type.
            switch (c) {
                default:
                    return null;
                case 15:
                    // Ends the chain: unlike the setters, this returns the RequestBuilder rather
                    // than the Invoker.
                    return buildResult();

                case 14: {
                    // One template serves both as the matcher's expression and as the filter
                    // builder's tag.
                    FunctionTemplate template = BridgeFunction.getArg(args, 0, FunctionTemplate.class);
                    this.matcherBuilder.withExpression(template);
                    this.result.builder.setTag(template);
                    int next = branchCounter + 33;
                    branchState = next % 128;
                    if (next % 2 != 0) {
                        int trap = 11 / 0;
                    }
                    return this;
                }

                case 13:
                    // Codes 13, 12 and 11 each pass a Class from position 0 to a different type
                    // condition on the matcher builder.
                    this.matcherBuilder.whereInstanceOf(BridgeFunction.getArg(args, 0, Class.class));
                    return this;

                case 12:
                    this.matcherBuilder.whereAssignableTo(BridgeFunction.getArg(args, 0, Class.class));
                    return this;

                case 11:
                    this.matcherBuilder.whereTypeEquals(BridgeFunction.getArg(args, 0, Class.class));
                    return this;

                case 10:
                    // Codes 10 down to 0 act on the filter builder: 10, 9, 7, 5 and 2 take a
                    // Boolean, and 8, 6, 4, 3, 1 and 0 take an Integer.
                    this.result.builder.setMaxLimitEnabled(BridgeFunction.getArg(args, 0, Boolean.class).booleanValue());
                    return this;

                case 9:
                    this.result.builder.setFlag(BridgeFunction.getArg(args, 0, Boolean.class).booleanValue());
                    return this;

                case 8:
                    this.result.builder.setSlot(BridgeFunction.getArg(args, 0, Integer.class).intValue());
                    return this;

                case 7:
                    this.result.builder.setMaxDepthEnabled(BridgeFunction.getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                case 6:
                    this.result.builder.setMaxLimit(BridgeFunction.getArg(args, 0, Integer.class).intValue());
                    branchState = (branchCounter + 49) % 128;
                    return this;
                case 5:
                    this.result.builder.setLimitEnabled(BridgeFunction.getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                case 4:
                    this.result.builder.setMinLimit(BridgeFunction.getArg(args, 0, Integer.class).intValue());
                    return this;
                case 3:
                    this.result.builder.setLimit(BridgeFunction.getArg(args, 0, Integer.class).intValue());
                    return this;
                case 2:
                    this.result.builder.setMinDepthEnabled(BridgeFunction.getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                case 1:
                    this.result.builder.setMaxDepth(BridgeFunction.getArg(args, 0, Integer.class).intValue());
                    return this;
                case 0:
                    this.result.builder.setMinDepth(BridgeFunction.getArg(args, 0, Integer.class).intValue());
                    return this;
            }

        }

    }
}
