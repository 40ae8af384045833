// Stand-in for a missing part of the ad-quality SDK: access to the init manager (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ConfigManager {
    private static ConfigManager instance;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public final AdQualityInitManager getInitManager() {
        return null;
    }

    public final boolean isEnabled() {
        return false;
    }
}
