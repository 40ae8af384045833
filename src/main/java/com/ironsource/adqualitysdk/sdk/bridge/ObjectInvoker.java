/*
 * Bridge functions unpack positional argument lists in several layouts and hand the pieces to the
 * ReflectionCache reached through the Reflector singleton. resolveMethodCall and
 * resolveConstructorCall accept a class or an instance, followed by a FieldSpec and, for
 * constructors, an optional value. readProperty reads a class property, a named property or a
 * chain given as a JSON array, depending on the argument types. invokeFirstMatch and
 * invokeAllMatches wrap a RequestBuilder's config in a FieldMatcher, build a FilterConfig from it
 * and search the target object. invokeForResult and invokeAllResults unwrap the values of the
 * accessors those searches return.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class ObjectInvoker extends BridgeFunction {
    // The target is passed either as a Class or as an instance; the spec follows it.
    public static List<Object> resolveMethodCall(List<Object> args) {
        Class cls;
        Object clsObj = null;
        FieldSpec spec;
        // The layout depends on the argument count. With two arguments the form is (Class or
        // instance, spec). With three it is (Class, spec, …), (Class, instance, spec) or
        // (instance, spec, …).
        switch (args.size()) {
            case 2:
                if (args.get(0) instanceof Class) {
                    cls = getArg(args, 0, Class.class);
                } else {
                    clsObj = getArg(args, 0, Object.class);
                    // A null instance leaves both the class and the instance null, so the lookup
                    // receives no target at all.
                    cls = clsObj != null ? clsObj.getClass(): null;
                }
                spec = getArg(args, 1, FieldSpec.class);
                break;
            case 3:
                if (args.get(0) instanceof Class) {
                    cls = getArg(args, 0, Class.class);
                    if (args.get(1) instanceof FieldSpec) {
                        spec = getArg(args, 1, FieldSpec.class);
                    } else {
                        clsObj = getArg(args, 1, Object.class);
                        spec = getArg(args, 2, FieldSpec.class);
                    }
                } else {
                    clsObj = getArg(args, 0, Object.class);
                    cls = clsObj != null ? clsObj.getClass(): null;
                    spec = getArg(args, 1, FieldSpec.class);
                }
                break;
            // Any other argument count reaches find with a null class and a null spec.
            default:
                spec = null;
                cls = null;
                break;
        }
        Reflector reflector = Reflector.getInstance();
        reflector.getCache();
        return ReflectionCache.find(cls, clsObj, spec);
    }

    // Like resolveMethodCall, with an optional value after the spec.
    public static Object resolveConstructorCall(List<Object> args) {
        Object value;
        Class cls;
        Object clsObj = null;
        FieldSpec spec;
        // With two arguments the form is (target, spec) and the value is null. Three arguments
        // give (Class, spec, value), (Class, instance, spec) or (instance, spec, value). Four
        // arguments give (Class, instance, spec, value).
        switch (args.size()) {
            case 2:
                if (args.get(0) instanceof Class) {
                    cls = getArg(args, 0, Class.class);
                } else {
                    clsObj = getArg(args, 0, Object.class);
                    cls = clsObj != null ? clsObj.getClass(): null;
                }
                spec = getArg(args, 1, FieldSpec.class);
                value = null;
                break;
            case 3:
                // With a Class first, the type of the second argument decides the form: a
                // FieldSpec means the value comes third, and anything else is taken as the
                // instance with the spec third.
                if (args.get(0) instanceof Class) {
                    cls = getArg(args, 0, Class.class);
                    if (args.get(1) instanceof FieldSpec) {
                        spec = getArg(args, 1, FieldSpec.class);
                        value = getArg(args, 2, Object.class);
                    } else {
                        clsObj = getArg(args, 1, Object.class);
                        spec = getArg(args, 2, FieldSpec.class);
                        value = null;
                    }
                } else {
                    clsObj = getArg(args, 0, Object.class);
                    cls = clsObj != null ? clsObj.getClass(): null;
                    spec = getArg(args, 1, FieldSpec.class);
                    value = getArg(args, 2, Object.class);
                }
                break;
            case 4:
                // The four-argument form is read without type checks, so the first argument must
                // be a Class.
                cls = getArg(args, 0, Class.class);
                clsObj = getArg(args, 1, Object.class);
                spec = getArg(args, 2, FieldSpec.class);
                value = getArg(args, 3, Object.class);
                break;
            default:
                spec = null;
                value = null;
                cls = null;
                break;
        }
        Reflector reflector = Reflector.getInstance();
        reflector.getCache();
        return ReflectionCache.findWithValue(cls, clsObj, spec, value);
    }

    /**
     * Pairs a list of method arguments with an integer limit. The Integer is unboxed, so the
     * second argument must not be null.
     */
    public static RequestBuilder.Invoker createPair(List<Object> args) {
        List<Object> methodArgs = getArg(args, 0, List.class);
        int maxResults = getArg(args, 1, Integer.class).intValue();
        return new RequestBuilder.Invoker((List) methodArgs, maxResults);
    }

    public static String readProperty(List<Object> args) {
        // Dispatch follows the argument types in this order: a Class first reads a class property
        // by name. Otherwise a List or JSONArray second argument goes to invokeMethod, and
        // anything else second is treated as a property name string.
        if (args.get(0) instanceof Class) {
            Class cls = getArg(args, 0, Class.class);
            String s = getArg(args, 1, String.class);
            Reflector reflector = Reflector.getInstance();
            ReflectionCache cache = reflector.getCache();
            return cache.getClassProperty(cls, s);
        }
        Object targetRef = getArg(args, 0, Object.class);
        if (args.get(1) instanceof List) {
            // A List is copied into a JSONArray so both forms reach invokeMethod as the same type;
            // for example, (obj, ["a", "b"]) becomes invokeMethod(obj, ["a","b"]).
            JSONArray props = new JSONArray(getArg(args, 1, List.class));
            Reflector reflector = Reflector.getInstance();
            ReflectionCache cache = reflector.getCache();
            return cache.invokeMethod(targetRef, props);
        }
        if (args.get(1) instanceof JSONArray) {
            JSONArray props = getArg(args, 1, JSONArray.class);
            Reflector reflector2 = Reflector.getInstance();
            ReflectionCache cache2 = reflector2.getCache();
            return cache2.invokeMethod(targetRef, props);
        }
        String s = getArg(args, 1, String.class);
        Reflector reflector3 = Reflector.getInstance();
        ReflectionCache cache3 = reflector3.getCache();
        return cache3.getProperty(targetRef, s);
    }

    /**
     * Returns null when the builder is missing or nothing matches; otherwise returns the value of
     * the first matching accessor.
     */
    public final Object invokeForResult(final EvalContext evalContext, final CallContext callContext, List<Object> args) {
        FieldAccessor accessor = invokeFirstMatch(evalContext, callContext, args);
        if (accessor == null) {
            return null;
        }
        return accessor.getValue();
    }

    public final List<Object> invokeAllResults(final EvalContext evalContext, final CallContext callContext, List<Object> args) {
        List<FieldAccessor> responses = invokeAllMatches(evalContext, callContext, args);
        if (responses == null) {
            return null;
        }
        List<Object> out = new ArrayList<Object>();
        // Null accessors are skipped, so the result can be shorter than the match list; for
        // example, three matches with one null give two values.
        for (FieldAccessor response : responses) {
            if (response == null) {
                continue;
            }
            out.add(response.getValue());
        }
        return out;
    }

    /**
     * The arguments are the target object and a RequestBuilder, then any further arguments, which
     * are handed to the config's matches call for every candidate.
     */
    public final <T> FieldAccessor<T> invokeFirstMatch(final EvalContext evalContext, final CallContext callContext, List<Object> args) {
        Object targetObject = getArg(args, 0, Object.class);
        final RequestBuilder requestBuilder = getArg(args, 1, RequestBuilder.class);
        final List<Object> methodArgs = getArgsFrom(args, 2);
        // The check comes after the arguments are read but before any search, so a missing builder
        // returns null without touching the cache.
        if (requestBuilder == null) {
            return null;
        }
        // The anonymous matcher captures the contexts and trailing arguments, so each accessor
        // tested during the search is judged against the builder's config with the same call
        // state.
        FilterConfig filters = requestBuilder.build(new FieldMatcher() {
            public final boolean matches(FieldAccessor accessor) {
                return requestBuilder.getConfig().matches(accessor, evalContext, callContext, methodArgs);
            }
        });
        Reflector reflector = Reflector.getInstance();
        ReflectionCache cache = reflector.getCache();
        return cache.findFirst(targetObject, filters);
    }

    /**
     * Uses the same argument layout and matcher as invokeFirstMatch but collects every match with
     * findAll. A change to the argument layout must be made in both methods.
     */
    public final List<FieldAccessor> invokeAllMatches(final EvalContext evalContext, final CallContext callContext, List<Object> args) {
        Object targetObject = getArg(args, 0, Object.class);
        final RequestBuilder requestBuilder = getArg(args, 1, RequestBuilder.class);
        final List<Object> methodArgs = getArgsFrom(args, 2);
        if (requestBuilder == null) {
            return null;
        }
        FilterConfig filter = requestBuilder.build(new FieldMatcher() {
            public final boolean matches(FieldAccessor accessor) {
                return requestBuilder.getConfig().matches(accessor, evalContext, callContext, methodArgs);
            }
        });
        Reflector reflector = Reflector.getInstance();
        ReflectionCache cache = reflector.getCache();
        return cache.findAll(targetObject, filter);
    }
}
