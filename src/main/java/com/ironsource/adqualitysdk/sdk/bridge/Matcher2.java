package com.ironsource.adqualitysdk.sdk.bridge;

public interface Matcher2 {
    boolean matches(FieldAccessor cache);
}
