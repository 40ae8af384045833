// Stand-in for a missing part of the ad-quality SDK: script tokenizer (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class Tokenizer {

    public static List tokenize(String tag, String name, String source) {
        return new ArrayList<Object>();
    }
}
