/*
 * When executed, calls flushPending on the eventBucket of the flush task given at construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NestedTask extends BaseRunnable {
    private BucketFlushTask outer;

    NestedTask(BucketFlushTask o) {
        outer = o;
    }

    @Override
    public final void execute() {
        outer.eventBucket.flushPending();
    }
}
