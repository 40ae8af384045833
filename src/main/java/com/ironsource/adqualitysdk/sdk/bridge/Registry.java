/*
 * Holds a stack of field lists, one per nested scope. The constructor opens scope 0, push opens a
 * new top scope, pop discards it, and addField and removeField change only the top list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class Registry {
    private List<List<Field>> scopes = new ArrayList<>();

    private int depth;

    public Registry() {
        int tmp = -1;
        depth = ++tmp;
        scopes.add(depth, new ArrayList<>());
    }

    /**
     * depth is kept equal to the index of the last list, which is why it serves as both the insert
     * position and the top of the stack.
     */
    final void push() {
        ++depth;
        scopes.add(depth, new ArrayList<>());
    }

    final List<List<Field>> getScopes() {
        return scopes;
    }

    final void addField(Field field) {
        scopes.get(depth).add(field);
    }

    final void removeField(Field field) {
        scopes.get(depth).remove(field);
    }

    final void pop() {
        scopes.remove(depth);
        depth--;
    }
}
