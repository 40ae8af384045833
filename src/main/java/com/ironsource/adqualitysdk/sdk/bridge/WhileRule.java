/*
 * Runs a loop rule in the shape of a for statement. The first expression runs once, the second is
 * the condition checked before each pass, the rule is the body, and the third is the update run
 * after a body pass. A body result marked break ends the loop. A body result marked return is
 * handed straight back to the caller. Equality and hashing combine all four parts in the same
 * order and treat null as a value. toString interleaves the parts with separators produced by
 * decodeString. The static counters are shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class WhileRule extends RuleNode {
    /**
     * charTable and xorMask drive decodeString. useBytes is checked first, so with the values set
     * here the char and int paths are not reached.
     */
    private static char[] charTable = {};
    private static int stateA = 1;
    private static int stateB;
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static int xorMask = 210;
    /**
     * This is the initializer and may be null, in which case it is skipped.
     */
    private Expression first;
    private RuleNode rule;
    /**
     * This is the condition. evaluate calls resolve on it directly, so it must be non-null.
     */
    private Expression second;
    /**
     * This is the update run after each pass that neither breaks nor returns. It may be null.
     */
    private Expression third;

    public WhileRule(Expression expression, Expression expression2, Expression expression3, RuleNode ruleNode) {
        this.first = expression;
        this.second = expression2;
        this.third = expression3;
        this.rule = ruleNode;
    }

    // Decodes a string by reverse lookup in the char table.
    private static String decodeString(String str, int[] iArr, int i, String str2) {
        // Each output char comes from the input read back to front: charTable at the input value
        // shifted by i, minus xorMask. For a three-item input, output position 0 reads input index
        // 2. The byte path adds i, while the char and int paths subtract it.
        try {
            // Each char maps to one byte in ISO-8859-1. The checked encoding exception that
            // getBytes can throw is rethrown by the catch below.
            byte[] bytes = str2 != null ? str2.getBytes("ISO-8859-1") : null;
            char[] chars = str != null ? str.toCharArray() : null;
            synchronized (StringDecodeState.lock) {
                char[] cArr = charTable;
                int i2 = xorMask;
                if (useBytes) {
                    char[] toCharArray = new char[StringDecodeState.length = bytes.length];
                    StringDecodeState.index = 0;
                    while (StringDecodeState.index < StringDecodeState.length) {
                        int pos = StringDecodeState.index;
                        toCharArray[pos] = (char) (cArr[bytes[(StringDecodeState.length - 1) - pos] + i] - i2);
                        StringDecodeState.index = pos + 1;
                    }
                    return new String(toCharArray);
                }
                if (useChars) {
                    char[] toCharArray = new char[StringDecodeState.length = chars.length];
                    StringDecodeState.index = 0;
                    while (StringDecodeState.index < StringDecodeState.length) {
                        int pos = StringDecodeState.index;
                        toCharArray[pos] = (char) (cArr[chars[(StringDecodeState.length - 1) - pos] - i] - i2);
                        StringDecodeState.index = pos + 1;
                    }
                    return new String(toCharArray);
                }
                char[] toCharArray = new char[StringDecodeState.length = iArr.length];
                StringDecodeState.index = 0;
                while (StringDecodeState.index < StringDecodeState.length) {
                    int pos = StringDecodeState.index;
                    toCharArray[pos] = (char) (cArr[iArr[(StringDecodeState.length - 1) - pos] - i] - i2);
                    StringDecodeState.index = pos + 1;
                }
                return new String(toCharArray);
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged without declaring it. The throw keyword
            // only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WhileRule.class != obj.getClass()) {
            stateA = (stateB + 119) % 128;
            return false;
        }
        WhileRule whileRule = (WhileRule) obj;
        if (this.first != null) {
            if (!this.first.equals(whileRule.first)) {
                return false;
            }
        } else if (whileRule.first != null) {
            return false;
        }
        if (this.second != null) {
            stateB = (stateA + 7) % 128;
            if (!this.second.equals(whileRule.second)) {
                stateB = (stateA + 49) % 128;
                return false;
            }
        } else if (whileRule.second != null) {
            return false;
        }
        if (this.third != null) {
            int i = stateA + 89;
            stateB = i % 128;
            if (i % 2 != 0) {
                this.third.equals(whileRule.third);
                throw null;
            }
            if (!this.third.equals(whileRule.third)) {
                stateB = (stateA + 23) % 128;
                return false;
            }
        } else if (whileRule.third != null) {
            return false;
        }
        if (this.rule != null) {
            int i = stateA + 23;
            stateB = i % 128;
            if (i % 2 != 0) {
                this.rule.equals(whileRule.rule);
                throw null;
            }
            return this.rule.equals(whileRule.rule);
        } else if (whileRule.rule == null) {
            stateB = (stateA + 57) % 128;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode;
        if (this.first != null) {
            int i = stateB + 27;
            stateA = i % 128;
            if (i % 2 == 0) {
                this.first.hashCode();
                throw null;
            }
            hashCode = this.first.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode * 31 + (this.second != null ? this.second.hashCode() : 0)) * 31;
        int thirdHash;
        if (this.third != null) {
            stateB = (stateA + 45) % 128;
            thirdHash = this.third.hashCode();
        } else {
            thirdHash = 0;
        }
        hashCode = (hashCode + thirdHash) * 31;
        int ruleHash = 0;
        if (this.rule != null) {
            ruleHash = this.rule.hashCode();
            stateB = (stateA + 45) % 128;
        } else {
            stateA = (stateB + 37) % 128;
        }
        return hashCode + ruleHash;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decodeString(null, null, 126 - ExpandableListView.getPackedPositionChild(0L), "").intern());
        if (this.first != null) {
            stateB = (stateA + 11) % 128;
            stringBuilder.append(this.first);
            stateA = (stateB + 87) % 128;
        }
        stringBuilder.append(decodeString(null, null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127, "").intern());
        stringBuilder.append(this.second);
        float complexToFloat = TypedValue.complexToFloat(0);
        stringBuilder.append(decodeString(null, null, 127 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1), "").intern());
        if (this.third != null) {
            stateB = (stateA + 23) % 128;
            stringBuilder.append(this.third);
        }
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        return stringBuilder.append(decodeString(null, null,
                127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), "").intern())
                .append(this.rule).toString();
    }

    @Override
    public final EvalResult evaluate(EvalContext evalContext, CallContext callContext) {
        int counter = stateB + 87;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            evaluateOrEmpty(this.first, evalContext, callContext);
            int i = 6 / 0;
        } else {
            evaluateOrEmpty(this.first, evalContext, callContext);
        }
        // The condition is resolved again before every pass, and the loop goes on while its result
        // is truthy.
        while (this.second.resolve(evalContext, callContext).isTruthy()) {
            EvalResult evaluate = this.rule.evaluate(evalContext, callContext);
            // A result that is neither break nor return, such as one marked by a skip rule, still
            // runs the update, so the loop continues.
            if (evaluate.isBreak()) {
                break;
            } else if (evaluate.isReturn()) {
                stateB = (stateA + 125) % 128;
                // The return result goes up unchanged, so enclosing rules can see its marker.
                return evaluate;
            } else {
                evaluateOrEmpty(this.third, evalContext, callContext);
            }
        }
        // A normal exit and a break both end here with a result holding null.
        return new EvalResult(null);
    }

    /**
     * A null expression yields a fresh result holding null. Otherwise this returns whatever the
     * expression's resolve returns.
     */
    private static EvalResult evaluateOrEmpty(Expression expression, EvalContext evalContext, CallContext callContext) {
        int counter = stateA + 107;
        int next = counter % 128;
        stateB = next;
        if (counter % 2 != 0) {
            int i = 7 / 0;
        }
        if (expression != null) {
            next += 13;
            stateA = next % 128;
            if (next % 2 == 0) {
                expression.resolve(evalContext, callContext);
                throw null;
            }
            return expression.resolve(evalContext, callContext);
        }
        EvalResult evalResult = new EvalResult(null);
        stateA = (stateB + 63) % 128;
        return evalResult;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
