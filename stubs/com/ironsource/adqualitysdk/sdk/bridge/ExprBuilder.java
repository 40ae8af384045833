// Stand-in for a missing part of the ad-quality SDK: script parser (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class ExprBuilder {
    private final String tag;
    private final String name;

    public ExprBuilder(String tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    public final RuleNode build(List tokens) {
        return null;
    }
}
