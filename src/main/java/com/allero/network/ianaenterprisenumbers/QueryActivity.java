/*
 * Main lookup screen for enterprise numbers under the private-enterprise OID prefix. Users search
 * by numeric ID or by company name; each search runs on an AsyncTask through EnterpriseNumbers,
 * and the result opens EnterpriseDetail or EnterpriseBrowse. onCreate reads the saved "islicensed"
 * setting into licensed and the shared flags, then binds views. Binding copies the bundled data
 * file on first run, counts records and, when online, checks a remote update-info file for a newer
 * app version. It also starts the purchase helper and schedules banner loading. Data-file
 * downloads run on a plain thread that reaches the UI only through uiHandler posts, and the
 * download and both searches share progressDialog.
 */
package com.allero.network.ianaenterprisenumbers;

import app.billing.CatalogEntry;

import R.AdFlags;
import R.AppFlags;
import R.FacebookAdsHelper;
import R.IronSourceAdsHelper;
import R.ListItem;

import purchase.PurchaseHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allero.utils.NetUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class QueryActivity extends Activity
{
    private PurchaseHelper purchaseHelper = null;

    String enterpriseNumbersUrl = "https://www.iana.org/assignments/enterprise-numbers/enterprise-numbers";

    final String prefixInfo = "Prefix: iso.org.dod.internet.private.enterprise (1.3.6.1.4.1)";
    /**
     * Default address of the two-line update-info file. bindViews passes it only as the fallback
     * for the "updateInfoUrl" setting, so a stored setting takes precedence.
     */
    final String updateInfoUrl = "http://apps.vendor.example/snmpenteprisenumbers/updateinfo.txt";
    /**
     * One dialog shared by the download, the ID lookup and the company search. Each path assigns
     * it when showing and sets it back to null after dismissing.
     */
    ProgressDialog progressDialog;
    Activity activity;
    int retryCount = 3;
    /**
     * Loaded from the "islicensed" setting in onCreate and set true by purchaseSucceeded. While it
     * is true, no interstitial is requested, loadAds skips the Facebook banner and onResume leaves
     * the ad placeholder alone.
     */
    boolean licensed = false;
    private boolean adsLoading = false;
    TextView privacyLink = null;
    TextView enterpriseIdInput ;
    TextView companyInput;
    AtomicInteger requestCounter = new AtomicInteger();

    String lastQuery = null;

    private String storedKey = "YOUR_APP_ID";
    private AdView adView = null;
    Thread downloadThread = null;
    IronSourceAdsHelper adManager = null;
    /**
     * Bound to the main looper in onCreate. Worker threads post dialog, alert and record-count
     * work through it because views may only be touched on the main thread.
     */
    Handler uiHandler ;

    /**
     * Shared by every clickable view registered in bindViews and dispatched by view id in
     * handleClick, so a new control needs both a registration there and a matching case.
     */
    View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            handleClick(v.getId());
        }
    };

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

       super.onCreate(savedInstanceState);
       // Must come before bindViews, which calls findViewById and dereferences most results
       // without null checks.
       setContentView(R.layout.activity_main);
       activity = this;
       uiHandler = new Handler(Looper.getMainLooper());
       AdFlags.testMode = false;
       AppFlags.debugMode = false;
        adManager = new IronSourceAdsHelper(this, getString(R.string.appID));
        // Missing setting defaults to false. The value is copied into both shared flag holders so
        // code reading AppFlags or AdFlags sees the same license state.
        licensed = NetUtils.getSettings(activity, "islicensed", false);
       AppFlags.adsEnabled = licensed;
       AdFlags.adsRemoved = licensed;

       // Besides wiring listeners, this installs the data file, starts the record count and may
       // launch the update check.
       bindViews();
        // Must run in onCreate: onResume calls purchaseHelper.resume() with no null check.
        setupPurchaseHelper();
        adManager.setKeepBannerHidden(licensed);

        if (!licensed)
        {
            adManager.loadInterstitial(null);
        }

        // Banner setup is deferred 250 ms on the main looper, so it runs after onCreate and the
        // first layout pass have finished.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run()
            {
                setupAdsView();
            }
        }, 250L);
    }

    // This block of code is for FACEBOOK ADS
    void setupAdsView()
    {
        Log.d("QueryActivity", "setAdsView() must be re-implemented");
        // Skips banners only when both licensed and AppFlags.adsEnabled are true. Otherwise both
        // the helper's banner and the Facebook banner are requested into the same placeholder.
        if(licensed && AppFlags.adsEnabled)
        {
            return;
        }

        LinearLayout layout = findViewById(R.id.adplaceholder);

        if(layout == null)
        {
            return;
        }

        // Clearing first keeps repeated calls from stacking banners in the placeholder.
        layout.removeAllViews();
        adManager.createAndLoadBanner(layout, null);
        loadAds(layout);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Banner is destroyed before the helper reference is dropped.
        if(adManager != null)
        {
            adManager.destroyBanner();
            adManager = null;
        }

        activity = null;

        // Close failures are only logged. This includes a NullPointerException if purchaseHelper
        // was never created.
        try
        {
            purchaseHelper.close();
        }catch (Exception e)
        {
            Log.d("QueryActivity", "Trying to Close Ressouces of PurchaseHelper Exception: " + e.toString());
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action bar item clicks here.

        int id = item.getItemId();

        // Every case and the fallthrough return true, so each menu event is reported as handled,
        // including unknown ids.
        switch(id)
        {
            case R.id.more_apps_id:
                try
                {
                    NetUtils.AppsFrom(activity, "Vendorsoft/AlexMorgan");
                }catch (Exception e)
                {
                  // Failure to open the app listing shows a short try-again toast instead of
                  // crashing.
                  Toast.makeText(this,activity.getString(R.string.lbl_pls_try_agin_later),Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.action_share:
                shareApp();
                return true;

            case R.id.privacy_policy_id:
                Uri uri = Uri.parse("http://www.vendor.example/index.php/about-us/privacy-policy");
                Intent welcomeIntent = new Intent(Intent.ACTION_VIEW, uri);
                welcomeIntent.setData(uri);
                activity.startActivity(welcomeIntent);
                return true;

            case R.id.home:
                onBackPressed();
                return true;

        }

        return true;
    }

    /**
     * With checkUpdate false, the file is downloaded unconditionally; with true, isNewerExist is
     * asked first. The only caller passes true.
     */
    private void downloadDatabase( final boolean checkUpdate)
    {
        // The show is posted to uiHandler, and every exit below posts a hide through the same
        // queue. Because posts run in order, the hide always runs after the show, even when the
        // worker finishes first.
        showProgressDialog();

        Thread downloadDbThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    Log.d("QueryActivity", "downloadDbThread started.");
                    EnterpriseNumbers enterpriseNumbers = new EnterpriseNumbers(activity);

                    // This forced branch does not call updateRecordCount, so the count label keeps
                    // its old value until the next refresh.
                    if(!checkUpdate)
                    {
                        Log.d("QueryActivity", "downloadDbThread no check so downloading file");
                        enterpriseNumbers.downloadFile();
                        Log.d("QueryActivity", "downloadDbThread setLastUpdate should have been called");
                        hideProgressDialog();
                    }
                    else
                    {
                        Log.d("QueryActivity", "downloadDbThread Check isNewerExist");
                        boolean isnewer = enterpriseNumbers.isNewerExist();

                        if(isnewer)
                        {
                            Log.d("QueryActivity", "downloadDbThread remote file is newer so proceed with download");
                            enterpriseNumbers.downloadFile();
                            hideProgressDialog();
                            // Starts a second worker that rereads the new file and refreshes the
                            // count label.
                            updateRecordCount();
                        }
                        else
                        {
                            hideProgressDialog();
                            String msg = getString(R.string.lbl_updated_already);
                            // showAlert posts to the UI thread, so calling it from this worker
                            // thread is allowed.
                            showAlert(msg);

                            Log.d("QueryActivity", "downloadDbThread No Newer found");
                        }
                    }

                }catch (Exception e)
                {
                    // Any failure in the check or the download ends the same way: dialog hidden,
                    // download button re-enabled and a generic try-later alert.
                    Log.d("QueryActivity", "downloadDbThread Exception: " + e.toString());
                    hideProgressDialog();
                    showAlert(getString(R.string.lbl_pls_try_agin_later));
                }
            }
        });

        downloadDbThread.start();
    }

    /**
     * Reads a two-line key=value file and yields "yes~" plus the second line's value when the
     * remote version code exceeds the installed one; otherwise it yields null. For example, first
     * line "versionCode=42" and installed code 40 gives "yes~" followed by the date text, while
     * installed code 42 gives null.
     */
    private class UpdateCheckTask extends AsyncTask < String, Integer, String >
    {
        @Override
        protected String doInBackground( String ... params)
        {
            String rUrl = params[0];
            String dlDate = null;

            Log.d("QueryActivity", "checkUpdateTask-doBackground() Starting check Update in background: " + rUrl);
            // try-with-resources closes the stream even on exceptions; the explicit closes below
            // run only on success.
            try (InputStream inputStream = NetUtils.getRemoteInputStream(rUrl))
            {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String line = reader.readLine();
                // -1 marks "no first line", so an empty file skips the comparison.
                int remoteVersionCode = -1;

                if(line != null)
                {
                    String tmp = line.trim();
                    // Takes the text after the first '='. If there is no '=', indexOf gives -1 and
                    // the whole trimmed line is parsed, so "42" alone also works. Non-numeric text
                    // throws, which is caught below and yields null.
                    String tmpVerCode = tmp.substring(tmp.indexOf("=")+1);
                    remoteVersionCode = Integer.parseInt(tmpVerCode);
                    line = reader.readLine();
                }

                // Both lines must be present. A file with only a version line never prompts.
                if(line != null && remoteVersionCode > -1)
                {
                    String remoteDate = line.substring(line.indexOf("=")+1);

                    // Compared with the versionCode of the installed package, not with the data
                    // file's date.
                    int localVersionCode = activity.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

                    if(remoteVersionCode > localVersionCode)
                    {
                        dlDate = "yes~" + remoteDate;
                        Log.d("checkUpdateTask", "Newer version code found.");
                    }
                }
                inputStream.close();
                reader.close();

            }catch (Exception e)
            {
                Log.d("QueryActivity", "checkUpdateTask-doInBackground err: " + e.toString());
            }

            // null means "no prompt", including after any read, parse or package lookup error.
            return dlDate;
        }

        @Override
        protected void onPostExecute(String msg)
        {

            super.onPostExecute(msg);

            // Only the non-null check matters here. The date after "yes~" is not shown in the
            // dialog.
            if(msg != null)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(QueryActivity.this.activity);
                builder.setMessage(QueryActivity.this.activity.getString(R.string.lbl_please_update));
                builder.setTitle(QueryActivity.this.activity.getString(R.string.lbl_there_is_newer_file));
                builder.setPositiveButton(QueryActivity.this.activity.getString(R.string.lbl_Update), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                            try
                            {
                                // Opens the store listing for this app's own package; failure
                                // falls back to a toast.
                                NetUtils.LinkToMarket(QueryActivity.this.activity, getPackageName());
                            }catch(Exception ex)
                            {
                                Toast.makeText(QueryActivity.this.activity, "Sorry I am unable to open the Google Market", Toast.LENGTH_SHORT).show();
                            }

                    }
                });
                // A null listener means "Later" just dismisses the dialog.
                builder.setNegativeButton("Later", null);
                builder.create().show();
            }
        }
    }

    private void handleClick(int id)
    {

        switch (id)
        {
            case R.id.shareImgLink:
                // Share failures are swallowed with no message to the user.
                try
                {
                    shareApp();
                }catch (Exception ex)
                {
                }
            break;

            case R.id.downloadBut:
                // The button always takes the check-before-download path.
                downloadDatabase(true);
            break;

            case R.id.browseAll:
                Intent intent = new Intent(this, com.allero.network.ianaenterprisenumbers.EnterpriseBrowse.class);
                startActivity(intent);
            break;

            case R.id.privacyLinkTxt :
                NetUtils.openLink("https://www.vendor.example/index.php/about-us/privacy-policy", activity);
                break;

            case R.id.searchCompanyImg:
                if(companyInput != null)
                {
                    CharSequence companyCS = companyInput.getText();
                    // At least three characters are required: "ab" shows the please-enter alert,
                    // "abc" is searched. The Enter-key handler in bindViews applies the same rule.
                    if (companyCS != null && companyCS.length() >= 3)
                    {
                        String companyName = companyCS.toString();
                        searchCompany(companyName);
                    } else
                    {
                        NetUtils.alertWithTitle(getString(R.string.lblCompanySearch), getString(R.string.lblPleaseEnterAll3), this);
                    }
                }
            break;

            case R.id.companyLookupImg:
                // Shared with the Enter-key handler on the ID field, so both entry points validate
                // the same way.
                lookupEnterpriseId();
            break;

            case R.id.removeAdsBut:
                // When AppFlags.adsEnabled is true, this opens the app listing the same way as the
                // more-apps menu item. Otherwise it starts a purchase with the purchase-prompt
                // string as its message.
                if(AppFlags.adsEnabled)
                {
                    try
                    {
                        NetUtils.AppsFrom(activity, "Vendorsoft/AlexMorgan");
                    }catch (Exception e)
                    {
                        Toast.makeText(this,activity.getString(R.string.lbl_pls_try_agin_later),Toast.LENGTH_SHORT).show();
                    }

                }else
                {
                    Log.d("QueryActivity", "Purchase Ads to be implemented.");
                    String yesMsg = getString(R.string.lbl_purchase_pif);
                    purchaseHelper.purchase(yesMsg);
                }
            break;
        }

    }

    /**
     * Used by both the lookup image and Enter on the ID field. Text is parsed with
     * Integer.parseInt: "9" searches 9, and "-5" parses and is searched too. "12a", or digits
     * beyond int range such as "99999999999", throw NumberFormatException and show the not-found
     * alert. Empty input shows the please-enter alert.
     */
    void lookupEnterpriseId()
    {
        if(enterpriseIdInput != null)
        {
            String enterpriseIDStr = enterpriseIdInput.getText().toString();

            if (enterpriseIDStr != null && enterpriseIDStr.length() > 0)
            {
                try
                {
                    int eID = Integer.parseInt(enterpriseIDStr);
                    searchEnterprise(eID);

                } catch (NumberFormatException ex)
                {
                    Log.d("handeButEvents", "Invalid char " + enterpriseIDStr + " Cannot convert to numbers. " + ex.toString());
                    NetUtils.alert("Enterprise ID: not found.", activity);
                }
            } else
            {
                NetUtils.alertWithTitle(getString(R.string.lblEnterpriseIdLookup), getString(R.string.lblPleaseEnterAll3), this);
            }
        }
    }

    private void searchEnterprise(int eID)
    {
        // A new task per call, because an AsyncTask instance can be executed only once.
        new EnterpriseLookupTask().execute(eID);
    }

    private void showAlert(final String msg)
    {
        // Can be called from any thread: the alert is built on the main looper. It uses the
        // activity field as its context.
        uiHandler.post(new Runnable() {
            @Override
            public void run()
            {
                NetUtils.alert(msg, QueryActivity.this.activity);
            }
        });
    }

    /**
     * Disables the download button so a second download can't start while one is running;
     * hideProgressDialog re-enables it. Unlike the hide, this assumes the button exists.
     */
    private void showProgressDialog()
    {
        uiHandler.post(new Runnable() {
            @Override
            public void run()
            {
                Log.d("QueryActivity", "DownloadTask onPreExecute ");
                Button b = findViewById(R.id.downloadBut);
                b.setEnabled(false);
                progressDialog = ProgressDialog.show(QueryActivity.this.activity, activity.getString(R.string.lbl_downloading), activity.getString(R.string.lbl_downloading_please_wait));

            }
        });
    }

    /**
     * onPreExecute disables the lookup image and shows the shared dialog on the UI thread.
     * doInBackground reads the data file for one number. onPostExecute re-enables the image,
     * dismisses the dialog and either opens the detail screen or alerts not-found.
     */
    private class EnterpriseLookupTask extends AsyncTask< Integer, Integer, ListItem >
    {
        @Override
        protected ListItem doInBackground( Integer  ... params)
        {
            int oid = params[0];

            EnterpriseNumbers enterpriseNumbers = new EnterpriseNumbers(QueryActivity.this.activity);
            // A null result means no entry with that number; onPostExecute turns it into the
            // not-found alert.
            return enterpriseNumbers.getByNumber(oid);
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            ImageView iv = findViewById(R.id.companyLookupImg);
            iv.setEnabled(false);
            progressDialog = ProgressDialog.show(QueryActivity.this.activity, activity.getString(R.string.lbl_please_wait), activity.getString(R.string.lbl_searching_enterprise_id));

        }

        @Override
        protected void onPostExecute(ListItem oidItem)
        {
            ImageView iv = findViewById(R.id.companyLookupImg);
            iv.setEnabled(true);

            // onPreExecute always sets the dialog before this runs, so it is dismissed without a
            // null check.
            progressDialog.dismiss();
            progressDialog = null;

            if(oidItem != null)
            {
                Intent intent = new Intent(QueryActivity.this.activity, com.allero.network.ianaenterprisenumbers.EnterpriseDetail.class);
                // Passing the item as an extra requires ListItem to be Serializable or Parcelable.
                // The detail screen reads it under the "oidDetail" key.
                intent.putExtra("oidDetail", oidItem);
                startActivity(intent);
            }
            else
            {
                NetUtils.alert("Enterprise ID: not found.", activity);
            }


        }
    }

    /**
     * Same lifecycle as the ID lookup, but it yields a list of matches and opens the browse
     * screen.
     */
    private class CompanySearchTask extends AsyncTask <String, Integer, ArrayList >
    {
        String companyName;
        @Override
        protected ArrayList doInBackground( String  ... params)
        {
            // Kept in a field so onPostExecute can name the company in the not-found message.
            companyName = params[0];

            EnterpriseNumbers enterpriseNumbers = new EnterpriseNumbers(activity);
            ArrayList companyList = enterpriseNumbers.getByCompany(companyName);

            Log.d("SearchByCompanyListTask", "getByCompanyList returned " + companyList.size() );

            return companyList;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            ImageView iv = findViewById(R.id.searchCompanyImg);
            iv.setEnabled(false);
            progressDialog = ProgressDialog.show(activity, activity.getString(R.string.lbl_please_wait), activity.getString(R.string.lbl_searching_for_company));
        }

        @Override
        protected void onPostExecute(ArrayList companyList)
        {
            ImageView iv = findViewById(R.id.searchCompanyImg);
            iv.setEnabled(true);

            progressDialog.dismiss();
            progressDialog = null;

            // Both a null and an empty list count as no match.
            if(companyList != null && companyList.size() > 0)
            {
                Intent intent = new Intent(QueryActivity.this.activity, com.allero.network.ianaenterprisenumbers.EnterpriseBrowse.class);
                // The whole match list goes under the same "oidDetail" key. The browse-all button
                // opens the same screen with no extra.
                intent.putExtra("oidDetail", companyList);
                startActivity(intent);
            }
            else
            {
                NetUtils.alert("Company " + companyName + " could not be found", activity);
            }
        }
    }

    private void searchCompany(String companyName)
    {
        new CompanySearchTask().execute(companyName);
    }

    /**
     * Accepts a missing dialog and a missing button, so every exit path of the download can call
     * it.
     */
    private void hideProgressDialog()
    {
        uiHandler.post(new Runnable() {
            @Override
            public void run()
            {
                if (progressDialog != null)
                {
                    progressDialog.dismiss();
                    progressDialog = null;
                }

                Button b = findViewById(R.id.downloadBut);

                if (b != null)
                {
                    b.setEnabled(true);
                }

            }
        });
    }

    /**
     * Reads the full list on a worker thread and posts the label update to the UI. For example, 3
     * records shows "3 " followed by the records label. An empty or null list shows the no-records
     * label. If the file is missing, the label is left unchanged, and errors are only logged.
     */
    private void updateRecordCount()
    {
        Thread getRecordThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    final EnterpriseNumbers enterpriseNumbers = new EnterpriseNumbers(activity);

                    if(enterpriseNumbers.fileExists())
                    {
                        final ArrayList  records = enterpriseNumbers.getFullList();

                        if(records != null)
                        {
                            uiHandler.post(new Runnable()
                            {
                                @Override
                                public void run() {
                                    TextView recordCountTv = findViewById(R.id.recordCount);

                                    if(records.size() > 0)
                                    {
                                        String msg = records.size() + " " + activity.getString(R.string.lbl_records);
                                        recordCountTv.setText(msg);
                                    }
                                    else
                                    {
                                        recordCountTv.setText(activity.getString(R.string.lbl_no_records));
                                    }

                                    // Runs after the size has been read on the UI thread; it just
                                    // drops the loaded entries once the count is shown.
                                    records.clear();
                                }
                            });

                        }
                        else
                        {
                            uiHandler.post(new Runnable()
                            {
                                @Override
                                public void run() {
                                    TextView recordCountTv = findViewById(R.id.recordCount);
                                    recordCountTv.setText(activity.getString(R.string.lbl_no_records));
                                }
                            });
                        }
                    }

                }catch (Exception e)
                {
                    Log.d("QueryActivity", "setNumOfRecords() Exception: " + e.toString());
                }
            }
        });

        getRecordThread.start();
    }

    /**
     * Runs synchronously on the UI thread from bindViews. It copies the bundled asset named by
     * fileName to the local file only when none exists, so a previously downloaded file is never
     * overwritten by the asset. Failures are only logged.
     */
    private void installDatabase()
    {
        try
        {
            EnterpriseNumbers enterpriseNumbers = new EnterpriseNumbers(this);

            if(!enterpriseNumbers.fileExists())
            {
                Log.d("QueryActivity", "installDbFirstTime() file Not exist so copying from asset");
                AssetManager assetManager = getAssets();
                InputStream in = assetManager.open(enterpriseNumbers.fileName);
                Log.d("QueryActivity", "installDbFirstTime() got inputstream in asset");
                NetUtils.CopyToFile(in, enterpriseNumbers.getLocalFile());
                Log.d("QueryActivity", "installDbFirstTime() copy from asset successful");
            }
            else
            {
                Log.d("QueryActivity", "installDbIfFirstTime() file already installed on storage, no copy necessary.");
            }

        }catch (Exception e)
        {
            Log.d("QueryActivity", "installDbFirstTime() Exception: " + e.toString());
        }
    }

    /**
     * Creates the purchase helper, attaches the listener, then starts it.
     */
    private void setupPurchaseHelper()
    {
        purchaseHelper = new PurchaseHelper(this);
        purchaseHelper.setPurchaseListener(new PurchaseHelper.PurchaseListener()
        {

            @Override
            public void purchaseFailed(String sku, int errCode)
            {
                Log.d("QueryActivity", "purchaseFailed " + sku);
                String pifTitle = activity.getString(R.string.lbl_pif_title_name);

                // errCode 1 gets the purchase-title alert; any other code gets the generic
                // unable-to-proceed alert.
                if(errCode == 1)
                {
                    NetUtils.alert(pifTitle, activity);
                }
                else
                {
                    NetUtils.alert(activity.getString(R.string.lbl_unable_to_proceed), activity);
                }
            }

            @Override
            public void purchaseSucceeded(CatalogEntry catalogEntry) {
                // A null entry is logged and ignored, leaving the license state unchanged.
                if (catalogEntry == null) {
                    Log.d("QueryActivity", "purchaseSucceeded CatalogEntry cannot be Null");
                    return;
                }

                Log.d("QueryActivity", "purchaseSucceeded CatalogEntry " + catalogEntry);
                String sku = catalogEntry.sku;

                if(sku == PurchaseHelper.removeAdsSku || sku == PurchaseHelper.licenseSku)
                {
                    Log.d("QueryActivity", "purchaseSucceeded handling Ads removal.");
                    // Sets the in-memory license fields and flags and relabels the remove-ads
                    // button. The ad placeholder already on screen is not touched here.
                    AppFlags.adsEnabled = true;
                    licensed = true;
                   AdFlags.adsRemoved = true;
                    Button pb = findViewById(R.id.removeAdsBut);

                    if (pb != null)
                    {
                        pb.setText(R.string.lblLicBut);

                        pb.refreshDrawableState();
                    }
                }
            }
        });

        purchaseHelper.start();
    }

    private void shareApp()
    {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The app name and the store link for this package are joined with no separator between
        // them.
        String shareBody = getString(R.string.app_name) + "https://play.google.com/store/apps/details?id=" + getPackageName();
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.lbl_intent_title));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.lbl_intent_share_via)));
    }

    @Override
    public void onPause()
    {
        super.onPause();
       // Forwards lifecycle events to the ads helper. onDestroy sets adManager to null only after
       // these calls are no longer expected.
       adManager.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
       adManager.onResume(this);
        // Depends on setupPurchaseHelper having run in onCreate.
        purchaseHelper.resume();

        try
        {

            // Re-shows the ad placeholder on every resume while unlicensed. Any error is only
            // logged.
            if(!licensed)
            {
                LinearLayout layout = findViewById(R.id.adplaceholder);
                if(layout != null)
                {
                    layout.setVisibility(View.VISIBLE);
                }
            }

        }catch (Exception e)
        {
            Log.d("QueryActivity", "onResume exception " + e.toString());
        }
    }

    /**
     * Called once from onCreate after setContentView. Most views found here are dereferenced
     * immediately, so the layout must contain every id used.
     */
    void bindViews()
    {
        companyInput = findViewById(R.id.companyInput);
        enterpriseIdInput = findViewById(R.id.enterpriseIdInut);
        ImageView iv = findViewById(R.id.companyLookupImg);
        iv.setOnClickListener(clickListener);

        privacyLink = findViewById(R.id.privacyLinkTxt);

        companyInput.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Acts only on ACTION_DOWN of Enter. Returning true consumes that event; every
                // other key returns false and reaches the field normally.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER))
                {
                    CharSequence companyCS = companyInput.getText();

                    if (companyCS != null && companyCS.length() >= 3)
                    {
                        String companyName = companyCS.toString();
                        searchCompany(companyName);
                    } else
                    {
                        NetUtils.alertWithTitle(getString(R.string.lblCompanySearch), getString(R.string.lblPleaseEnterAll3), QueryActivity.this.activity);
                    }

                    return true;
                }

                return false;
            }
        });

        enterpriseIdInput.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    lookupEnterpriseId();
                    return true;
                }

                return false;
            }

        });
        iv = findViewById(R.id.searchCompanyImg);
        iv.setOnClickListener(clickListener);
        Button b2 = findViewById(R.id.browseAll);
        b2.setOnClickListener(clickListener);
        Button b = findViewById(R.id.downloadBut);
        b.setOnClickListener(clickListener);
        b = findViewById(R.id.removeAdsBut);

        // The button text is changed only while AppFlags.adsEnabled is false; otherwise it keeps
        // the layout's text.
        if(!AppFlags.adsEnabled)
        {
            b.setText(R.string.lblRemoveAds);
        }

        b.setOnClickListener(clickListener);
        iv = findViewById(R.id.shareImgLink);
        iv.setOnClickListener(clickListener);
        privacyLink.setOnClickListener(clickListener);
        // installDatabase completes before updateRecordCount starts its thread, so on first run
        // the count already sees the copied file.
        installDatabase();
        updateRecordCount();

        // The update check runs only when online. A stored "updateInfoUrl" setting overrides the
        // built-in address.
        if (NetUtils.isOnline(activity))
        {
            // auto Check for update on start
            new UpdateCheckTask().execute(NetUtils.getSettings(activity, "updateInfoUrl", updateInfoUrl));
        }
    }

    /**
     * Requests the Facebook banner only when both licensed and AdFlags.adsRemoved are false. A
     * null layout, or a helper that returns no AdView, ends the call quietly.
     */
    void loadAds(final LinearLayout layout)
    {
        if(layout == null)
        {
            Log.d("QueryActivity", "Layout object was not provided exiting");
            return;
        }

       if(!licensed && !AdFlags.adsRemoved)
       {
           FacebookAdsHelper facebookAdsHelper = new FacebookAdsHelper(this, true);
           adView = facebookAdsHelper.createBannerAd(layout, null);

           if(adView == null)
           {
               return;
           }

           // On a load error, the ads helper's own banner is requested in the same layout. On
           // success, the placeholder is made visible unless the user has since become licensed.
           adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener()
           {
               @Override
               public void onError(Ad ad, AdError adError)
               {
                   Log.d("QueryActivity", "Facebook Ads error: " + adError.getErrorMessage() + "\nAttempting to show AmazonAds then.");
                   adManager.setKeepBannerHidden(licensed);
                   adManager.createAndLoadBanner(layout, null);
               }

               @Override
               public void onAdLoaded(Ad ad) {
                   Log.d("QueryActivity", "Facebook Ads loaded ");
                   if(!licensed)
                   {
                       layout.setVisibility(View.VISIBLE);
                   }
               }

               @Override
               public void onAdClicked(Ad ad)
               {
                   // Ad clicked callback
                   Log.d("QueryActivity", "Remember if you are the Dev, Do NOT Click on Ads");
               }

               @Override
               public void onLoggingImpression(Ad ad) {
                   // Ad impression logged callback
                   Log.d("QueryActivity", "onLoggingImpression " + ad.getPlacementId());
               }
           }).build());
       }
       else
       {
           Log.d("QueryActivity", "Ad license found exiting ");
       }

    }
}
