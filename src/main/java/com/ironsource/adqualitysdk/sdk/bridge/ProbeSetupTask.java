/*
 * Creates a probe, registers its name with the manager's reporter as a tracker, and then queues a
 * ProbeLoadTask in the background to load it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class ProbeSetupTask extends BaseRunnable {
    final AdQualityInitManager outer;
    final Context context;
    final BaseRunnable next;

    ProbeSetupTask(AdQualityInitManager outer, Context context, BaseRunnable next) {
        this.outer = outer;
        this.context = context;
        this.next = next;
    }

    @Override
    public final void execute() {
        NameProvider createProbe = ProbeRegistry.createProbe();
        String probeName = ProbeRegistry.getProbeName();
        // The reporter gets the lower-case name. ProbeLoadTask gets both the lower-case and the
        // original name, plus the probe.
        String lowerName = probeName.toLowerCase();
        AdQualityInitManager.reporterOf(this.outer).addTracker(lowerName);
        TaskExecutor.postToBackground(new ProbeLoadTask(this, lowerName, probeName, createProbe));
    }
}
