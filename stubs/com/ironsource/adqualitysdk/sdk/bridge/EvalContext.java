// Stand-in for a missing part of the ad-quality SDK: variable scope of the script runtime (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class EvalContext {
    private final Map<String, Object> variables;
    private final EvalContext parent;

    public EvalContext(EvalContext parent) {
        this(new HashMap<String, Object>(), parent);
    }

    public EvalContext(Map variables, EvalContext parent) {
        this.variables = variables;
        this.parent = parent;
    }

    public static EvalContext create() {
        return new EvalContext(null);
    }

    public final EvalContext getParent() {
        return this.parent;
    }

    public final Object getVariable(String name) {
        if (this.variables.containsKey(name)) {
            return this.variables.get(name);
        }
        return this.parent != null ? this.parent.getVariable(name) : null;
    }

    public final void put(String name, Object value) {
        this.variables.put(name, value);
    }
}
