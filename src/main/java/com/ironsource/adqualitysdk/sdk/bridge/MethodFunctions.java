package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

public final class MethodFunctions extends BaseCommand {
    public static Method findMethod(List<Object> args) {
        MethodFilter methodFilter = arg(args, 1, MethodFilter.class);
        Class cls;
        if (args.get(0) instanceof Class) {
            cls = arg(args, 0, Class.class);
        } else {
            cls = arg(args, 0, Object.class).getClass();
        }
        return ResolvedFunction.resolveMethod(cls, methodFilter);
    }

    public static MethodFilter.Builder createMethodFilter() {
        return new MethodFilter.Builder();
    }

    public static List<Method> findMethods(List<Object> args) {
        MethodFilter methodFilter = arg(args, 1, MethodFilter.class);
        Class cls;
        if (args.get(0) instanceof Class) {
            cls = arg(args, 0, Class.class);
        } else {
            cls = arg(args, 0, Object.class).getClass();
        }
        return ResolvedFunction.resolveMethods(cls, methodFilter);
    }
}
