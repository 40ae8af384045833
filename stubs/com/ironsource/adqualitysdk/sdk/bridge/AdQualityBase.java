// Stand-in for a missing part of the ad-quality SDK: base of the settings holders (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdQualityBase {
    private final JSONObject settingsJson = new JSONObject();
    private final Settings settings = new Settings();
    private ConfigStore store;

    final void init(ConfigStore store) {
        this.store = store;
    }

    final JSONObject getSettingsJson() {
        return this.settingsJson;
    }

    final Settings getSettings() {
        return this.settings;
    }

    static final class Settings {
        private final List<String> blockedPackages = new ArrayList<String>();
        private final List<String> allowedHosts = new ArrayList<String>();
        private int retryCount;
        private int timeoutSeconds;

        final List<String> getBlockedPackages() {
            return this.blockedPackages;
        }

        final List<String> getAllowedHosts() {
            return this.allowedHosts;
        }

        final int getRetryCount() {
            return this.retryCount;
        }

        final int getTimeoutSeconds() {
            return this.timeoutSeconds;
        }
    }
}
