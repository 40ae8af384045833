// Stand-in for a missing part of the ad-quality SDK: callback of a posted event (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class AhClosure7x1 {
    final AhClosure7 owner;

    AhClosure7x1(AhClosure7 owner) {
        this.owner = owner;
    }
}
