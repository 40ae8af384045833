/*
 * Tests the remove-ads purchase flow against the billing client's purchased flag, checking the
 * activity's licensed field, the stored islicensed setting and the ad placeholder.
 */
package com.allero.network.ianaenterprisenumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;

import com.allero.utils.NetUtils;
import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import purchase.PurchaseHelper;

public class PurchaseTest extends AppTestBase {

    @Test
    public void anUnpaidPurchaseEndsInTheCancelledAlert() {
        start();
        // The first alert asks for confirmation; with no purchase recorded, confirming leads to
        // the cancelled-purchase alert.
        click(R.id.removeAdsBut);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.lbl_purchase_pif), latestAlert());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.lbl_pif_title_name), latestAlert());
        assertFalse(activity.licensed);
        assertFalse(NetUtils.getSettings(activity, "islicensed", false));
    }

    @Test
    public void aBoughtRemoveAdsLicensesTheAppOnResumeAndTheNextStartLoadsNoAds() {
        start();
        // The purchase is set before pause and resume, so the check made on resume finds it.
        BillingClient.setPurchased(PurchaseHelper.removeAdsSku, true);
        controller.pause().resume();
        assertTrue(activity.licensed);
        assertEquals(activity.getString(R.string.lblLicBut), text(R.id.removeAdsBut));
        assertTrue(NetUtils.getSettings(activity, "islicensed", false));

        // A second start builds a new activity, which must read the stored license rather than the
        // earlier activity's state.
        start();
        // One second of looper time lets any delayed ad load run before the placeholder is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.licensed);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adplaceholder)).getChildCount());
    }
}
