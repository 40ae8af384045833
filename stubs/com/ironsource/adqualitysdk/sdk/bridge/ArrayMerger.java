// Stand-in for a missing part of the ad-quality SDK: array helpers (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;

public final class ArrayMerger {

    public static <T> T[] merge(T[] first, T[] second) {
        T[] merged = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, merged, first.length, second.length);
        return merged;
    }

    public static boolean matchesAny(Class clazz, List<String> names) {
        return names != null && names.contains(clazz.getName());
    }
}
