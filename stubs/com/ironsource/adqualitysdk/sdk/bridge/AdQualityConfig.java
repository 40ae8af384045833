// Stand-in for a missing part of the ad-quality SDK: ad-quality configuration (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdQualityConfig {
    private static AdQualityConfig instance;
    private final Map<String, AdQualityInfo> config = new HashMap<String, AdQualityInfo>();
    private final List<ConfigReadyCallback> pending = new ArrayList<ConfigReadyCallback>();

    public static synchronized AdQualityConfig getInstance() {
        if (instance == null) {
            instance = new AdQualityConfig();
        }
        return instance;
    }

    public final Map<String, AdQualityInfo> getConfig() {
        return this.config;
    }

    public final void runOnReady(ConfigReadyCallback task) {
        this.pending.add(task);
    }

    public final boolean isEnabled(String name, String key) {
        return false;
    }

    public final long getRetryDelay() {
        return 0L;
    }
}
