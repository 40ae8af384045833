// Stand-in for a missing part of the ad-quality SDK: session settings of the SDK (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public final class AdSdkSession {
    private static AdSdkSession instance;

    public static synchronized AdSdkSession getInstance() {
        if (instance == null) {
            instance = new AdSdkSession();
        }
        return instance;
    }

    public final AppConfig getConfig() {
        return null;
    }

    public final Status getStatus() {
        return null;
    }

    public final boolean isEnabled() {
        return false;
    }

    public final boolean isReady() {
        return false;
    }

    public final boolean isDebugMode() {
        return false;
    }

    public final boolean isRetryEnabled() {
        return false;
    }

    public final boolean isFixedRate() {
        return false;
    }

    public final boolean allowsRepeat() {
        return false;
    }

    public final long getDelay() {
        return 0L;
    }

    public final double getRate() {
        return 0.0d;
    }

    public final double getDoubleSetting() {
        return 0.0d;
    }

    public final JSONObject getJsonSettings() {
        return null;
    }

    public interface Status {
        boolean isReady();
    }

    public static final class ControllerHelper {
        private AdSdkSession session;
        private Listener listener;
        private boolean loading;

        static Listener listenerOf(ControllerHelper helper) {
            return helper.listener;
        }

        public final AdSdkSession getSession() {
            return this.session;
        }

        public final boolean isLoading() {
            return this.loading;
        }

        public interface Listener {
            void run();

            void onFail();
        }
    }
}
