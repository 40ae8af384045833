// Stand-in for a Google Play Billing listener or params type (as BillingManager imports it from package P), a billing service not rebuilt here.
package P;

import com.android.billingclient.api.BillingResult;

public interface AcknowledgeListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
