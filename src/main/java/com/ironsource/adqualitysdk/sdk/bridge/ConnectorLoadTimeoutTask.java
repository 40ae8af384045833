/*
 * Builds a connector and then loads it, in that order, because loadConnector needs the
 * FunctionManager that createConnector returns. The load call also gets the label, tag, provider,
 * the same nameHolder, the next task and a true flag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class ConnectorLoadTimeoutTask extends BaseRunnable {
    private AdQualityInitManager outer;
    private Context context;
    private String connectorName;
    private BridgeBase nameHolder;
    private String label;
    private String tag;
    private NameProvider provider;
    private BaseRunnable next;

    ConnectorLoadTimeoutTask(AdQualityInitManager outer, Context context, String connectorName, BridgeBase nameHolder, String label, String tag, NameProvider provider, BaseRunnable next) {
        this.outer = outer;
        this.context = context;
        this.connectorName = connectorName;
        this.nameHolder = nameHolder;
        this.label = label;
        this.tag = tag;
        this.provider = provider;
        this.next = next;
    }

    @Override
    public final void execute() {
        FunctionManager connector = AdQualityInitManager.createConnector(this.outer, this.context, this.connectorName, this.nameHolder);
        // The flag is always true here, and next is handed on so that loadConnector decides when
        // it runs.
        AdQualityInitManager.loadConnector(this.outer, this.context, this.label, this.tag, this.provider, connector, true, this.nameHolder, this.next);
    }
}
