/*
 * Finds reflected methods that satisfy a MethodSpec and resolves names through a chain of class
 * descriptors. For method lookup, each public finder creates a fresh MethodMatcher, gathers
 * candidate methods from the class (and, with deep search, its superclasses) and keeps those the
 * matcher accepts, in array order. For name lookup, an instance pairs a ClassDescriptor with an
 * optional parent. Single lookups return the nearest hit while walking up the chain, and list
 * getters put their own entries before the parent's.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ResolvedFunction {
    private ResolvedFunction parent;
    private ClassDescriptor classDescriptor;

    public ResolvedFunction() {
    }

    public ResolvedFunction(ClassDescriptor classDescriptor, ResolvedFunction parent) {
        this.classDescriptor = classDescriptor;
        this.parent = parent;
    }

    public static List<Method> findAllMethods(Class clazz, MethodSpec spec) {
        List<Method> result = new ArrayList<>();
        collectMethods(clazz, spec, result);
        return result;
    }

    /**
     * Returns the first match left after the spec's skip count has been passed over, or null when
     * none remains; a skipCount of 1 therefore yields the second matching method.
     */
    public static Method findFirstMethod(Class clazz, MethodSpec spec) {
        List<Method> methods = new ArrayList<>();
        collectMethods(clazz, spec, methods);
        return methods.isEmpty() ? null : methods.get(0);
    }

    /**
     * A new matcher per search resets the skip counter, so repeated lookups with the same spec
     * give the same result.
     */
    private static void collectMethods(Class clazz, MethodSpec methodSpec, List<Method> result) {
        MethodMatcher matcher = new MethodMatcher();
        matcher.init(methodSpec);
        appendMatches(clazz, matcher, result);
    }

    private static void appendMatches(Class clazz, MethodMatcher matcher, List<Method> result) {
        List<Method> methods;
        AbstractFieldSpec spec = matcher.getSpec();
        // Without deep search, only methods declared on clazz itself are scanned, so inherited
        // public methods are not seen. Skipping counts matches in array order, and Java reflection
        // does not define that order, so the method picked can depend on it.
        if (spec != null && spec.isDeepSearch()) {
            methods = getMethodsUpTo(clazz, spec.isDeepSearch(), spec.getMaxDepth());
        } else {
            methods = Arrays.asList(clazz.getDeclaredMethods());
        }

        for (Method m : methods) {
            if (matcher.matches(m)) {
                result.add(m);
            }
        }
    }

    private static List<Method> getMethodsUpTo(Class<?> clazz, boolean deepSearch, int maxDepth) {
        Method[] methods = {};
        if (clazz != null) {
            methods = ArrayMerger.merge(clazz.getDeclaredMethods(), clazz.getMethods());
            if (!deepSearch) {
                return Arrays.asList(methods);
            }

            Class<?> currentClass = clazz.getSuperclass();
            int classSearchCount = 0;

            // maxDepth counts the superclasses added. With C extends B extends A and maxDepth 2, B
            // and A are merged, and 0 adds none. A negative value such as the builder's default of
            // -1 never equals the counter, so the walk runs up to and including Object.
            while (currentClass != null && classSearchCount != maxDepth) {
                methods = ArrayMerger.merge(methods, currentClass.getDeclaredMethods());
                methods = ArrayMerger.merge(methods, currentClass.getMethods());
                currentClass = currentClass.getSuperclass();
                classSearchCount++;
            }
        }
        return Arrays.asList(methods);
    }

    public final FunctionTemplate findFunction(String varName) {
        FunctionTemplate functionTemplate;
        ResolvedFunction nextContext = this;

        // Each level's own entry wins over its ancestors', and null is returned when no level
        // holds the name. classDescriptor must be set first, and the no-arg constructor leaves it
        // null.
        do {
            functionTemplate = (FunctionTemplate) nextContext.classDescriptor.getFunctions().get(varName);
            if (functionTemplate != null) {
                return functionTemplate;
            }

            nextContext = nextContext.parent;
        } while (nextContext != null);

        return functionTemplate;
    }

    public final String getName() {
        return classDescriptor.getName();
    }

    public final List<FieldDescriptor> getFields() {
        // Recursion appends the parent's list, which already holds its own ancestors, so entries
        // run from the nearest level outward and names repeated across levels are all kept.
        List<FieldDescriptor> members = new ArrayList<>(classDescriptor.getFields());

        ResolvedFunction nextContext = this.parent;
        if (nextContext != null) {
            members.addAll(nextContext.getFields());
        }
        return members;
    }

    public final ConfigData findConfig(String varName) {
        ConfigData data;
        ResolvedFunction nextContext = this;

        do {
            data = (ConfigData) nextContext.classDescriptor.getConfigs().get(varName);

            if (data != null) {
                return data;
            }

            nextContext = nextContext.parent;
        } while (nextContext != null);

        return data;
    }

    public final List<String> getConfigNames() {
        List<String> configKeys = new ArrayList<>(classDescriptor.getConfigNames());

        ResolvedFunction nextContext = this.parent;
        if (nextContext != null) {
            configKeys.addAll(nextContext.getConfigNames());
        }
        return configKeys;
    }

    public final ResolvedFunction getParent() {
        return parent;
    }

    static final class MethodMatcher {

        private MethodSpec spec;
        /**
         * Counts the matches still to skip. matches decrements it, so a matcher holds state for a
         * single search and init must run before it.
         */
        private int remaining;

        private MethodMatcher() {
        }

        public final MethodSpec getSpec() {
            return spec;
        }

        public final void init(MethodSpec spec) {
            this.spec = spec;
            this.remaining = spec.getSkipCount();
        }


        public final boolean matches(Method method) {
            if (spec == null) {
                return false;
            }

            // Every required bit must be set: required PUBLIC|STATIC (9) against a method with
            // only PUBLIC (1) gives 1 & 9 = 1, not 9, so that method is rejected.
            if ((method.getModifiers() & spec.getRequiredModifiers()) != spec.getRequiredModifiers()) {
                return false;
            }

            if ((method.getModifiers() & spec.getExcludedModifiers()) != 0) {
                return false;
            }

            if (spec.getIgnoredReturnTypes().contains(method.getReturnType())) {
                return false;
            }

            Class<?>[] methodParameterTypes = method.getParameterTypes();
            // A count of -1 accepts any number of parameters; listed parameter types must equal
            // the method's exactly, with no subtypes allowed.
            if (spec.getParameterCount() != -1 && spec.getParameterCount() != methodParameterTypes.length) {
                return false;
            }

            List<Class> specs = spec.getParameterTypes();
            if (specs != null) {
                if (specs.size() != methodParameterTypes.length) {
                    return false;
                }
                for (int i = 0; i < specs.size(); i++) {
                    Class requestedParamType = specs.get(i);
                    if (!requestedParamType.equals(methodParameterTypes[i])) {
                        return false;
                    }
                }
            }


            Class retSpec = spec.getReturnType();
            boolean result = false;
            Class ret;
            if (retSpec != null) {
                ret = method.getReturnType();
                if (spec.isExactReturnType()) {
                    result = ret.equals(spec.getReturnType());
                }
                else {
                    // Non-exact mode accepts subtypes, so a spec of Object matches a method
                    // returning String.
                    result = spec.getReturnType().isAssignableFrom(ret);
                }
            }
            else {
                result = true;
            }
            // The first "skipCount" matching methods are passed over.
            if (result && remaining != 0) {
                remaining--;
                return false;
            }
            else {
                return result;
            }
        }
    }
}
