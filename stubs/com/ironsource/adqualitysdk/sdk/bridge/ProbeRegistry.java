// Stand-in for a missing part of the ad-quality SDK: registry of the network probes (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class ProbeRegistry {

    public static boolean runProbesFor(String signature) {
        return false;
    }

    public static List<NameProvider> filterSupported(String signature) {
        return new ArrayList<NameProvider>();
    }

    public static List<String> getKeys() {
        return new ArrayList<String>();
    }

    public static NameProvider createProbe() {
        return null;
    }

    public static String getProbeName() {
        return null;
    }
}
