// Stand-in for a missing part of the ad-quality SDK: closure holding a script call (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class ScriptCallHolder {
    EvalContext evalContext;
    CallContext callContext;
}
