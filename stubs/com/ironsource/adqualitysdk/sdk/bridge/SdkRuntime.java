// Stand-in for a missing part of the ad-quality SDK: runtime services of the SDK (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SdkRuntime {
    private static SdkRuntime instance;
    private final Reflection reflection = new Reflection();

    public static synchronized SdkRuntime getInstance() {
        if (instance == null) {
            instance = new SdkRuntime();
        }
        return instance;
    }

    public final Reflection getReflection() {
        return this.reflection;
    }

    public static final class Reflection {

        public final String readStaticField(Class type, String name) throws Exception {
            return (String) type.getDeclaredField(name).get(null);
        }
    }
}
