package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class MethodSpec extends AbstractFieldSpec {
    private List<Class> ignoredReturnTypes = new ArrayList<>();
    private List<Class> parameterTypes;
    private Class returnType;
    private int parameterCount;
    private boolean exactReturnType;
    private int skipCount;

    public MethodSpec() {
        reset();
    }

    public final int getParameterCount() {
        return parameterCount;
    }

    public final List<Class> getParameterTypes() {
        return parameterTypes;
    }

    public final List<Class> getIgnoredReturnTypes() {
        return ignoredReturnTypes;
    }

    public final Class getReturnType() {
        return returnType;
    }

    public final boolean isExactReturnType() {
        return exactReturnType;
    }

    public final int getSkipCount() {
        return skipCount;
    }

    @Override
    protected final void reset() {
        super.reset();
        returnType = null;
        skipCount = 0;
        exactReturnType = true;
        ignoredReturnTypes.clear();

        parameterTypes = null;
        parameterCount = -1;
    }

    public static final class Builder extends AbstractBuilder implements ScriptFunction {
        // Flow counters; on some values the builder steps deliberately fail.
        private static int flowCounter;
        private static int flowMirror = 1;
        private static char gridWidth = '\u0006';
        private static char[] gridTable = {};
        private static boolean useChars = true;
        private static boolean useBytes = true;
        private static int tableOffset = 179;
        private static char[] substitutionTable = {};
        private MethodSpec spec;

        public Builder() {
            spec = new MethodSpec();
        }

        private Builder addRequiredModifiers(int modifiers) {
            int next = flowCounter + 69;
            flowMirror = next % 128;
            int parity = next % 2;
            spec.requiredModifiers |= modifiers;
            return this;
        }

        private Builder setReturnType(Class type) {
            int next = flowCounter + 63;
            flowMirror = next % 128;
            if (next % 2 == 0) {
                spec.returnType = type;
                int unused = 35 / 0;
            } else {
                spec.returnType = type;
            }
            return this;
        }

        private Builder setDeepSearch(boolean deepSearch, int maxDepth) {
            int next = flowCounter + 29;
            flowMirror = next % 128;
            if (next % 2 == 0) {
                spec.deepSearch = deepSearch;
                spec.maxDepth = maxDepth;
                int unused = 19 / 0;
            } else {
                spec.deepSearch = deepSearch;
                spec.maxDepth = maxDepth;
            }
            return this;
        }

        private Builder addExcludedModifiers(int modifiers) {
            int counter = flowCounter;
            flowMirror = (counter + 75) % 128;
            spec.excludedModifiers |= modifiers;
            int next = counter + 13;
            flowMirror = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return this;
        }

        private Builder addIgnoredReturnType(Class ret) {
            int next = flowCounter + 23;
            flowMirror = next % 128;
            if (next % 2 == 0) {
                spec.ignoredReturnTypes.add(ret);
                throw null;
            }
            spec.ignoredReturnTypes.add(ret);
            return this;
        }

        private Builder setParameterTypes(List<Class> parameterTypes) {
            int next = flowCounter + 55;
            flowMirror = next % 128;
            if (next % 2 == 0) {
                spec.parameterTypes = parameterTypes;
                throw null;
            }
            spec.parameterTypes = parameterTypes;
            return this;
        }

        private Builder setSkipCount(int skipCount) {
            int next = flowMirror + 17;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                spec.skipCount = skipCount;
                throw null;
            }
            spec.skipCount = skipCount;
            return this;
        }

        @Override
        public final Object call(String functionName, List<Object> args, EventCallback context) {
            while (true) {
                int hashCode = functionName.hashCode();
                int action = 3;
                int defaultDepth = -1;
                // Maps the requested function name to a builder step.
                switch (hashCode) {
                    case -2020212392: {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (functionName.equals(decodeName(21 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                "",
                                (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2)).intern())) {
                            flowMirror = (flowCounter + 21) % 128;
                            action = 8;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case -600792781: {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if (functionName.equals(decodeIndexed(null, null,
                                127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                "").intern())) {
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 94094958: {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (functionName.equals(decodeName((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 4, "",
                                (byte) (69 - (ViewConfiguration.getTouchSlop() >> 8))).intern())) {
                            flowCounter = (flowMirror + 3) % 128;
                            action = 10;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 108404047:
                        if (!functionName.equals(decodeIndexed(null, null, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127,
                                "").intern())) {
                            action = -1;
                            break;
                        }
                        action = 9;
                        break;
                    case 132643084: {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        if (!functionName.equals(decodeName((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 20,
                                "",
                                (byte) (14 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern())) {
                            action = -1;
                            break;
                        }
                        flowMirror = (flowCounter + 117) % 128;
                        action = 2;
                        break;
                    }
                    case 200590504:
                        if (functionName.equals(decodeIndexed(null, null, TextUtils.indexOf("", '0', 0) + 128,
                                "").intern())) {
                            flowCounter = (flowMirror + 91) % 128;
                            action = 4;
                            break;
                        }
                        action = -1;
                        break;
                    case 387034026:
                        if (functionName.equals(decodeName(TextUtils.indexOf("", '0', 0, 0) + 19,
                                "",
                                (byte) (TextUtils.getCapsMode("", 0, 0) + 112)).intern())) {
                            flowCounter = (flowMirror + 119) % 128;
                            action = 7;
                            break;
                        }
                        action = -1;
                        break;
                    case 391966482:
                        if (functionName.equals(decodeName(20 - TextUtils.indexOf("", '0'),
                                "",
                                (byte) ((android.os.Process.myTid() >> 22) + 56)).intern())) {
                            int next = flowMirror + 19;
                            flowCounter = next % 128;
                            if (next % 2 != 0) {
                                action = 2;
                                break;
                            }
                            action = 5;
                            break;
                        }
                        action = -1;
                        break;
                    case 393987200:
                        if (functionName.equals(decodeName(TextUtils.indexOf("", '0', 0) + 20,
                                "",
                                (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 36)).intern())) {
                            flowCounter = (flowMirror + 17) % 128;
                            action = 0;
                            break;
                        }
                        action = -1;
                        break;
                    case 1423210564: {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if (functionName.equals(decodeIndexed(null, null,
                                127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                "").intern())) {
                            action = 6;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 1773646829:
                        if (functionName.equals(decodeName(Gravity.getAbsoluteGravity(0, 0) + 18,
                                "",
                                (byte) (96 - TextUtils.indexOf("", '0'))).intern())) {
                            flowCounter = (flowMirror + 27) % 128;
                            action = 1;
                            break;
                        }
                        action = -1;
                        break;
                    default:
                        action = -1;
                        break;
                }
                switch (action) {
                    case 0:
                        return setReturnType(BridgeFunction.getArg(args, 0, Class.class));
                    case 1:
                        return setParameterTypes(BridgeFunction.getArg(args, 0, List.class));
                    case 2:
                        return setParameterCount(BridgeFunction.getArg(args, 0, Integer.class).intValue());
                    case 3: {
                        Builder builder = setSkipCount(BridgeFunction.getArg(args, 0, Integer.class).intValue());
                        flowMirror = (flowCounter + 95) % 128;
                        return builder;
                    }
                    case 4:
                        return setExactReturnType(BridgeFunction.getArg(args, 0, Boolean.class).booleanValue());
                    case 5:
                        return addExcludedModifiers(BridgeFunction.getArg(args, 0, Integer.class).intValue());
                    case 6:
                        return addRequiredModifiers(BridgeFunction.getArg(args, 0, Integer.class).intValue());
                    case 7:
                        return setDeepSearch(BridgeFunction.getArg(args, 0, Boolean.class).booleanValue(),
                                args.size() > 1 ? BridgeFunction.getArg(args, 1, Integer.class).intValue() : defaultDepth);
                    case 8:
                        return addIgnoredReturnType(BridgeFunction.getArg(args, 0, Class.class));
                    case 9:
                        return resetState();
                    case 10:
                        return build();
                    default:
                        return null;
                }
            }
        }

        private Builder setParameterCount(int parameterCount) {
            flowCounter = (flowMirror + 93) % 128;
            spec.parameterCount = parameterCount;
            int next = flowMirror + 79;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                int unused = 42 / 0;
            }
            return this;
        }

        private MethodSpec build() {
            int counter = flowCounter;
            MethodSpec result = spec;
            int next = counter + 27;
            flowMirror = next % 128;
            if (next % 2 == 0) {
                int unused = 2 / 0;
            }
            return result;
        }

        private Builder setExactReturnType(boolean exactReturnType) {
            int next = flowCounter + 61;
            flowMirror = next % 128;
            if (next % 2 == 0) {
                spec.exactReturnType = exactReturnType;
                int unused = 81 / 0;
            } else {
                spec.exactReturnType = exactReturnType;
            }
            return this;
        }

        private Builder resetState() {
            flowMirror = (flowCounter + 31) % 128;
            spec.reset();
            flowCounter = (flowMirror + 81) % 128;
            return this;
        }

        // Decodes character pairs through a square lookup grid.
        private static String decodeName(int length, String source, byte shift) {
            char[] input = source != null ? source.toCharArray() : null;
            String decoded;
            synchronized (PairDecoderState.lock) {
                char[] table = gridTable;
                char width = Builder.gridWidth;
                char[] output = new char[length];
                if (length % 2 != 0) {
                    length--;
                    output[length] = (char) (input[length] - shift);
                }
                if (length > 1) {
                    PairDecoderState.index = 0;
                    while (true) {
                        int position = PairDecoderState.index;
                        if (position >= length) {
                            break;
                        }
                        PairDecoderState.first = input[position];
                        PairDecoderState.second = input[PairDecoderState.index + 1];
                        if (PairDecoderState.first == PairDecoderState.second) {
                            output[PairDecoderState.index] = (char) (PairDecoderState.first - shift);
                            output[PairDecoderState.index + 1] = (char) (PairDecoderState.second - shift);
                        } else {
                            PairDecoderState.firstRow = PairDecoderState.first / width;
                            PairDecoderState.firstColumn = PairDecoderState.first % width;
                            PairDecoderState.secondRow = PairDecoderState.second / width;
                            PairDecoderState.secondColumn = PairDecoderState.second % width;
                            if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
                                PairDecoderState.firstRow = (PairDecoderState.firstRow + width - 1) % width;
                                PairDecoderState.secondRow = (PairDecoderState.secondRow + width - 1) % width;
                                int firstIndex = PairDecoderState.firstRow * width + PairDecoderState.firstColumn;
                                int secondIndex = PairDecoderState.secondRow * width + PairDecoderState.secondColumn;
                                int outputIndex = PairDecoderState.index;
                                output[outputIndex] = table[firstIndex];
                                output[outputIndex + 1] = table[secondIndex];
                            } else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
                                PairDecoderState.firstColumn = (PairDecoderState.firstColumn + width - 1) % width;
                                PairDecoderState.secondColumn = (PairDecoderState.secondColumn + width - 1) % width;
                                int firstIndex = PairDecoderState.firstRow * width + PairDecoderState.firstColumn;
                                int secondIndex = PairDecoderState.secondRow * width + PairDecoderState.secondColumn;
                                int outputIndex = PairDecoderState.index;
                                output[outputIndex] = table[firstIndex];
                                output[outputIndex + 1] = table[secondIndex];
                            } else {
                                int firstIndex = PairDecoderState.firstRow * width + PairDecoderState.secondColumn;
                                int secondIndex = PairDecoderState.secondRow * width + PairDecoderState.firstColumn;
                                int outputIndex = PairDecoderState.index;
                                output[outputIndex] = table[firstIndex];
                                output[outputIndex + 1] = table[secondIndex];
                            }
                        }
                        PairDecoderState.index += 2;
                    }
                }
                decoded = new String(output);
            }
            return decoded;
        }

        // Decodes by reverse lookup in the substitution table.
        private static String decodeIndexed(String source, int[] indices, int offset, String encoded) {
            try {
                byte[] bytes = encoded != null ? encoded.getBytes("") : null;
                char[] chars = source != null ? source.toCharArray() : null;
                String decoded;
                synchronized (TableDecoderState.lock) {
                    char[] table = substitutionTable;
                    int base = tableOffset;
                    if (useBytes) {
                        char[] output = new char[TableDecoderState.length = bytes.length];
                        TableDecoderState.index = 0;
                        while (TableDecoderState.index < TableDecoderState.length) {
                            int position = TableDecoderState.index;
                            int last = TableDecoderState.length - 1;
                            int current = TableDecoderState.index;
                            output[position] = (char) (table[bytes[last - current] + offset] - base);
                            TableDecoderState.index = current + 1;
                        }
                        return new String(output);
                    }
                    if (useChars) {
                        char[] output = new char[TableDecoderState.length = chars.length];
                        TableDecoderState.index = 0;
                        while (TableDecoderState.index < TableDecoderState.length) {
                            int position = TableDecoderState.index;
                            int last = TableDecoderState.length - 1;
                            int current = TableDecoderState.index;
                            output[position] = (char) (table[chars[last - current] - offset] - base);
                            TableDecoderState.index = current + 1;
                        }
                        return new String(output);
                    }
                    char[] output = new char[TableDecoderState.length = indices.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int position = TableDecoderState.index;
                        int last = TableDecoderState.length - 1;
                        int current = TableDecoderState.index;
                        output[position] = (char) (table[indices[last - current] - offset] - base);
                        TableDecoderState.index = current + 1;
                    }
                    decoded = new String(output);
                }
                return decoded;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
