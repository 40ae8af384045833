// Stand-in for a missing part of the ad-quality SDK: field of a script class (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

public interface FieldDescriptor {
}
