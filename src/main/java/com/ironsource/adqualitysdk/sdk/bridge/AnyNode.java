/*
 * Evaluates a sequence of child rule nodes in order within one nested evaluation context, stopping
 * at the first result that reports done, break or continue and returning it; otherwise the last
 * child's result is returned. equals and hashCode delegate to the child array through Arrays.
 * toString joins each child's own text between literals built by decodeLiteral. decodeLiteral
 * keeps its working state in static fields of DeltaDecodeState, so it runs under that class's
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

public final class AnyNode extends RuleNode {
    /**
     * Static counters shared by all instances and rewritten mod 128 by the overridden methods;
     * they hold no node data.
     */
    private static int stateOne = 1;
    private static short[] shortTable;
    private static int stateTwo;
    private static int offset = 1;
    private static int keyOne = 2146138604;
    private static int keyTwo = 1057057020;
    private static byte[] byteTable = {};
    /**
     * Children in evaluation order, copied from the constructor's list into a new array, so later
     * edits to the list do not reach the node. An empty list gives an empty array.
     */
    private RuleNode[] children;

    public AnyNode(List<RuleNode> list) {
        this.children = new RuleNode[list.size()];
        list.toArray(children);
    }

    // Decodes an obfuscated literal from the static byte/short tables.
    private static String decodeLiteral(short fieldOffset, int seed, byte literalLength, int strideSize, int intSize) {
        // index, mask, prev and counter are static fields of DeltaDecodeState, so concurrent
        // callers without this lock would overwrite each other's progress.
        synchronized (DeltaDecodeState.lock) {
            byte[] lengthArray = byteTable;
            short[] offsetArray = shortTable;
            StringBuilder sb = new StringBuilder();
            int baseOffset = offset;
            int sourceOffset = seed + keyTwo;
            int decodedLength = strideSize + baseOffset;
            boolean bl = decodedLength == -1;
            if (bl) {
                decodedLength = lengthArray != null ? (byte) (lengthArray[sourceOffset] + baseOffset) : (short) (offsetArray[sourceOffset] + baseOffset);
            }
            if (decodedLength > 0) {
                // The read covers entries sourceOffset to sourceOffset + length - 2, or one slot
                // higher when the length came from the table, which skips the length entry itself.
                // Example: length 3 without the table length reads index sourceOffset + 1, then
                // sourceOffset.
                DeltaDecodeState.index = sourceOffset + decodedLength - 2 + (bl ? 1 : 0);
                DeltaDecodeState.mask = literalLength;
                DeltaDecodeState.value = (char) (intSize + keyOne);
                sb.append(DeltaDecodeState.value);
                DeltaDecodeState.prev = DeltaDecodeState.value;
                DeltaDecodeState.counter = 1;
                while (DeltaDecodeState.counter < decodedLength) {
                    if (lengthArray != null) {
                        byte op = (byte) (fieldOffset + lengthArray[DeltaDecodeState.index--]);
                        DeltaDecodeState.value = (char) ((DeltaDecodeState.prev + (op ^ DeltaDecodeState.mask)));
                    } else {
                        short op = (short) (fieldOffset + offsetArray[DeltaDecodeState.index--]);
                        DeltaDecodeState.value = (char) ((DeltaDecodeState.prev + (op ^ DeltaDecodeState.mask)));
                    }
                    sb.append(DeltaDecodeState.value);
                    DeltaDecodeState.prev = DeltaDecodeState.value;
                    ++DeltaDecodeState.counter;
                }
            }
            return sb.toString();
        }
    }

    /**
     * Equal when the runtime class is exactly AnyNode and the child arrays are element-wise equal
     * by Arrays.equals, or when both arrays are null.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || AnyNode.class != object.getClass()) {
            return false;
        }
        AnyNode anyNode = (AnyNode) object;
        RuleNode[] children = this.children;
        if (children != null) {
            stateOne = (stateTwo + 57) % 128;
            return Arrays.equals(children, anyNode.children);
        }
        if (anyNode.children == null) {
            stateTwo = ((stateOne = (stateTwo + 91) % 128) + 99) % 128;
            return true;
        }
        return false;
    }

    /**
     * Follows the child array through Arrays.hashCode so that it agrees with equals; a null array
     * hashes to 0.
     */
    @Override
    public final int hashCode() {
        int i = stateOne + 107;
        stateTwo = i % 128;
        if (i % 2 != 0) {
            RuleNode[] children = this.children;
            int n = 39 / 0;
            if (children == null) {
                return 0;
            }
        } else if (this.children == null) {
            return 0;
        }
        int hashCode = Arrays.hashCode(this.children);
        int i1 = stateOne + 107;
        stateTwo = i1 % 128;
        if (i1 % 2 != 0) {
            int n = 30 / 0;
        }
        return hashCode;
    }

    /**
     * Writes an opening literal, then for each child a prefix literal, the child's text and a
     * suffix literal, then a closing literal. Each literal comes from decodeLiteral with arguments
     * computed from Android calls on zero or empty inputs, and is interned.
     */
    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder();
        s.append(decodeLiteral((short) (-128 - View.MeasureSpec.getSize(0)), -1057057020 - KeyEvent.keyCodeFromString(""), (byte) (ViewConfiguration.getEdgeSlop() >> 16), 1 + View.MeasureSpec.getSize(0), TextUtils.getOffsetAfter("", 0) - 2146138481).intern());
        RuleNode[] node = this.children;
        stateOne = (stateTwo + 75) % 128;
        for (RuleNode node2 : node) {
            stateTwo = (stateOne + 15) % 128;
            float maxVolume = AudioTrack.getMaxVolume();
            s.append(decodeLiteral((short) (-81 - TextUtils.lastIndexOf("", '0')), -1057057019 - TextUtils.indexOf("", "", 0, 0), (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 2, ImageFormat.getBitsPerPixel(0) - 2146138571).intern()).append(node2.toString()).append(decodeLiteral((short) (112 + TextUtils.indexOf("", '0')), -1057057016 - (KeyEvent.getMaxKeyCode() >> 16), (byte) Color.alpha(0), ViewConfiguration.getTouchSlop() >> 8, 2132051486 - Color.rgb(0, 0, 0)).intern());
            stateOne = (stateTwo + 33) % 128;
        }
        String string = s.append(decodeLiteral((short) (-71 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), View.MeasureSpec.getSize(0) - 1057057016, (byte) (1 + TextUtils.indexOf("", '0')), Color.blue(0), -2146138479 - Color.red(0)).intern()).toString();
        int i = stateOne + 123;
        stateTwo = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return string;
    }

    /**
     * Every child receives the same fresh EvalContext built from the caller's context, not the
     * caller's context itself.
     */
    @Override
    public final EvalResult evaluate(EvalContext context, CallContext callContext) {
        EvalResult result = new EvalResult(null);
        EvalContext innerContext = new EvalContext(context);
        RuleNode[] ruleNodeArray = this.children;
        int n = ruleNodeArray.length;
        for (int i2 = 0; i2 < n; ++i2) {
            int i = stateOne + 35;
            stateTwo = i % 128;
            if (i % 2 != 0) {
                ruleNodeArray[i2].evaluate(innerContext, callContext).isDone();
                throw null;
            }
            result = ruleNodeArray[i2].evaluate(innerContext, callContext);
            // A done, break or continue result ends the block at once and is handed to the caller
            // unchanged. Any other result is overwritten by the next child's result.
            if (!result.isDone() && !result.isBreak() && !result.isContinue()) {
                stateOne = (stateTwo + 83) % 128;
                continue;
            }
            return result;
        }
        // Reached with the last child's result, or with the initial result wrapping null when
        // there are no children.
        return result;
    }
}
