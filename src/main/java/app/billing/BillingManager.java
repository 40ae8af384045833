/*
 * Manages a Google Play Billing client for one activity. It builds the client and connects, and on
 * success queries in-app and subscription purchases, passing the results to a
 * BillingUpdatesListener. Purchase updates from the client go to purchasesListener, which
 * acknowledges purchased, unacknowledged items and reports cancellations or other failures by
 * response code. The connection callbacks set and clear the connected flag, which runWhenConnected
 * uses to run a request at once or to start a connection first and run it after setup succeeds.
 * SKU details queries take that path, caching each returned SkuDetails by SKU before forwarding
 * the response.
 */
package app.billing;

import P.AcknowledgeListener;
import P.AcknowledgeParams;
import P.BillingClientStateListener;
import P.ChunkState;
import P.StringDecodeState;
import P.XorDecodeState;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Hashtable;
import java.util.List;

public class BillingManager implements XorDecodeState{
    /**
     * Created on the first SKU details response and keyed by SKU string; the first details stored
     * for a SKU are kept, and later ones for the same SKU are not stored.
     */
    Hashtable skuDetailsCache = null;

    /**
     * Callbacks to the owner for setup success, retrieved purchase lists, and errors tagged
     * "USER_CANCELED", "OTHER" or "BILLING_SETUP" together with the response code.
     */
    public interface BillingUpdatesListener {
        void onBillingSetupFinished();
        void onPurchasesRetrieved(List purchases);
        void onPurchaseError(String type, int reason);
    }

    private StringDecodeState purchasesListener = new StringDecodeState() {
        @Override
        public void onPurchasesUpdated(BillingResult result, List purchases) {
            // Code 0 with a non-null list handles each purchase, and code 1 is reported as a user
            // cancel. Every other case, including code 0 with a null list, is reported as "OTHER".
            if ((result.getResponseCode() == 0) && (purchases != null)) {
                for (Purchase purchase : (List<Purchase>) purchases) {
                    handlePurchase(purchase);
                }
            } else if (result.getResponseCode() == 1) {
                Log.d(TAG, "onPurchasesUpdated User Cancelled Purchase Flow");
                updatesListener.onPurchaseError("USER_CANCELED", result.getResponseCode());
            } else {
                updatesListener.onPurchaseError("OTHER", result.getResponseCode());
            }
        }
    };


    AcknowledgeListener acknowledgeListener = new AcknowledgeListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            // Only logs the response code of the acknowledgement request.
            Log.d(TAG, "onAcknowledgePurchaseResponse() " + billingResult.getResponseCode());
        }
    };

    private BillingClient billingClient = null;
    private final BillingUpdatesListener updatesListener;
    private static final String TAG = "BillingManager";
    private final Activity activity;

    /**
     * True if billing service is connected now.
     */
    private boolean connected = false;

    /**
     * Instantiate a new BillingManager.
     *
     * @param activity The actual Activity
     */
    public BillingManager(Activity activity, BillingUpdatesListener updatesListener) {
        Log.d(TAG, "Creating Billing client.");
        this.activity = activity;
        this.updatesListener = updatesListener;
        // initialize2 builds the client and starts connecting at once, so setup callbacks may
        // arrive after the constructor has returned.
        initialize2();
    }

    /**
     * Runs the request directly when connected; otherwise it is handed to startConnection and runs
     * only if setup succeeds. Exceptions thrown along the way are swallowed.
     */
    private void runWhenConnected(Runnable executeOnSuccess) {
        try {
            if (connected) {
                executeOnSuccess.run();
            } else {
                startConnection(executeOnSuccess);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Receives the results of both queryPurchasesAsync calls, so the listener gets two separate
     * lists, one per product type.
     */
    @Override
    public void onQueryPurchasesResponse( BillingResult billingResult, List purchasesList ) {
        if (updatesListener != null) {
            updatesListener.onPurchasesRetrieved(purchasesList);  //send to the call back
        } else {
            Log.d(TAG, "onQueryPurchasesResponse mBillingUpdatesListener is null");
        }
    }

    /**
     * Query the in-app and subscription purchases; results arrive in onQueryPurchasesResponse.
     */
    public void queryPurchases() { ;
        // Calls the client directly instead of going through runWhenConnected, so it expects a
        // built client that has already connected.
        Log.d(TAG, "QueryPurchaseAsync() calling InApp Purchases first");
        billingClient.queryPurchasesAsync("inapp", this);

        Log.d(TAG, "QueryPurchaseAsync() calling InApp Purchases 2nd");  //second query if subs
        billingClient.queryPurchasesAsync("subs", this);
    }

    /**
     * Clean up the client, and release the reference to it.
     */
    public void endConnection() {
        // Only a ready client is ended and cleared; a client that is not ready keeps its
        // reference.
        if ((billingClient != null) && (billingClient.isReady())) {
            Log.d(TAG, "Destroying the Billing manager.");
            billingClient.endConnection();
            billingClient = null;
        }
    }

    void handlePurchase(final Purchase purchase) {
        Log.d(TAG, "BillingManager handlePurchase Purchase State: " + purchase.getPurchaseState());
        // Acknowledge purchased items that are not acknowledged yet.
        if (purchase.getPurchaseState() == 1) {
            if (!purchase.isAcknowledged()) {
                AcknowledgeParams acknowledgePurchaseParams =
                        AcknowledgeParams.builder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                        acknowledgeListener);
            }
        } else {
            Log.d(TAG, "BillingManager not purchase");
        }
    }

    /**
     * Builds the client with purchasesListener for purchase updates and with pending purchases
     * enabled, then connects. On success it queries in-app purchases and then subscriptions.
     * Calling it again replaces billingClient with a new client.
     */
    public void initialize2() {
        //initialize to billing client
        billingClient = BillingClient.newBuilder(activity)
               .setListener(purchasesListener)
               .enablePendingPurchases()
               .build();
        Log.d(TAG, "BillingManager.initialize() billingClient initialized");

        startConnection(new Runnable() {
                                       public void run() {
                                           Log.d(TAG, "initialize() Runnable, Nothing to run yet");
                                           billingClient.queryPurchasesAsync("inapp", BillingManager.this);
                                           try {
                                                       Thread.sleep(51);
                                           } catch (Exception ex) {
                                                       //ignore
                                           }
                                           billingClient.queryPurchasesAsync("subs", BillingManager.this);
                                       }
               });
    }

    /**
     * Opens the Play purchase screen from the stored activity and returns the response code of the
     * launch itself; the purchase outcome arrives later in purchasesListener.
     */
    public int launchPurchaseFlow(SkuDetails skuDetails) {
        Log.d(TAG, "BillManager makePurchase SKU:" + skuDetails.getSku() );
        // An activity reference from which the billing flow will be launched.
        Activity activity = this.activity;

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
               .setSkuDetails( skuDetails )
               .build();

            // Launch the billing flow
            BillingResult responsebillingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
            int responseCode = responsebillingResult.getResponseCode();
            Log.d(TAG, "makePurchase() responseCode=" + responseCode);
            return responseCode;
    }

    //goal is to get to the skuDetails and return list of the things
    public void querySkuDetails(final String itemType, final List skus, final ChunkState onSkuDetailsResponse) {
        // The query is wrapped in a Runnable so runWhenConnected can hold it until setup has
        // finished.
        Runnable queryRequest = new Runnable() {
            @Override
            public void run() {
                try {
                     SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
                     paramsBuilder.setSkusList(skus).setType(itemType); //add skus and type
                     //finally we get to query the SKU Details
                     billingClient.querySkuDetailsAsync(paramsBuilder.build(), new ChunkState () {
                         @Override
                         public void onResponse(BillingResult billingResult, List skuDetailsList) {
                             if (skuDetailsCache == null) skuDetailsCache = new Hashtable();
                             if (skuDetailsList != null) {
                                 for (SkuDetails details : (List<SkuDetails>) skuDetailsList) {
                                     Log.d(TAG,"onSkuDetailsResponse SKUDetails: "  + details.getSku());
                                     if (!skuDetailsCache.containsKey(details.getSku())) {
                                         skuDetailsCache.put(details.getSku(), details);  //stash this if not already there
                                     }
                                 }
                             }
                             // The caller's callback receives the full list, including SKUs that
                             // were already cached, and a null list is passed on unchanged.
                             onSkuDetailsResponse.onResponse(billingResult, skuDetailsList);
                         }
                     });
                  } catch (Exception ex) {
                      // If building or sending the query throws, only the item type is logged and
                      // the caller's callback is never called.
                      Log.d(TAG, "querySkuDetailsAsync itemType: " + itemType);
                  }
            }
        };
       try {
           runWhenConnected(queryRequest);
       } catch (Exception ex) {

       }
    }

    /**
     * Start a connection to the Google Play
     *
     * @param executeOnSuccess Command to run when connection successful.
     */
    public void startConnection(final Runnable executeOnSuccess) {
        // Start setup. This is asynchronous and the specified listener will be called once setup completes.
        billingClient.startConnection(new BillingClientStateListener() {

            //setup finished.
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // On code 0 this marks the client connected, notifies the listener, then runs the
                // pending request and logs any exception it throws. Any other code is reported as
                // "BILLING_SETUP" and the request is dropped.
                if (billingResult.getResponseCode() == 0) {
                    connected = true;
                    Log.d(TAG, "billingClient Connected. onBillingSetupFinished");
                    //If we have a listener notify him of successfully launching the service
                    if (updatesListener != null) updatesListener.onBillingSetupFinished();
                    if (executeOnSuccess != null) {
                        try {
                            executeOnSuccess.run();
                        } catch (Exception e2) {
                            Log.d(TAG, "BillingManager.startConnection error in Runnable " + e2.toString());
                        }
                    }
                } else if (updatesListener != null) {
                    updatesListener.onPurchaseError("BILLING_SETUP", billingResult.getResponseCode());
                }
            }

            // disconnected
            @Override
            public void onBillingServiceDisconnected() {
                // Clearing the flag makes the next runWhenConnected call start a new connection
                // before it runs its request.
                connected = false;
                Log.d(TAG, "billingClient onBillingServiceDisconnected()");
            }
        });
    }
}
