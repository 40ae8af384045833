/*
 * Checks the main screen's share, privacy-policy, more-apps and banner behaviour by driving the
 * activity that the inherited start() sets up. Most outward actions are triggered twice, once
 * through an on-screen view and once through the options menu, and the test then reads the started
 * intents one by one. The banner test instead advances the main looper and inspects the ad
 * placeholder's children.
 */
package com.allero.network.ianaenterprisenumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.facebook.ads.AdView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;

import java.time.Duration;

import purchase.PurchaseHelper;

public class ShareAndAdsTest extends AppTestBase {

    /**
     * Builds a fresh menu, lets the activity inflate its entries into it, then dispatches the item
     * with the given id, so a menu entry can be fired without a toolbar; findItem returns null
     * when onCreateOptionsMenu added no item with that id.
     */
    void selectMenuItem(int id) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(id));
    }

    @Test
    public void shareSendsTheAppNameAndStoreLink() {
        start();
        click(R.id.shareImgLink);
        selectMenuItem(R.id.action_share);
        // The loop runs twice, once for the share image and once for the menu entry above, and
        // both intents must be the same chooser wrapping a plain-text send.
        for (int i = 0; i < 2; i++) {
            Intent chooser = nextStarted(activity);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals(activity.getString(R.string.app_name) + "https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                    send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void privacyPolicyOpensThePrivacyPage() {
        start();
        click(R.id.privacyLinkTxt);
        selectMenuItem(R.id.privacy_policy_id);
        for (int i = 0; i < 2; i++) {
            Intent view = nextStarted(activity);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // Only the path suffix is checked, so any host passes.
            assertTrue(view.getDataString().endsWith("/index.php/about-us/privacy-policy"));
        }
    }

    @Test
    public void moreAppsSearchesTheMarket() {
        start();
        selectMenuItem(R.id.more_apps_id);
        assertEquals("market://search?q=Vendorsoft/AlexMorgan", nextStarted(activity).getDataString());
        // setPurchased writes to a static purchase list, so the remove-ads product stays bought
        // until a later call clears it; the second start() runs in that state, and a removeAdsBut
        // click must open the same market search.
        BillingClient.setPurchased(PurchaseHelper.removeAdsSku, true);
        start();
        click(R.id.removeAdsBut);
        assertEquals("market://search?q=Vendorsoft/AlexMorgan", nextStarted(activity).getDataString());
    }

    @Test
    public void anUnlicensedStartPutsTheBannersIntoThePlaceholder() {
        start();
        // Advancing 300 ms of main-looper time lets any work posted with a delay of up to 300 ms
        // run before the placeholder's children are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ViewGroup ads = activity.findViewById(R.id.adplaceholder);
        assertEquals(3, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof IronSourceBannerLayout);
        assertTrue(ads.getChildAt(1) instanceof AdView);
        assertTrue(ads.getChildAt(2) instanceof IronSourceBannerLayout);
        // Takes the activity through pause, resume, pause, stop and destroy while the banners are
        // attached; the test passes as long as none of these calls throws.
        controller.pause().resume().pause().stop().destroy();
    }
}
