// Stand-in for a Google Play Billing listener or params type (as BillingManager imports it from package P), a billing service not rebuilt here.
package P;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface XorDecodeState {
    void onQueryPurchasesResponse(BillingResult billingResult, List purchases);
}
