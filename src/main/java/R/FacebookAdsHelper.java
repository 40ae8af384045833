/*
 * Builds Audience Network banner views for an activity, reading the placement ID from string
 * resources and choosing the banner height from AdFlags checks. The initialized flag links the two
 * methods: createBannerAd calls initializeAudienceNetwork when it is false, and that call sets it
 * true so later banners skip initialization. The banner is added to the given container, but
 * nothing here loads an ad, so loading is left to the caller.
 */
package R;

import com.allero.network.ianaenterprisenumbers.R;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

public class FacebookAdsHelper {
    private static String tag = "FacebookAdsCls";
    Activity activity;
    /**
     * Supplied by the caller and set true by initializeAudienceNetwork.
     */
    boolean initialized;

    public FacebookAdsHelper(Activity activity, boolean initialized) {
        this.activity = activity;
        this.initialized = initialized;
    }

    public AdView createBannerAd(LinearLayout bannerContainer, AdListener listener) {
        String FB_PLACEMENT_ID = activity.getString(R.string.FB_PLACEMENT_ID);
        Log.d(tag, "Obtained Facebook Placement ID: " + FB_PLACEMENT_ID);
        // The comparison ignores case, so "None" also returns null before the SDK is initialized
        // or the container is touched.
        if (FB_PLACEMENT_ID.equalsIgnoreCase("none")) {
            Log.d(tag, "PlacementID for Facebook Ads is NONE, cannot create adview");
            return null;
        }

        AdView adView;
        if (!initialized) initializeAudienceNetwork(); //FB Audience not initialized call initialize
        // Test mode is checked before the screen checks, so it always gets the 50-high banner.
        if (AdFlags.testMode) {
            //replace YOUR_PLACEMENT_ID to create whitelabel
            adView = new AdView(activity, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID_HASH");
        } else if ((AdFlags.isLargeScreen(activity)) || (AdFlags.isTablet(activity))) {
            adView = new AdView(activity, FB_PLACEMENT_ID, AdSize.BANNER_HEIGHT_90);
        } else {
            adView = new AdView(activity, FB_PLACEMENT_ID, AdSize.BANNER_HEIGHT_50);
        }
        bannerContainer.addView(adView);
        Log.d(tag, "Facebook Adview is added to layout.");
        // Only test mode makes the container visible here; otherwise its visibility is unchanged.
        if (AdFlags.testMode) {
            bannerContainer.setVisibility(View.VISIBLE);
            Log.d(tag, "Set Layout visible....");
        }
        Log.d(tag, "Facebook adView is created will be called later.");
        return adView;
    }

    public void initializeAudienceNetwork() {
        Log.d(tag, "Calling AudienceNetwork Initialize make sure context is not null");
        AudienceNetworkAds.initialize(activity);
        // Setting this right after initialize means later createBannerAd calls do not initialize
        // again.
        initialized = true;
        Log.d(tag, "InitializeFacebookAudience() " + initialized);
        if (AdFlags.testMode) {
            AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);
        }
    }
}
