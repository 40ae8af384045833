// Stand-in for a missing part of the ad-quality SDK: task that loads a connector (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class ConnectorLoadTask extends BaseRunnable {
    private AdQualityInitManager outer;
    private FunctionManager connector;
    private NameProvider sourceWrapper;
    private String sourceSignature;
    private boolean timedOut;
    private BaseRunnable finalCallback;
    private String sourceName;
    private BridgeBase connectorListener;
    private Context context;

    ConnectorLoadTask(AdQualityInitManager outer, FunctionManager connector, NameProvider sourceWrapper, String sourceSignature, boolean timedOut, BaseRunnable finalCallback, String sourceName, BridgeBase connectorListener, Context context) {
        this.outer = outer;
        this.connector = connector;
        this.sourceWrapper = sourceWrapper;
        this.sourceSignature = sourceSignature;
        this.timedOut = timedOut;
        this.finalCallback = finalCallback;
        this.sourceName = sourceName;
        this.connectorListener = connectorListener;
        this.context = context;
    }

    @Override
    public final void execute() {
    }
}
