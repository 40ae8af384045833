// Stand-in for Google Play Billing (com.android.billingclient), a billing service not rebuilt here: only what app.billing.BillingManager and purchase.PurchaseHelper call.
// It connects at once, holds no purchases and ends every purchase flow unpaid (user cancelled);
// only a test's own call to setPurchased makes a product bought.
package com.android.billingclient.api;

import P.AcknowledgeListener;
import P.AcknowledgeParams;
import P.BillingClientStateListener;
import P.ChunkState;
import P.StringDecodeState;
import P.XorDecodeState;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static final List<Purchase> purchases = new ArrayList<>();

    private final StringDecodeState purchasesListener;
    private boolean ready;

    private BillingClient(StringDecodeState purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** For tests only: the store holds a purchase of this product, or no longer holds it. */
    public static void setPurchased(String sku, boolean purchased) {
        purchases.removeIf(purchase -> purchase.getSku().equals(sku));
        if (purchased) purchases.add(new Purchase(sku));
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(new BillingResult(0));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(String type, XorDecodeState listener) {
        listener.onQueryPurchasesResponse(new BillingResult(0), "inapp".equals(type) ? new ArrayList<>(purchases) : new ArrayList<>());
    }

    public void acknowledgePurchase(AcknowledgeParams params, AcknowledgeListener listener) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) purchase.acknowledged = true;
        }
        listener.onAcknowledgePurchaseResponse(new BillingResult(0));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, ChunkState listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) details.add(new SkuDetails(sku));
        listener.onResponse(new BillingResult(0), details);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        purchasesListener.onPurchasesUpdated(new BillingResult(1), null);
        return new BillingResult(0);
    }

    public static class Builder {
        private StringDecodeState purchasesListener;

        public Builder setListener(StringDecodeState purchasesListener) {
            this.purchasesListener = purchasesListener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(purchasesListener);
        }
    }
}
