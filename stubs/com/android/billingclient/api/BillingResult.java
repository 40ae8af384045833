// Stand-in for Google Play Billing (com.android.billingclient), a billing service not rebuilt here: only what app.billing.BillingManager and purchase.PurchaseHelper call.
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
