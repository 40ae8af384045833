package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class AtClosure extends BackgroundTask {
    private AdQualityInitManager outer;
    private Context context;
    private String connectorName;
    private NameHolder nameHolder;
    private String label;
    private String tag;
    private NameProvider provider;
    private BackgroundTask next;

    AtClosure(AdQualityInitManager outer, Context context, String connectorName, NameHolder nameHolder, String label, String tag, NameProvider provider, BackgroundTask next) {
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
        FunctionManager connector = AdQualityInitManager.access$1100(this.outer, this.context, this.connectorName, this.nameHolder);
        AdQualityInitManager.access$2300(this.outer, this.context, this.label, this.tag, this.provider, connector, true, this.nameHolder, this.next);
    }
}
