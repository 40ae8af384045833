// Stand-in for Google Play Billing (com.android.billingclient), a billing service not rebuilt here: only what app.billing.BillingManager and purchase.PurchaseHelper call.
package com.android.billingclient.api;

public class BillingFlowParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setSkuDetails(SkuDetails skuDetails) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
