// Stand-in for a missing part of the ad-quality SDK: task that loads a list of sources (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;

final class SourceListLoadTask extends BaseRunnable {
    private AdQualityInitManager outer;
    private String sourceSignature;
    private Context context;
    private String sourceName;
    private List sourceList;
    private BaseRunnable finalCallback;

    SourceListLoadTask(AdQualityInitManager outer, String sourceSignature, Context context, String sourceName, List sourceList, BaseRunnable finalCallback) {
        this.outer = outer;
        this.sourceSignature = sourceSignature;
        this.context = context;
        this.sourceName = sourceName;
        this.sourceList = sourceList;
        this.finalCallback = finalCallback;
    }

    @Override
    public final void execute() {
    }
}
