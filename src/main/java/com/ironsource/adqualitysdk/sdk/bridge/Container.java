/*
 * Gathers the output of one pass under a FilterConfig: a set of T values, a set of field accessors
 * and a set of seen objects, all empty HashSets at construction, plus a new Registry. Duplicates
 * collapse by equals. The sealed flag starts false, and only seal() sets it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Set;

public final class Container<T> {
    private boolean sealed;
    private Registry registry;
    private Set<T> values;
    private Set<FieldAccessor> fields;
    private Set<Object> seen;
    private FilterConfig config;

    public final FilterConfig getConfig() { return config; }
    public final Registry getRegistry() { return registry; }
    public final Set<Object> getSeen() { return seen; }
    public final boolean isSealed() { return sealed; }
    public final Set<T> getValues() { return values; }
    public final Set<FieldAccessor> getFields() { return fields; }
    public Container(FilterConfig config) {
        this.config = config;
        registry = new Registry();
        seen = new HashSet<>();
        values = new HashSet<>();
        fields = new HashSet<>();
    }
    public final void addField(FieldAccessor field) { fields.add(field); }
    /**
     * Returns this so the call can be chained; addValue and addField do not check the flag, so
     * both still work after sealing.
     */
    public final Container seal() {
        sealed = true;
        return this;
    }
    public final void addValue(T value) {
        values.add(value);
    }
}
