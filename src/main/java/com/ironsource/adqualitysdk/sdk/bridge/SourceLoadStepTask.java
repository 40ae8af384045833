/*
 * Handles one connector: if the config enables it for the manager's SDK key, its source list is
 * loaded with a SourceLoadedTask built on this task to follow; otherwise its status is recorded
 * and a SourceLoadRetryTask is posted to the main thread after the configured retry delay.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

final class SourceLoadStepTask extends BaseRunnable {
    final AdQualityInitManager outer;
    private String name;
    final Context context;
    private String label;
    private List connectors;
    final List sources;
    final Runnable onDone;

    SourceLoadStepTask(AdQualityInitManager outer, String name, Context context, String label, List connectors, List sources, Runnable onDone) {
        this.outer = outer;
        this.name = name;
        this.context = context;
        this.label = label;
        this.connectors = connectors;
        this.sources = sources;
        this.onDone = onDone;
    }

    @Override
    public final void execute() {
        if (AdQualityConfig.getInstance().isEnabled(this.name, AdQualityInitManager.sdkKeyOf(this.outer))) {
            AdQualityInitManager.loadSourceList(this.outer, this.context, this.label, this.name, this.connectors, new SourceLoadedTask(this));
            return;
        }
        // A fresh object is filled with the connector's status and then stored under the connector
        // name, replacing any entry already stored under that name.
        JSONObject jSONObject = new JSONObject();
        AdQualityInitManager.putConnectorStatus(this.outer, this.name, jSONObject);
        AdQualityInitManager.connectorJsonOf(this.outer).put(this.name, jSONObject);
        TaskExecutor.postToMainDelayed(new SourceLoadRetryTask(this), AdQualityConfig.getInstance().getRetryDelay());
    }
}
