package com.ironsource.adqualitysdk.sdk.bridge;

public interface Runnable2 {
    void run();
}
