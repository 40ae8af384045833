// Stand-in for Google Play Billing (com.android.billingclient), a billing service not rebuilt here: only what app.billing.BillingManager and purchase.PurchaseHelper call.
package com.android.billingclient.api;

public class Purchase {
    private final String sku;
    boolean acknowledged;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public int getPurchaseState() {
        return 1;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return "token-" + sku;
    }
}
