/*
 * Resolves methods from a bridge argument list whose first entry is a Class or an instance, whose
 * runtime class is then searched, and whose second entry is a MethodSpec filter.
 * createMethodFilter supplies the builder for that filter, and ResolvedFunction performs the
 * lookup.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

public final class MethodFunctions extends BridgeFunction {
    public static Method findMethod(List<Object> args) {
        MethodSpec methodFilter = getArg(args, 1, MethodSpec.class);
        Class cls;
        // A Class argument is searched as given, not as java.lang.Class itself.
        if (args.get(0) instanceof Class) {
            cls = getArg(args, 0, Class.class);
        } else {
            cls = getArg(args, 0, Object.class).getClass();
        }
        return ResolvedFunction.findFirstMethod(cls, methodFilter);
    }

    public static MethodSpec.Builder createMethodFilter() {
        return new MethodSpec.Builder();
    }

    /**
     * Returns every match, where findMethod returns only the first.
     */
    public static List<Method> findMethods(List<Object> args) {
        MethodSpec methodFilter = getArg(args, 1, MethodSpec.class);
        Class cls;
        if (args.get(0) instanceof Class) {
            cls = getArg(args, 0, Class.class);
        } else {
            cls = getArg(args, 0, Object.class).getClass();
        }
        return ResolvedFunction.findAllMethods(cls, methodFilter);
    }
}
