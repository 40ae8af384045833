/*
 * Wraps the IronSource mediation SDK for one activity. Constructing it resolves a user id,
 * initializes the SDK and its ad-quality module, and runs the integration check. The user id is
 * the SDK's advertiser id. When that is null or shorter than two characters, a stored "advID"
 * setting is used instead, and on first use a random UUID is saved there. A static flag skips SDK
 * init after the first completed call in the process. Banners are placed in a container the caller
 * supplies, and on load that container is made visible unless setKeepBannerHidden(true) was
 * called.
 */
package R;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.allero.utils.NetUtils;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import java.util.UUID;

public class IronSourceAdsHelper {
    private Context context;
    private String appKey;
    /**
     * Static, so it is shared by all instances, and a second helper does not call IronSource.init
     * again.
     */
    private static boolean initialized;
    /**
     * BannerListener reads this only when a banner finishes loading, so changing it afterwards
     * does not hide a banner already shown.
     */
    private boolean keepBannerHidden = false;
    private LevelPlayBannerListener bannerListener;
    IronSourceBannerLayout bannerLayout = null;
    LinearLayout container = null;
    /**
     * The context must be an Activity, because it is cast for the integration check and for banner
     * creation.
     */
    public IronSourceAdsHelper(Context context, String appKey) {
        this.appKey = appKey;
        this.context = context;
        // initialize runs first because it sets the user id before the SDK init call.
        initialize();
        validateIntegration((Activity) context);
       Log.d("IronSourceAdsHelper", "IronSourceAdsHelper() Remember to setup the Listeners");
    }

    /**
     * Only the first call reaches IronSource.init, which registers the interstitial, rewarded
     * video and banner units together; later calls only log.
     */
    public static void initSdk(Context context, String appKey) {
        if (!initialized) {
            Log.d("IronSourceAdsHelper", "IronSource Init() AppKey: " + appKey);
            IronSource.init(context, appKey, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
            Log.d("IronSourceAdsHelper", "IronSource Init called and initialized.");
            // The flag is set only after init returns, so an exception from init leaves it false
            // and a later call tries again.
            initialized = true;
        } else {
            Log.d("IronSourceAdsHelper", "IronSource Init was previously called and initialized.");
        }
    }

    public void initAdQuality(String advID) {
        ISAdQualityConfig.Builder adQualityConfig = new ISAdQualityConfig.Builder();
        adQualityConfig.setLogLevel(ISAdQualityLogLevel.INFO);
        ISAdQualityConfig config = adQualityConfig.build();
        // Uses the stored context and app key with an INFO-level log configuration.
        IronSourceAdQuality.getInstance().initialize(context, appKey, config);
    }

    /**
     * These forward the host activity's lifecycle to IronSource; call them from that activity's
     * onPause and onResume.
     */
    public void onPause(Activity activity) {
        IronSource.onPause(activity);
    }

    public void onResume(Activity activity) {
        IronSource.onResume(activity);
    }

    /**
     *
     * @param container
     * @param size This can be Smart or Standard or Large or Rectangle
     */
    public void createAndLoadBanner(LinearLayout container, ISBannerSize size) {
        // A null size falls back to SMART.
        if (size == null) size = ISBannerSize.SMART;
        Log.d("IronSourceAdsHelper", "createAndloadBanner() with banner size: " + size.getDescription()); //get the size for the layout debugging
        bannerLayout = IronSource.createBanner((Activity) context, size);
        // Stored so destroyBanner can detach the layout later.
        this.container = container;
        container.addView(bannerLayout);                   // add IronSource banner to your container
        if (bannerLayout != null) {
            // set the banner listener
            if (bannerListener == null) {
                // Without a custom listener, a BannerListener bound to this container is used,
                // which makes the container visible once an ad loads.
                BannerListener listener = new BannerListener();
                listener.setContainer(container);
                bannerLayout.setLevelPlayBannerListener(listener);
            } else {
                bannerLayout.setLevelPlayBannerListener(bannerListener);
            }
            // Loading is asynchronous; its outcome arrives on the listener set above.
            IronSource.loadBanner(bannerLayout);
            Log.d("IronSourceAdsHelper", "IronSource.loadBanner() called");
        }
    }

    /**
     * Acts only on the most recently created banner, because each createAndLoadBanner call
     * overwrites bannerLayout and container.
     */
    public void destroyBanner() {
        //destroy the ironSource banner and remove it from the container, if one is set
        Log.d("IronSourceAdsHelper", "destroyAndDetachBanner() Destroying ironSource Banner");
        IronSource.destroyBanner(bannerLayout);
        if (container != null) {
            container.removeView(bannerLayout); //now remove from your container
        }
    }

    public void validateIntegration(Activity activity) {
        if (AppFlags.debugMode) {
            Log.d("IronSourceAdsHelper", "integrationHelper() validating, using AdsUtils.isDebug: " + AppFlags.debugMode);
        }
        // Any exception from the SDK check is logged and swallowed, so a failed check does not
        // abort construction.
        try {
            IntegrationHelper.validateIntegration(activity);
        } catch (Exception ex) {
            Log.d("IronSourceAdsHelper", "IntegrationHelper.validateIntegration() Failed: " + ex.toString());
        }
    }

    public void loadInterstitial(LevelPlayInterstitialListener listener) {
        // A null listener keeps whatever interstitial listener is already registered with
        // IronSource.
        if (listener != null) {
            setInterstitialListener(listener);
        }
        IronSource.loadInterstitial();
    }

    public void setInterstitialListener(LevelPlayInterstitialListener listener) {
       // The listener is registered through a static IronSource call, not per helper, so the last
       // one set replaces earlier ones.
       IronSource.setLevelPlayInterstitialListener(listener);
    }

    public void setKeepBannerHidden(boolean hidden) {
        keepBannerHidden = hidden;
    }

    public void initialize() {
        String adid = IronSource.getAdvertiserId(context);
        // An id that is null or under two characters long, such as an empty string, counts as
        // unavailable.
        if ( (adid == null) || (adid.length()<2) )
        {
            adid = NetUtils.getSettings(context, "advID", "");
            // An empty stored value means no id has been saved yet; the new UUID is persisted, so
            // later launches reuse the same id.
            if ( adid.equalsIgnoreCase("") )
            {
                adid = UUID.randomUUID().toString();
                NetUtils.saveSettings(context, "advID", adid);
            }
        }
        Log.d("IronSourceAdsHelper", "advID len " + adid.length() );
        Log.d("IronSourceAdsHelper","startIronSourceInitTask() advID: " +  adid );
        IronSource.setUserId(adid);
        // SDK init receives the application context, while banner creation and the integration
        // check use the activity.
        initSdk(context.getApplicationContext(), appKey);
        initAdQuality(adid);
    }

    /**
     * Default banner listener: a successful load reveals the container, a failed load is only
     * logged, and the other events do nothing.
     */
    private class BannerListener implements LevelPlayBannerListener {
        LinearLayout container;
        public void setContainer(LinearLayout container) {
            this.container = container;
        }
        @Override
        public void onAdLoaded(AdInfo adInfo) {
            Log.d("IronSourceAdsHelper",  "onBannerAdLoaded ironSource");
            if (!keepBannerHidden) {
                // When keepBannerHidden is true, the container's visibility is left unchanged.
                if (container != null) container.setVisibility(View.VISIBLE); //only if not hidden
            }
        }

        @Override
        public void onAdLoadFailed(IronSourceError ironSourceError) {
            Log.d("IronSourceAdsHelper", "onBannerAdLoadFailed ironSource " + ironSourceError);
        }

        @Override
        public void onAdClicked(AdInfo adInfo) {
        }

        @Override
        public void onAdScreenPresented(AdInfo adInfo) {
        }

        @Override
        public void onAdScreenDismissed(AdInfo adInfo) {
        }

        @Override
        public void onAdLeftApplication(AdInfo adInfo) {
        }
    }
}
