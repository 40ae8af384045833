// Stand-in for a missing part of the ad-quality SDK: flush of an event bucket (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class BucketFlushTask {
    EventBucket eventBucket;
}
