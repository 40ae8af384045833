// Stand-in for a missing part of the ad-quality SDK: data of one network source (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class DataSource {
    private final String signature;
    private final EvalContext context;
    private final Map<String, Object> functionMap = new HashMap<String, Object>();
    private final Storage storage = new Storage();

    public DataSource(String signature, EvalContext context) {
        this.signature = signature;
        this.context = context;
    }

    public final Map<String, Object> getFunctionMap() {
        return this.functionMap;
    }

    public final Storage getStorage() {
        return this.storage;
    }

    public final AppConfig loadAppConfig() {
        return null;
    }

    public final String getAppId() {
        return null;
    }

    public final String getAppKey() {
        return null;
    }

    public final String getFallbackKey() {
        return null;
    }

    public final String getPrimaryToken() {
        return null;
    }

    public final String getSecondaryId() {
        return null;
    }

    public final String decryptToken(String token) {
        return token;
    }

    public static final class Storage {
        private final Map<String, Object> values = new HashMap<String, Object>();
        private final FunctionRegistry registry = new FunctionRegistry();

        public final void put(String key, Object value) {
            this.values.put(key, value);
        }

        public final FunctionRegistry getRegistry() {
            return this.registry;
        }
    }

    public static final class FunctionRegistry {
        private final Map<String, CallContext> functions = new HashMap<String, CallContext>();

        public final void register(String name, CallContext function) {
            this.functions.put(name, function);
        }
    }
}
