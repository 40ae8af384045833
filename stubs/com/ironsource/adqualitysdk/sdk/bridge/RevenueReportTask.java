// Stand-in for a missing part of the ad-quality SDK: task that reports a custom mediation revenue (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;

final class RevenueReportTask extends BaseRunnable {
    private RevenueReporter outer;
    private ISAdQualityCustomMediationRevenue revenue;

    RevenueReportTask(RevenueReporter outer, ISAdQualityCustomMediationRevenue revenue) {
        this.outer = outer;
        this.revenue = revenue;
    }

    @Override
    public final void execute() {
    }
}
