// Stand-in for Google Play Billing (com.android.billingclient), a billing service not rebuilt here: only what app.billing.BillingManager and purchase.PurchaseHelper call.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
