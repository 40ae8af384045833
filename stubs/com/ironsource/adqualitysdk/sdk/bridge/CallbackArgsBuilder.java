// Stand-in for a missing part of the ad-quality SDK: argument helper of the receiver closures (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class CallbackArgsBuilder {

    static List concatArgs(List args, Object[] values) {
        List<Object> list = new ArrayList<Object>(args);
        list.addAll(Arrays.asList(values));
        return list;
    }
}
