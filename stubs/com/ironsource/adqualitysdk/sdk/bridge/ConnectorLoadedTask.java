// Stand-in for a missing part of the ad-quality SDK: task run when a connector is loaded (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

final class ConnectorLoadedTask extends BaseRunnable {
    private AdQualityInitManager outer;
    private FunctionManager connector;
    private String connectorTag;
    private String adUnitId;

    ConnectorLoadedTask(AdQualityInitManager outer, FunctionManager connector, String connectorTag, String adUnitId) {
        this.outer = outer;
        this.connector = connector;
        this.connectorTag = connectorTag;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void execute() {
    }
}
