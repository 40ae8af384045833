/*
 * Implements an if/else rule. evaluate resolves the condition and runs the then-branch when the
 * result is truthy; otherwise it runs the else-branch if there is one, else it returns a result
 * holding Boolean.FALSE. equals and hashCode compare and combine the condition, then-branch and
 * else-branch in that order with null-safe checks. toString rebuilds text from the parts and picks
 * separator literals by whether each branch is an AnyNode block. Literals come from decodeText,
 * which works on shared CharShuffler state under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class BranchNode extends RuleNode {
    private static int stateCounter = 1;
    /**
     * Key passed to CharShuffler.shuffle, and also the per-position multiplier in decodeText's xor
     * step.
     */
    private static long packedKey = 1910815883943563463L;
    private static int stateIndex;
    private Expression condition;
    private RuleNode thenBranch;
    private RuleNode elseBranch;

    public BranchNode(Expression condition, RuleNode thenBranch,
                      RuleNode elseBranch) {
        this.condition = condition;
        this.thenBranch = thenBranch;
        this.elseBranch = elseBranch;
    }

    // Decodes an obfuscated literal; the first four shuffled chars act as the key.
    private static String decodeText(String name, int magic) {
        char[] array = name != null ? name.toCharArray() : null;
        // writeIndex and shuffleDepth are static fields of CharShuffler, so the loop must hold
        // this lock to keep concurrent decodes apart.
        synchronized (CharShuffler.lock) {
            char[] buffer = CharShuffler.shuffle(packedKey, array, magic);
            CharShuffler.writeIndex = 4;
            while (CharShuffler.writeIndex < buffer.length) {
                CharShuffler.shuffleDepth = CharShuffler.writeIndex - 4;
                int n = CharShuffler.writeIndex;
                buffer[n] = (char) (int) (buffer[n] ^ buffer[n % 4] ^ CharShuffler.shuffleDepth * packedKey);
                ++CharShuffler.writeIndex;
            }
            return new String(buffer, 4, buffer.length - 4);
        }
    }

    @Override
    public final boolean equals(Object object) {
        stateIndex = (stateCounter + 103) % 128;
        if (this == object) {
            return true;
        }
        if (object == null || BranchNode.class != object.getClass()) {
            return false;
        }
        BranchNode branchNode = (BranchNode) object;
        // Null-safe comparison: two null conditions count as equal, and exactly one null counts as
        // unequal.
        if (this.condition != null ? !this.condition.equals(branchNode.condition) : branchNode.condition != null) {
            return false;
        }
        if (this.thenBranch != null) {
            int i = stateIndex + 79;
            stateCounter = i % 128;
            if (i % 2 == 0) {
                this.thenBranch.equals(branchNode.thenBranch);
                throw null;
            }
            if (!this.thenBranch.equals(branchNode.thenBranch)) {
                return false;
            }
        } else if (branchNode.thenBranch != null) {
            return false;
        }
        // The condition and then-branch already match at this point, so the else-branch comparison
        // decides the answer.
        if (this.elseBranch != null) {
            boolean bl = this.elseBranch.equals(branchNode.elseBranch);
            int i = stateIndex + 109;
            stateCounter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return bl;
        }
        if (branchNode.elseBranch == null) {
            int i = stateCounter + 53;
            stateIndex = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    /**
     * Combines the parts as (condition * 31 + then) * 31 + else, with a null part contributing 0.
     * Example: hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
     */
    @Override
    public final int hashCode() {
        int i = stateCounter;
        int n = i + 17;
        stateIndex = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        int n4 = 0;
        if (this.condition != null) {
            i += 71;
            stateIndex = i % 128;
            n = this.condition.hashCode();
        } else {
            n = 0;
        }
        int n3 = n * 31;
        int n2;
        if (this.thenBranch != null) {
            stateIndex = (stateCounter + 79) % 128;
            n2 = this.thenBranch.hashCode();
        } else {
            n2 = 0;
        }
        n2 = (n3 + n2) * 31;
        if (this.elseBranch != null) {
            stateCounter = (stateIndex + 9) % 128;
            n4 = this.elseBranch.hashCode();
        }
        return n2 + n4;
    }

    /**
     * Appends a literal, the condition, another literal, then a literal chosen by whether the
     * then-branch is an AnyNode, then the branch itself. The else part is added only when an
     * else-branch exists, and its literals are chosen the same way by its type.
     */
    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder();
        s.append(decodeText("", 1 - Color.green(0)).intern()).append(this.condition);
        long n = ExpandableListView.getPackedPositionForGroup(0);
        s.append(decodeText("", 1 - (n < 0L ? -1 : (n == 0L ? 0 : 1))).intern());
        if (this.thenBranch instanceof AnyNode) {
            int i = stateCounter + 7;
            stateIndex = i % 128;
            s.append(decodeText("", (i % 2 != 0 ? 1 >> KeyEvent.normalizeMetaState(0) : 1 - KeyEvent.normalizeMetaState(0))).intern());
        } else {
            s.append(decodeText("", Color.blue(0) + 1).intern());
        }
        s.append(this.thenBranch);
        if (this.elseBranch != null) {
            stateCounter = (stateIndex + 43) % 128;
            if (this.elseBranch instanceof AnyNode) {
                s.append(decodeText("", Color.green(0) + 1).intern());
                stateIndex = (stateCounter + 15) % 128;
            } else {
                s.append(decodeText("", 1 + View.MeasureSpec.getMode(0)).intern());
            }
            s.append(decodeText("", 1 - KeyEvent.normalizeMetaState(0)).intern());
            if (!(this.elseBranch instanceof AnyNode)) {
                s.append(decodeText("", 1 - Color.green(0)).intern());
            } else {
                stateCounter = (stateIndex + 115) % 128;
                s.append(decodeText("", 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
            }
            s.append(this.elseBranch);
        }
        return s.toString();
    }

    @Override
    public final EvalResult evaluate(EvalContext context, CallContext callContext) {
        stateIndex = (stateCounter + 1) % 128;
        // The condition resolves in the caller's own context; no nested context is made here. The
        // choice depends only on EvalResult.isTruthy.
        if (this.condition.resolve(context, callContext).isTruthy()) {
            int i = stateIndex + 45;
            stateCounter = i % 128;
            if (i % 2 == 0) {
                this.thenBranch.evaluate(context, callContext);
                throw null;
            }
            return this.thenBranch.evaluate(context, callContext);
        }
        if (this.elseBranch != null) {
            return this.elseBranch.evaluate(context, callContext);
        }
        // With no else-branch, a false condition yields a result holding Boolean.FALSE, not null.
        return new EvalResult(Boolean.FALSE);
    }
}
