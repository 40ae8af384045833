// Stand-in for a missing part of the ad-quality SDK: base of the script-function holders (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public abstract class BridgeFunction {

    public static <T> T getArg(List<?> args, int index, Class<T> type) {
        return type.cast(args.get(index));
    }

    public static boolean hasArg(List<?> args, int index, Class<?> type) {
        return index < args.size() && type.isInstance(args.get(index));
    }

    public static List<Object> getArgsFrom(List<?> args, int start) {
        return new ArrayList<Object>(args.subList(start, args.size()));
    }
}
