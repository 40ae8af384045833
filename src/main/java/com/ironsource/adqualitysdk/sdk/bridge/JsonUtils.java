/*
 * Adapts positional argument lists from the bridge into calls on Properties string helpers and on
 * the Reflector's cache, reading each argument by index and expected type through
 * BridgeFunction.getArg.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;

public final class JsonUtils extends BridgeFunction {

    public static int compareStrings(List<Object> list) {
        return Properties.compare(
                BridgeFunction.getArg(list, 0, String.class),
                BridgeFunction.getArg(list, 1, String.class));
    }

    public static String formatString(List<Object> arguments) {
        String text = BridgeFunction.getArg(arguments, 0, String.class);
        boolean flag = true;
        // The flag is optional and defaults to true when only two arguments are given.
        if (arguments.size() > 2) {
            flag = BridgeFunction.getArg(arguments, 2, Boolean.class).booleanValue();
        }
        Object param = arguments.get(1);
        // A String second argument picks the string variant; otherwise it is read as a List and
        // wrapped in a JSONArray, so the same call accepts a single value or a list.
        if (param instanceof String) {
            return Properties.formatWithString(text,
                    BridgeFunction.getArg(arguments, 1, String.class),
                    flag);
        }
        return Properties.formatWithArray(text,
                new JSONArray(BridgeFunction.getArg(arguments, 1, List.class)),
                flag);
    }

    /**
     * Dispatches on the second argument's type exactly as formatString does, without the optional
     * flag.
     */
    public static List<String> splitValues(List<Object> arguments) {
        String text = BridgeFunction.getArg(arguments, 0, String.class);
        Object param = arguments.get(1);
        if (param instanceof String) {
            return Properties.splitByString(text,
                    BridgeFunction.getArg(arguments, 1, String.class));
        }
        return Properties.splitByArray(text,
                new JSONArray(BridgeFunction.getArg(arguments, 1, List.class)));
    }

    public static List<String> queryList(List<Object> arguments) {
        Object key = BridgeFunction.getArg(arguments, 0, Object.class);
        List properties = BridgeFunction.getArg(arguments, 1, List.class);
        // Order is fixed: key, property list, then an Integer path length at index 2.
        int pathLength = BridgeFunction.getArg(arguments, 2, Integer.class).intValue();
        Reflector reflector = Reflector.getInstance();
        ReflectionCache pool = reflector.getCache();
        return pool.query(key, properties, pathLength);
    }
}
