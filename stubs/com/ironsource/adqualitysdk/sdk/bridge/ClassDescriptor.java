// Stand-in for a missing part of the ad-quality SDK: description of a script class (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.Map;

public interface ClassDescriptor {
    String getName();

    boolean isDeferred();

    List<FieldDescriptor> getFields();

    List<String> getConfigNames();

    Map<String, Object> getFunctions();

    Map<String, Object> getConfigs();
}
