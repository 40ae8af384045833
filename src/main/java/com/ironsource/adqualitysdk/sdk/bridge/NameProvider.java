package com.ironsource.adqualitysdk.sdk.bridge;

public interface NameProvider {
    String getLabel();

    String getTag();

    LoadConfig.LoadKey getCredentials();

    NameHolder getBuilder();

    Class getSdkClass();
}
