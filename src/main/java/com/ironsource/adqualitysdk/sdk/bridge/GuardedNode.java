/*
 * Runs a try/catch rule. The first block is evaluated in a new EvalContext built from the caller's
 * context. If it throws, the second block runs in a context seeded with the caught throwable,
 * stored under the key for errorInfo's name. equals and hashCode combine the three fields
 * null-safely in field order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class GuardedNode
        extends RuleNode {
    private AnyNode first;
    private AnyNode second;
    private NameExpression errorInfo;

    public GuardedNode(AnyNode first, AnyNode second, NameExpression errorInfo) {
        this.first = first;
        this.second = second;
        this.errorInfo = errorInfo;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || GuardedNode.class != object.getClass()) {
            return false;
        }
        GuardedNode guardedNode = (GuardedNode) object;
        if (this.first != null ? !this.first.equals(guardedNode.first) : guardedNode.first != null) {
            return false;
        }
        if (this.second != null ? !this.second.equals(guardedNode.second) : guardedNode.second != null) {
            return false;
        }
        if (this.errorInfo != null) {
            return this.errorInfo.equals(guardedNode.errorInfo);
        }
        return guardedNode.errorInfo == null;
    }

    @Override
    public final int hashCode() {
        int n = this.first != null ? this.first.hashCode() : 0;
        int n2 = n * 31 + (this.second != null ? this.second.hashCode() : 0);
        n = this.errorInfo != null ? this.errorInfo.hashCode() : 0;
        return n2 * 31 + n;
    }

    @Override
    public final EvalResult evaluate(EvalContext context, CallContext callContext) {
        // Catching Throwable sends errors as well as exceptions to the second block. When second
        // is null the throwable is swallowed.
        try {
            if (this.first != null) {
                return this.first.evaluate(new EvalContext(context), callContext);
            }
        }
        catch (Throwable throwable) {
            if (this.second != null) {
                Map<String, Object> hashMap = new HashMap<String, Object>();
                if (this.errorInfo != null) {
                    // The throwable is stored under KeyCodec.keyOf of the name, not the raw name.
                    // Without errorInfo the handler's map stays empty.
                    hashMap.put(KeyCodec.keyOf(this.errorInfo.getName()), throwable);
                }
                return this.second.evaluate(new EvalContext(hashMap, context), callContext);
            }
        }
        // Reached when first is null, or when first threw and second is null.
        return new EvalResult(null);
    }
}
