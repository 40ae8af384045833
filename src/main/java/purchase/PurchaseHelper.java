/*
 * Drives in-app purchases of two products through BillingManager and reports the results to an
 * optional PurchaseListener. start creates the manager with updatesListener, and resume re-queries
 * purchases while close ends the connection; both do nothing before start. purchase asks the user
 * first, then queries the remove-ads product details and launches the flow; it uses the manager
 * without a check, so start must run before the user answers yes. Each bought product that is
 * found marks the app licensed in settings.
 */
package purchase;

import app.billing.BillingManager;
import app.billing.CatalogEntry;

import P.ChunkState;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;

import com.allero.utils.NetUtils;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.Collections;
import java.util.List;

/**
 * The remove-ads purchase and the licence, through BillingManager.
 */
public class PurchaseHelper {
    private static final String TAG = "PurchaseHelper";

    /**
     * These are mutable statics, so reassigning them changes both the product that is bought and
     * the product names matched in onPurchasesRetrieved.
     */
    public static String removeAdsSku = "remove_ads";
    public static String licenseSku = "license";

    public interface PurchaseListener {
        void purchaseFailed(String sku, int errCode);
        void purchaseSucceeded(CatalogEntry catalogEntry);
    }

    private final Activity activity;
    /**
     * May stay null; every callback checks it before use.
     */
    private PurchaseListener purchaseListener;
    private BillingManager billingManager;

    private final BillingManager.BillingUpdatesListener updatesListener = new BillingManager.BillingUpdatesListener() {
        @Override
        public void onBillingSetupFinished() {
            Log.d(TAG, "onBillingSetupFinished");
        }

        @Override
        public void onPurchasesRetrieved(List purchases) {
            if (purchases == null) return;
            for (Purchase purchase : (List<Purchase>) purchases) {
                // Skips any purchase whose state is not 1.
                if (purchase.getPurchaseState() != 1) continue;
                // Maps the purchase to one of the two known products; any other product gives null
                // and is ignored.
                String sku = removeAdsSku.equals(purchase.getSku()) ? removeAdsSku
                        : licenseSku.equals(purchase.getSku()) ? licenseSku : null;
                if (sku != null) {
                    // Both products set the same "islicensed" flag, so either one licenses the
                    // app.
                    NetUtils.saveSettings(activity, "islicensed", true);
                    if (purchaseListener != null) purchaseListener.purchaseSucceeded(new CatalogEntry(sku));
                }
            }
        }

        @Override
        public void onPurchaseError(String type, int reason) {
            Log.d(TAG, "onPurchaseError " + type + " " + reason);
            // Errors are always reported against removeAdsSku, whatever the type is.
            if (purchaseListener != null) purchaseListener.purchaseFailed(removeAdsSku, reason);
        }
    };

    public PurchaseHelper(Activity activity) {
        this.activity = activity;
    }

    public void setPurchaseListener(PurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    public void start() {
        billingManager = new BillingManager(activity, updatesListener);
    }

    public void resume() {
        if (billingManager != null) billingManager.queryPurchases();
    }

    public void close() {
        if (billingManager != null) billingManager.endConnection();
    }

    /** asks the user with the message, and on yes starts the purchase flow of removeAdsSku */
    public void purchase(String message) {
        NetUtils.alertYesNo(message, activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                billingManager.querySkuDetails("inapp", Collections.singletonList(removeAdsSku), new ChunkState() {
                    @Override
                    public void onResponse(BillingResult billingResult, List skuDetailsList) {
                        // Null or empty details mean there is nothing to buy, so the query's
                        // response code is passed on as the error.
                        if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                            if (purchaseListener != null) purchaseListener.purchaseFailed(removeAdsSku, billingResult.getResponseCode());
                            return;
                        }
                        int responseCode = billingManager.launchPurchaseFlow((SkuDetails) skuDetailsList.get(0));
                        // Zero means the flow launched; any other code is reported as a failure of
                        // removeAdsSku.
                        if (responseCode != 0 && purchaseListener != null) purchaseListener.purchaseFailed(removeAdsSku, responseCode);
                    }
                });
            }
        });
    }
}
