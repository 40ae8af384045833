package com.allero.utils;

import prefs.PrefsHelper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Static helpers around Android SDK calls: dialogs, settings, network, media, storage and display.
 */
public class NetUtils {

    final private static String tag = "NetUtils";
    
    /** from preventScreenFromSleep need to keep static to release in a different context
     * 
     */
    static PowerManager.WakeLock wakelock;

    public static boolean enableIndexing = true;

    /**
     * Opens the market searching for this app's package name
     * 
     * @param activity
     *            activity context from where the event occurs
     */
    public static void AppSearchToMarket(Activity activity) {

        String qreaString = "market://search?q=" + activity.getPackageName();
        
        Uri uri = Uri.parse(qreaString);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW,
                uri);
        // This call has no catch; if no app handles market: links, startActivity throws.
        activity.startActivity(goToMarket);
    }

    /** launch market for a search query
     * 
     * @param context activity context to start the market from
     * @param searchQuery the text to search for
     */
    public static void AppsFrom(Context context, String searchQuery) {
        // The query is inserted as is. The caller must URL-encode spaces and reserved characters.
        String androidMarketSearchQuery = "market://search?q=" + searchQuery;
        Uri uri= Uri.parse(androidMarketSearchQuery) ;

        android.util.Log.d("AppsFrom", "market search link: " + uri.toString());

        Intent goToMarket =new android.content.Intent(android.content.Intent.ACTION_VIEW, uri );
        context.startActivity(goToMarket);
    }

    
    public static void CopyToStream(InputStream is, OutputStream os)
            throws IOException {
        final int buffer_size = 2048;
        byte[] bytes = new byte[buffer_size];
        for (;;) {
            // read() returns -1 at end of stream; a 0 also ends the loop. Neither stream is closed
            // here; the caller owns both.
            int count = is.read(bytes);
            if (count <= 0)
                break;
            os.write(bytes, 0, count);
        }
    }

    /** copies the stream into the file and closes both; a file left incomplete by an error is deleted */
    public static void CopyToFile(InputStream is, File file) throws IOException {
        // try-with-resources closes the input stream and the file stream, even on error.
        try (InputStream in = is; OutputStream os = new FileOutputStream(file)) {
            CopyToStream(in, os);
        } catch (IOException e) {
            // The partial file is removed before rethrowing, so the next exists() check sees no
            // file and downloads again.
            file.delete();
            throw e;
        }
    }

    /**
     * The whole stream is held in memory. The caller still has to close the input stream.
     */
    public static byte[] InputStreamToByesAray(InputStream is) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        final int buffer_size = 2048;
        byte[] bytes = new byte[buffer_size];
        for (;;) {
            int count = is.read(bytes);
            if (count <= 0)
                break;
            os.write(bytes, 0, count);
        }
        return os.toByteArray();
    }

    /** opens the market for a specific package named we want
     * @param packageName the package we look to go to the market id
     */
    public static void LinkToMarket(Activity ctx, String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id="+packageName);
            ctx.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, uri ) );
        } catch (Exception e) {
            Log.d(tag,"Link to Market failed " + e.toString());

        }
    }


    /**
     * Shows alert on alertCtx with message and an OK button
     * 
     * @param message
     *            alert message
     * @param alertCtx
     *            Child of Activity Class where alert is called
     */
    public static void alert(String message, Activity alertCtx) {
        // With a null listener, the OK button just dismisses the dialog.
        alert(message, alertCtx, null);
    }

    public static void alertPositiveNegative(String message, String title, String positive, String negative,
                                             Activity alertCtx, DialogInterface.OnClickListener posClickListner, DialogInterface.OnClickListener negClickListner) {
        AlertDialog.Builder builder = new AlertDialog.Builder(alertCtx);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positive, posClickListner);
        builder.setNegativeButton(negative, negClickListner);
        android.util.Log.d("alert: " + alertCtx.getTitle(), "Showing alert dialog: " + message);
        AlertDialog alert = builder.create();
        // Must run on the UI thread while alertCtx is still showing.
        alert.show();
    }

    public static void alertPositiveNegativeNeutral(String message, String title, String positive, String negative, String neutral,
                                                    Activity alertCtx, DialogInterface.OnClickListener posClickListner, DialogInterface.OnClickListener negClickListner, DialogInterface.OnClickListener neutralClickListner) {
        AlertDialog.Builder builder = new AlertDialog.Builder(alertCtx);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positive, posClickListner);
        builder.setNegativeButton(negative, negClickListner);
        builder.setNeutralButton(neutral, neutralClickListner);
        android.util.Log.d("alert: " + alertCtx.getTitle(), "Showing alert dialog: " + message);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * @param message
     *            alert message
     * 
     * @param title
     *            alert title
     * @param alertCtx
     *            Child of Activity Class where alert is called
     */
    public static void alertWithTitle(String message, String title, Activity alertCtx) {
        alertWithTitle(message, title, alertCtx, null);
    }

    /**
     * Alert with Yes and No button, and two strings ids for the buttons names
     * 
     * @param message
     *            alert message body
     * @param alertCtx
     *            activity to show it
     * @param onClickListner
     *            the listener the will be used for the positive click button
     */
    public static void alertYesNo(String message, Activity alertCtx, DialogInterface.OnClickListener onClickListner) {
        AlertDialog.Builder builder = new AlertDialog.Builder(alertCtx);
        builder.setMessage(message);
        builder.setPositiveButton(alertCtx.getString(ResourceIds.yesLabelId), onClickListner);
        // With a null listener, "No" only dismisses the dialog.
        builder.setNegativeButton(alertCtx.getString(ResourceIds.noLabelId), null);
        android.util.Log.d("alert: " + alertCtx.getTitle(), "Showing alert dialog: " + message);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Copies the file at src to dst, does nothing if src does not exist
     * 
     * @param src
     * @param dst
     * @throws IOException
     */
    public static void copyFile(String src, String dst) throws IOException {
        File inFile = new File(src);
        // A missing source returns quietly. An existing destination is overwritten.
        if (!inFile.exists())
            return;
        try (BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(inFile));
             BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(dst))) {
            byte[] buffer = new byte[4096];
            for (;;) {
                int count = inputStream.read(buffer);
                if (count <= 0)
                    break;
                outputStream.write(buffer, 0, count);
            }
        }
    }

    /**
     * Create the public directory of the given type on the external storage if it doesn't already exist.
     *
     * @param fileType Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES
     * @return the external file directory
     */
    public static File createExternalDirInPublicStorage(String fileType) {
        // The result of mkdirs() is ignored, so the returned directory may still not exist.
        File dir =  Environment.getExternalStoragePublicDirectory(fileType);

        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
    
    /**
     * Create a directory inside the 'external files' directory on the external storage if it doesn't already exist.
     *
     * @param context the context we have
     * @param dirName the name of the directory to create
     * @return true if created if not false
     */
    public static boolean createExternalFolder(Context context, String dirName) {
        File dir= getExternalFile(context, dirName);

        if (!dir.exists()) {
            // Returns false both when the directory already existed and when creating it failed.
            return dir.mkdirs();
        }
        return false;
    }

    public static Drawable decodeDrawableFromBytes(byte[] bytes, Context context) {
        Drawable d;
        Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        d = new BitmapDrawable(context.getResources(), b);
        return d;
    }

    public static Drawable decodeDrawableFromResource(int resId, Context context) {
        Bitmap b = BitmapFactory.decodeResource(context.getResources(), resId);
        return new BitmapDrawable(context.getResources(), b);
    }


    public static InputStream downloadUrl(String url) throws IOException {
        // Every download through this helper uses a 10000 ms connect and read timeout.
        return getFastInputStream(url, 10000);
    }


    /**
     * Multiplies the value by the display density, rounded
     *
     * @param activity context where the image to be shown
     * @param dp value to scale
     * @return the value multiplied by the display density
     */
    public static int getDPtoPX(Activity activity, int dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncation. For example, 3 dp at
        // density 1.5 is 4.5 + 0.5, giving 5 px.
        final float scale = activity.getResources().getDisplayMetrics().density;
        int pixels = (int) (dp * scale + 0.5);
        return pixels;
    }

    /**
     * the Android ID of this device, or a random UUID if it cannot be read
     * @param context the device context
     * @return the unique device ID when available, or a made up substitute if not
     */
    public static String getDeviceId(Context context) {
        android.util.Log.d(tag, "getDeviceId() "  );
        // The random UUID is kept only if the lookup throws. It is not saved, so every failing
        // call returns a different value. If the lookup returns null, null is returned.
        String result = UUID.randomUUID().toString();
        try {
            result = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID); 
        }
        catch (Exception e) {
            android.util.Log.d(tag, "getDeviceId() failed Exception: " + e.toString());
        }
        return result;
    }

    public static DisplayMetrics getDisplayMetrics(Activity act) {
        Resources res = act.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        return dm;
    }

    /** get the Point size most common definition... not dpi
     * @param activity the activity which in use
     * @return the size of the display available to the app
     */
    
    @TargetApi(13)
    public static Point getDisplaySize(Activity activity) {

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return size;
    }

    /** from full url it caches the image on internal storage and retrieves it from there if the image is available
     * 
     * @param url
     * @param context
     */
    public static Drawable getDrawable(String url, Context context) {
        Drawable d = null;
        boolean succeeded = false;// was able to create and display the drawable
        String fileName = null;
        if(url.startsWith("http"))
            fileName = url.substring(url.lastIndexOf("/") + 1);
        else
            fileName = url;
        File cacheFile = new File(context.getCacheDir(), fileName);

        // If the cached file cannot be read or decoded, succeeded stays false and the image is
        // downloaded again below.
        if (cacheFile.exists()) {
            // read bytes to make drawable
            try (InputStream is = new FileInputStream(cacheFile)) {
                byte[] imgData = InputStreamToByesAray(is);
                Bitmap b = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
                d = new BitmapDrawable(context.getResources(), b);
                succeeded = true;
            } catch (Exception ex) {
                ex.printStackTrace();
                android.util.Log.e("getDrawable", "Trying to create drawable from path: " + ex.toString());
                succeeded = false;
            }
        }

        if (!succeeded)
            try {
                InputStream is;

                // Network and HTTP errors arrive as IOException, are caught below and leave d as
                // null.
                if ((is = downloadUrl(url)) != null) {
                    byte[] bytesArray = InputStreamToByesAray(is);
                    Bitmap b = BitmapFactory.decodeByteArray(bytesArray, 0, bytesArray.length);
                    d = new BitmapDrawable(context.getResources(), b);

                    if (fileName != null) {
                        // The downloaded bytes are written to the same cache name that the lookup
                        // above reads.
                        saveToCacheDir(bytesArray, fileName, context);
                    } else {
                        saveToCacheDir(bytesArray, url.substring(url.lastIndexOf("/") + 1), context);
                    }

                    is.close();
                }
            } catch (Exception exn) {
                exn.printStackTrace();
            }
        return d;
    }

    public static Drawable getDrawableExternalStorage(String url, Context context) {
        Drawable d = null;
        boolean succeeded = false;// was able to create and display the drawable
        String fileName = null;
        if(url.startsWith("http"))
            fileName = url.substring(url.lastIndexOf("/") + 1);
        else
            fileName = url;
        // This cache lives in the app's external files directory, not in getCacheDir(), so the
        // system does not clear it as cache.
        File cacheFile = new File(context.getExternalFilesDir(null), fileName);

        if (cacheFile.exists()) {
            // read bytes to make drawable
            try (InputStream is = new FileInputStream(cacheFile)) {
                byte[] imgData = InputStreamToByesAray(is);
                Bitmap b = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
                d = new BitmapDrawable(context.getResources(), b);
                succeeded = true;
            } catch (Exception ex) {
                android.util.Log.d("getDrawable", "Trying to create drawable from path: " + ex.toString());
                succeeded = false;
            }
        }

        if (!succeeded) {
            try {
                InputStream is;

                if ((is = downloadUrl(url)) != null) {
                    byte[] bytesArray = InputStreamToByesAray(is);
                    Bitmap b = BitmapFactory.decodeByteArray(bytesArray, 0, bytesArray.length);
                    d = new BitmapDrawable(context.getResources(), b);
                    // Failing to write the cache file is logged only; the decoded drawable is
                    // still returned.
                    try {
                        FileOutputStream fos = new FileOutputStream(cacheFile);
                        fos.write(bytesArray);
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                    is.close();
                }
            } catch (Exception exn) {
                exn.printStackTrace();
            }
        }
        return d;
    }

    public static Drawable getDrawableFromAssetFolder(String imageName, Activity activity) {
        Drawable image = null;
        // get input stream
        try (InputStream ims = activity.getAssets().open(imageName)) {
            // load image as Drawable
            image = Drawable.createFromStream(ims, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    public static File getExternalFile(Context context, String s) {
        return new File(context.getExternalFilesDir(null), s);
    }

    /**
     * One timeout value is used both for connecting and for each blocking read. It does not limit
     * the total download time. The caller owns the returned stream and must close it.
     */
    public static InputStream getFastInputStream(String url, int connectionTimeout) throws IOException {
        URL url_ = new URL(url);
        HttpURLConnection httpConn = (HttpURLConnection) url_.openConnection();
        httpConn.setReadTimeout(connectionTimeout);
        httpConn.setConnectTimeout(connectionTimeout);

        httpConn.setRequestMethod("GET");
        httpConn.setDoInput(true);
        httpConn.connect();

        return httpConn.getInputStream();
    }


    /** get the IP address used
     * 
     * @param context
     *            application context that have wifi service rights
     * @return the IP address
     */
    public static String getIpAddr(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ip = wifiInfo.getIpAddress();

        String ipString = String.format("%d.%d.%d.%d", (ip & 0xff), (ip >> 8 & 0xff), (ip >> 16 & 0xff),
                (ip >> 24 & 0xff));

        return ipString;
    }

    /**
     * get madeUp user ID stored in shared preferences
     * 
     * @param context
     *            activity context
     * @return the user ID that allow to track specific user
     */
    public static String getMadeUpUserID(Context context) {
        String result = "";
        result = getSettings(context, "MadeUpUserID", "");
        // An empty stored value counts as absent. The new UUID is saved under the same key, so
        // later calls return the same ID.
        if (result.equalsIgnoreCase("")) {
            result = UUID.randomUUID().toString();
            saveSettings(context, "MadeUpUserID", result);
        }
        return result;
    }

    public static int getPXtoDP(Activity activity, int pixels) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        // For example, 10 px at density 1.5 is 6.67 + 0.5, giving 7 dp.
        pixels = (int) (pixels / scale + 0.5);
        return pixels;
    }

    public static int getPackageIconInt(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // Returns 0 when the package has no launch intent or none of its matching activities has
        // an icon.
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return 0;
        }
        List<ResolveInfo> resolveInfo = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        android.util.Log.d(tag, " getPackageIconInt got " + resolveInfo.size());
        int result = 0;

        for (ResolveInfo resolveInf : resolveInfo) {
            // iterate through the list and break as soon as we received a valid drawable
            int id = resolveInf.icon;
            // An icon value of 0 means no icon was set, so the search moves on to the next match.
            if (id > 0) {
                result = id;
                break;
            }
        }

        return result;
    }

    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Point getRealDisplaySize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);

        return size;
    }

    public static InputStream getRemoteInputStream(String url) throws IOException {
        return downloadUrl(url);
    }

    /** open the first of the passed URL list that connects and return its stream
     * 
     * @param listOfURL
     */
    public static InputStream getRemoteStream(ArrayList<String> listOfURL) {
        InputStream inputStreamList = null;
        Iterator<String> it = listOfURL.iterator();
        // isPrimary turns false only after an IOException. So "Primary" in the log means the first
        // URL in the list connected.
        boolean isPrimary = true;
        while (it.hasNext()) {
            try {
                String url = it.next();
                if (!isPrimary)
                    android.util.Log.d("getRemoteStream", "downloading list from: " + url);
                inputStreamList = downloadUrl(url);
                if (inputStreamList != null) {
                    if (isPrimary) {
                        android.util.Log.d("getRemoteStream", "Connected to Primary Server....");
                    } else {
                        // backup repository
                        android.util.Log.d("getRemoteStream", "Connected to alternate Server....");
                    }
                    break;
                }

            } catch (IOException e) {
                e.printStackTrace();
                isPrimary = false;
            }
        }
        // Returns null when the list is empty or every URL failed. The caller must close the
        // returned stream.
        return inputStreamList;
    }

    public static int getResourceDrawableIdByName(Context context, String resName, int defId) {
        // getIdentifier returns 0 for unknown names; any non-positive result falls back to defId.
        int r = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
        if (r > 0)
            return r;
        else
            return defId;
    }

    public static int getResourceIdByName(String resName, String resType, Activity activity) {
        return activity.getResources().getIdentifier(resName, resType, activity.getPackageName());
    }

    public static String getSettings(Activity activity, String prefName, String defaultResult) {
        String result = defaultResult;
        try {
            SharedPreferences pref = PrefsHelper.getPreferences(activity);
            result = pref.getString(prefName, defaultResult);
        } catch (Exception e) {
            android.util.Log.d(tag,"getSettings Exception: " + e.toString());
        }

        return result;
    }

    public static String getShortNameFromToken(String fileNamePath, String tokenSeperator) {
        String result = fileNamePath;
        // With no separator, the whole input is returned.
        int index = fileNamePath.lastIndexOf(tokenSeperator);
        if (index > -1) {
            result = fileNamePath.substring(index + 1);
        }
        return result;
    }

    public static String getSuffix(String fullFileName, String tokenSeperator) {
        String result = null;
        // index + 1 skips only one character, so the separator must be a single character. With no
        // separator this returns null, for example "a/b.mp3" with "." gives "mp3" and "track"
        // gives null.
        int index = fullFileName.lastIndexOf(tokenSeperator);
        if (index > -1) {
            result = fullFileName.substring(index + 1);
        }
        return result;
    }
    
    /**
     * 
     * @param urlVideo
     * @return null or the bitmap to display to represent video content
     */
    public static Bitmap getThumbnailBitMapFromVideo(String urlVideo) {
        Bitmap result=null;
        // Returns null when no frame could be extracted from the video.
        result= ThumbnailUtils.createVideoThumbnail(urlVideo, MediaStore.Video.Thumbnails.MINI_KIND);
        return result;
    }

    public static String getVersion(Activity activity) {
        String result = "";
        try {
            // Returns "" when the package lookup fails.
            result = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }


    public static int getVersionCode(Activity activity) {
        // The cast picks the Context overload below. Without it this call would resolve to itself
        // and recurse without end.
        return getVersionCode((Context)activity);
    }

    /**
     * Checks if external storage is mounted
     */
    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /** Checks if external storage is available for read and write
     * @param ctx activity context
     * @return true if the public media are available and writeable by our app
     */
    public static boolean isExternalStorageAvailableAndWriteable(Context ctx) {
        String externalStorageState = Environment.getExternalStorageState();
        boolean mExternalStorageAvailable = false;
        boolean mExternalStorageWriteable = false;
        if (Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
            // We can read and write the media
            mExternalStorageAvailable = mExternalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(externalStorageState)) {
            // We can only read the media
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        } else {
            // Something else is wrong. It may be one of many other states, but all we need
            //  to know is we can neither read nor write
            mExternalStorageAvailable = mExternalStorageWriteable = false;
        }
        return mExternalStorageAvailable && mExternalStorageWriteable;

    }

    public static boolean isExternalStorageReadOnly() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }
    
    /** in real time... test app run first time on specific version of the app
     * false will be if called another time on the same version code number
     * @param ctx
     * @return result
     */
    public static boolean isFirstTimeRunOnVersion(Activity ctx) {
        
        final SharedPreferences prefs = PrefsHelper.getPreferences(ctx);
       
        int latestVersionOnDevice = prefs.getInt("versioncode", 0);
        int runningVersionCode=getVersionCode(ctx);
        
        // A missing key reads as 0, so the first run returns true for any version code above 0.
        // The stored code only moves upward: after a downgrade this returns false and leaves the
        // higher stored value in place.
        boolean result = runningVersionCode > latestVersionOnDevice;
        if (result) {
            // its new now
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("versioncode", runningVersionCode);
            // commit() writes synchronously, so a second call in the same run already sees the new
            // code and returns false.
            editor.commit();
        }
        return result;

    }

    /**
     * 
     * @param context
     * @return true if large or bigger screen
     */
    public static boolean isMediumTablet(Context context) {
        // The size bits are ordered SMALL < NORMAL < LARGE < XLARGE, so ">=" also includes every
        // larger size.
        int screenSize = context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        return (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    /**
     * 
     * @param context
     * @return true if normal size screen
     */
    public static boolean isNormalSizeDevice(Context context) {
        int screenSize = context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        return (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL);
    }


    /**
     * 
     * @param context
     * @return true if there is a connected active network
     */
    public static boolean isOnline(Context context) {
        boolean result = false;
        try {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network.
            if (networkInfo != null && networkInfo.isConnected()) {
                result = true;
            }
        } catch (Exception e) {
            android.util.Log.d("isOnline", "Exception: " + e.toString());
        }
        return result;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // Packages without a launcher activity have no launch intent and count as not installed.
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isPlayedMediaFromCache(Context ctx, String url, MediaPlayer mp) {
        boolean result = false;
        try {

            InputStream inputStream = NetUtils.downloadUrl(url);

            // Both cache-playing overloads without a file name write to this one fixed file, so
            // every call overwrites the last download.
            File cacheDir = new File(ctx.getCacheDir(), "ff012sam.tmp");
            FileOutputStream outputStream = new FileOutputStream(cacheDir);

            NetUtils.CopyToStream(inputStream, outputStream);
            inputStream.close();
            outputStream.flush();
            outputStream.close();

            FileInputStream fis = new FileInputStream(cacheDir);

            try {
                // setDataSource is only valid on an idle player, so the player is reset first
                // whatever state it was in.
                mp.reset();

                mp.setDataSource(fis.getFD());
                // prepareAsync returns before the media is ready. true only means preparation
                // started, so the caller needs an OnPreparedListener to start playback.
                mp.prepareAsync();
                result = true;
            } catch (Exception e) {
                android.util.Log.d("reset media", e.toString());
                result = false;
            }

            // Closing the descriptor after setDataSource has returned is allowed; the player keeps
            // its own reference.
            fis.close();

        } catch (IOException exp) {
            exp.printStackTrace();
        }
        return result;
    }

    /**
     * 
     * @param context
     * @return true if small device or false for normal and sizes bigger than normal
     */
    public static boolean isSmallDevice(Context context) {
        int screenSize = context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        return (screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL);
    }


    public static boolean isThere(String text, String subString) {
        boolean result=false;
        // Lowercasing uses the device's default locale, so the same input can compare differently
        // across locales.
        String textPrepared = text.toLowerCase(Locale.getDefault());
        String subStringPrepared = subString.toLowerCase(Locale.getDefault());

        // This loop runs once and serves as a block that can be left with break. Text under 2
        // characters or an empty substring gives false before any comparison.
        do {
            if (textPrepared.length() <2 || subStringPrepared.length() <1 ) {
                break;
            }
            
            if (textPrepared.equalsIgnoreCase(subStringPrepared)) {
                result = true;
                break;
            }
            // The equality and prefix checks are both covered by the indexOf check below. They
            // only let the common cases end earlier.
            if (textPrepared.startsWith(subStringPrepared)) {
                result = true;
                break;
            }
            if (textPrepared.indexOf(subStringPrepared) > -1) {
                result = true;
                break;
            }
            // The punctuation-insensitive comparison runs only after every plain containment check
            // has failed.
            if (isThereIgnoringPunctuation(textPrepared, subStringPrepared)) {
                result = true;
                break;
            }

        } while (false);
        return result;
    }

    /** helper indexOf ignoring punctuation and repeated whitespace
     * 
     * @param textIn
     * @param subStringIn
     */
    public static boolean isThereIgnoringPunctuation(String textIn, String subStringIn) {

        String text = textIn.toLowerCase(Locale.getDefault());
        String subString = subStringIn.toLowerCase(Locale.getDefault());

        // replaceAll treats each pattern as a regex. These five characters are literal there, but
        // adding characters such as "." or "?" needs escaping, or they will match more than
        // intended.
        String blank = ",";
        String textPr = text.replaceAll(blank, "");
        String subStringPr = subString.replaceAll(blank, "");

        blank = "-";
        textPr = textPr.replaceAll(blank, "");
        subStringPr = subStringPr.replaceAll(blank, "");

        blank = ";";
        textPr = textPr.replaceAll(blank, "");
        subStringPr = subStringPr.replaceAll(blank, "");

        blank = "!";
        textPr = textPr.replaceAll(blank, "");
        subStringPr = subStringPr.replaceAll(blank, "");

        blank = "'";
        textPr = textPr.replaceAll(blank, "");
        subStringPr = subStringPr.replaceAll(blank, "");

        // Only runs of two or more whitespace characters are collapsed into one space. A single
        // tab or newline stays as it is, so "a\tb" does not match "a b".
        blank = "\\s{2,}";
        textPr = textPr.replaceAll(blank, " ");
        subStringPr = subStringPr.replaceAll(blank, " ");

        // The minimum lengths differ from isThere: here the cleaned text needs at least 1
        // character and the cleaned substring at least 2.
        if (textPr.length() < 1 || subStringPr.length() < 2)
            return false;

        do {
            if (textPr.equalsIgnoreCase(subStringPr))
                return true;
            if (textPr.startsWith(subStringPr))
                return true;
            if (textPr.indexOf(subStringPr) > -1)
                return true;
            // The match also works the other way round: true when the cleaned text lies inside the
            // cleaned substring. For example, text "rock" and substring "rock-n-roll" match,
            // because "rocknroll" contains "rock".
            if (subStringPr.indexOf(textPr) > -1)
                return true;

        } while (false);

        return false;
    }


    /**
     * 
     * @param context
     * @return true if extra large screen
     */
    public static boolean isXLargeTablet(Context context) {
        // Only the xlarge size and anything above it pass.
        int screenSize = context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        return (screenSize >= Configuration.SCREENLAYOUT_SIZE_XLARGE);
    }

    /**
     * 
     * @param packageName
     *            the package name passed from the hosting activity
     */
    public static void openAmazonStore(Context context, String packageName) {
        try {
            Uri uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p="+packageName);
            Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, uri );
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.d(tag,"Link to Amazon App Store failed " + e.toString());

        }
    }

    /**
     * 
     * @param anyWebsiteURL the link to open
     */

    public static void openLink(String anyWebsiteURL, Activity act) {
        Uri uri = Uri.parse(anyWebsiteURL);
        Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, uri);
        intent.setData(uri);
        act.startActivity(intent);
    }

    /** check if server/host is available for the calling device
     * 
     * @param url
     *            a url that should return containing accessing this address
     *            do not just pass the domain as host address
     *            usually you want to check that web service, homepage or the host
     *            for load balancing is available for the calling devices
     *            to later decide if you want to enable/show link to it
     * @param urlContainsData
     *            set it to true if you want to make sure that it return
     *            data or any binary data stream with more than one byte
     *            otherwise the url stream can be empty and still return true
     * @return true the url pinged and accessive for reading
     */
    public static boolean pingUrl(String url, boolean urlContainsData) {
        boolean result = false;

        String urlString = url;
        try {
            InputStream is = NetUtils.downloadUrl(urlString);
            if (is != null) {
                if (urlContainsData) {
                    byte[] bytes = new byte[128];
                    int result2 = is.read(bytes);
                    // Only one read of up to 128 bytes is made. At least 2 bytes must arrive in
                    // that first read, and a single read may return fewer bytes than the server
                    // sends.
                    result = result2 > 1;
                } else
                    result = true;
                is.close();
            }
        } catch (IOException de) {
            android.util.Log.d("NetUtils", "pingURL " + de.toString());
        }
        return result;
    }

    public static void playMediaFromCache(Context ctx, String url, MediaPlayer mp) {
        try {

            InputStream inputStream = NetUtils.downloadUrl(url);

            File cacheDir = new File(ctx.getCacheDir(), "ff012sam.tmp");
            FileOutputStream outputStream = new FileOutputStream(cacheDir);

            NetUtils.CopyToStream(inputStream, outputStream);
            inputStream.close();
            outputStream.flush();
            outputStream.close();

            FileInputStream fis = new FileInputStream(cacheDir);

            try {
                mp.reset();

                mp.setDataSource(fis.getFD());
                mp.prepareAsync();
            } catch (Exception e) {
                android.util.Log.d("reset media", e.toString());
            }

            fis.close();

        } catch (IOException exp) {
            exp.printStackTrace();
        }

    }

    public static boolean playMediaFromExternalFile(Context ctx, String url, MediaPlayer mp, String file, String cachedShortFileName)
            throws IOException {
        FileInputStream fis;
        android.util.Log.d("playMediaFromExternalFile(....)", "cachedShortFileName: " + cachedShortFileName);

        File cacheFile = new File(getExternalFile(ctx, file), cachedShortFileName);
        boolean result = true;
        if (!cacheFile.exists()) {
                android.util.Log.d(tag, "playMediaFromExternalFile()"
                        + " external file does not exist, trying internal ");
            // try internal if external not found
            cacheFile = new File(ctx.getFilesDir(), file);
            if (cacheFile.exists())
            {
                cacheFile = new File(cacheFile, cachedShortFileName);
                if(!cacheFile.exists()){
                    cacheFile=null;
                }
            }
            else
                cacheFile=null;
            if (cacheFile == null) {
                return false;// cacheFile not found inside or outside folder
            } else
                result = true;
        
        } else
            android.util.Log.d("playMediaFromExternalFile", "Cached file found... no download necessary...");

        // Opening the found file can throw IOException to the caller. Failures of the player
        // itself only make the result false.
        fis = new FileInputStream(cacheFile);

        try {
            mp.reset();
    
            mp.setDataSource(fis.getFD());
            mp.prepareAsync();
            result = true;
        } catch (Exception e) {
            android.util.Log.d("reset media", e.toString());
            result = false;
        }

        fis.close();

        return result;

    }

    public static boolean playMediaViaResource(String resourceName, MediaPlayer mp, Activity act) {
        int resId = getResourceIdByName(resourceName, "raw", act);
        // getIdentifier returns 0 when no raw resource has that name, and then nothing is played.
        if (resId > 0) {
            // Plays on a new player created from the raw resource. It releases itself when
            // playback completes.
            MediaPlayer player = MediaPlayer.create(act, resId);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer finished) {
                    finished.release();
                }
            });
            player.start();
            return true;
        } else {
            return false;
        }
    }

    public static void preventScreenFromSleep(Context ctx) {

        // Any lock held earlier is released first, so repeated calls keep exactly one lock.
        releaseScreenSleepLock();
        PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
        wakelock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "ToPreventScreenSleep");

        // The lock stays held until releaseScreenSleepLock is called. It is static so a different
        // component can release it.
        wakelock.acquire();
    }

    public static void releaseScreenSleepLock() {
        if (wakelock != null) {
            // The field is cleared after release, so a second release call does nothing.
            wakelock.release();
            wakelock = null;
        }
    }

    public static void removeSetting(Activity activity, String prefName) {
        // A null key is ignored, and nothing is written.
        if (prefName == null)
            return;
        Editor e = PrefsHelper.getPreferences(activity).edit();
        e.remove(prefName);
        e.commit();
    }

    public static void saveBytesToOutPutStream(byte[] outBytes, OutputStream os) throws IOException {
        os.write(outBytes);
        os.flush();
    }

    public static boolean saveSettings(Activity activity, String key, String value) {
        Editor editor = PrefsHelper.getPreferences(activity).edit();
        editor.putString(key, value);
        // commit() writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    public static void saveToCacheDir(byte[] outBytes, String fileName, Context context) {
        File cacheFile = new File(context.getCacheDir(), fileName);
        try {
            OutputStream os = new FileOutputStream(cacheFile);
            os.write(outBytes);
            os.flush();
            os.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** check if downloaded from play store app
     * 
     * @param activity
     * @return true if downloaded via Play and install store app
     */
    public static boolean verifyInstallerId(Context activity) {
        // A list with valid installers package name
        List<String> validInstallers = new ArrayList<String>(Arrays.asList("com.android.vending", "com.google.android.feedback"));

        // The package name of the app that has installed your app
        final String installer = activity.getPackageManager().getInstallerPackageName(activity.getPackageName());

        // true if your app has been downloaded from Play Store
        return installer != null && validInstallers.contains(installer);
    }


    public static void alert(String message, Activity activity, DialogInterface.OnClickListener onClickListner) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);

        // The "OK" label is a fixed string, not a localized resource.
        builder.setNeutralButton("OK", onClickListner);
        android.util.Log.d("alert: " + activity.getTitle(), "Showing alert dialog: " + message);
        AlertDialog alert = builder.create();
        alert.show();
    }

    public static void alertWithTitle(String message, String title, Activity activity,
                                       DialogInterface.OnClickListener onClickListner) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setNeutralButton("OK", onClickListner);
        android.util.Log.d("alert: " + activity.getTitle(), "Showing alert dialog: " + message);
        AlertDialog alert = builder.create();
        alert.show();
    }

    
    /** version code of the installed app, 0 if not found
     * 
     * @param activity
     */
    public static int getVersionCode(Context activity) {
        int result = 0;
        try {
            // Returns 0 when the package lookup fails, which isFirstTimeRunOnVersion then compares
            // against.
            result = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }
    


    public static int getResourceIdByName(Context context, String resType, String resName, int defId) {
        int r = context.getResources().getIdentifier(resName, resType, context.getPackageName());
        if (r > 0)
            return r;
        else
            return defId;
    }

    public static boolean getSettings(Activity activity, String prefName, boolean defaultResult) {
        boolean result = defaultResult;
        try {
            SharedPreferences pref = PrefsHelper.getPreferences(activity);
            result = pref.getBoolean(prefName, defaultResult);
        } catch (Exception e) {
            android.util.Log.d(tag,"failed getSettings() key: " + prefName + "\n" + e.toString());
        }

        return result;
    }


    public static boolean saveSettings(Activity activity, String key, int value) {
        Editor editor = PrefsHelper.getPreferences(activity).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * Alert dialog with yes and no button with title, the positive button uses the click listener
     * 
     * @param message
     *            message body
     * @param title
     *            the title text
     * @param activity
     *            activity to show it
     * @param onClickListnerPositive
     *            the listener the will be used for the positive click button
     */
    public static void alertYesNo(String message, String title, Activity activity,
                                  DialogInterface.OnClickListener onClickListnerPositive) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(activity.getString(ResourceIds.yesLabelId), onClickListnerPositive);
        // The int overload resolves the string resource itself, so it shows the same label as
        // getString above.
        builder.setNegativeButton(ResourceIds.noLabelId, null);
        android.util.Log.d("alert: " + activity.getTitle(), "Showing alert dialog: " + message);
        builder.create().show();
    }

    /**
     * Alert dialog with yes and no button and respective click listeners, with
     * title from string
     * resource
     * 
     * @param message
     *            message body
     * @param title
     *            the title text
     * @param activity
     *            activity to show it
     * @param onClickListnerPositive
     *            the listener the will be used for the positive click button
     * @param onClickListnerNegative
     *            the listener the will be used for the negative click button
     */
    public static void alertYesNo(String message, String title, Activity activity,
                                  DialogInterface.OnClickListener onClickListnerPositive,
                                  DialogInterface.OnClickListener onClickListnerNegative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(activity.getString(ResourceIds.yesLabelId), onClickListnerPositive);
        builder.setNegativeButton(ResourceIds.noLabelId, onClickListnerNegative);
        android.util.Log.d("alert: " + activity.getTitle(), "Showing alert dialog: " + message);
        builder.create().show();
    }

    public static long getSettings(Activity activity, String prefName, long defaultResult) {

        SharedPreferences pref = PrefsHelper.getPreferences(activity);
        // Unlike the String and boolean Activity overloads, this read has no catch. A value stored
        // under the key with another type makes it throw.
        long result = pref.getLong(prefName, defaultResult);
        return result;
    }

    public static void alertWithTitle(String message, String title, Activity activity, int drawableId,
                                      DialogInterface.OnClickListener onClickListner) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setIcon(drawableId);
        builder.setNeutralButton("OK", onClickListner);
        android.util.Log.d("alert: " + activity.getTitle(), "Showing alert dialog: " + message);
        AlertDialog alert = builder.create();
        alert.show();
    }

    public static int getSettings(Activity activity, String prefName, int defaultResult) {

        SharedPreferences pref = PrefsHelper.getPreferences(activity);
        int result = pref.getInt(prefName, defaultResult);
        return result;
    }

    public static boolean saveSettings(Activity activity, String key, long value) {

        Editor editor = PrefsHelper.getPreferences(activity).edit();
        editor.putLong(key, value);
        return editor.commit();

    }

    public static String getSettings(Context activity, String prefName, String defaultResult) {
        String result = defaultResult;


        SharedPreferences pref = PrefsHelper.getPreferences(activity);
        result = pref.getString(prefName, defaultResult);


        return result;
    }

    public static boolean getSettings(Context activity, String prefName, boolean defaultResult) {
        boolean result ;

        SharedPreferences pref = PrefsHelper.getPreferences(activity);
        result = pref.getBoolean(prefName, defaultResult);
        return result;
    }

    public static boolean saveSettings(Activity activity, String key, boolean value) {
        Editor editor = PrefsHelper.getPreferences(activity).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static long getSettings(Context activity, String prefName, long defaultResult) {

        SharedPreferences pref = PrefsHelper.getPreferences(activity);
        long result = pref.getLong(prefName, defaultResult);
        return result;
    }

    public static boolean isPlayedMediaFromCache(Context ctx, String url, MediaPlayer mp, String cachedShortFileName) {
        boolean result = false;
        try {
            android.util.Log.d("playMediaFromCache()", "cachedShortFileName: " + cachedShortFileName);

            // cachedShortFileName alone names the cached file, so different URLs passed with the
            // same name play the same cached media.
            File cacheFile = new File(ctx.getCacheDir(), cachedShortFileName);
            if (!cacheFile.exists()) {
                android.util.Log.d("playMediaFromCache", "Cached file Not found... download necessary...");
                // A missing cache file is downloaded first. An existing file is reused as it is,
                // whatever its size.
                NetUtils.CopyToFile(NetUtils.downloadUrl(url), cacheFile);
            } else
                android.util.Log.d("NetUtils", "Cached file found... no download necessary...");

            FileInputStream fis = new FileInputStream(cacheFile);
            
            try {
                mp.reset();
    
                mp.setDataSource(fis.getFD());
                mp.prepareAsync();
                result = true;
            } catch (Exception e) {
                result = false;
                android.util.Log.d("NetUtils", "isPlayedMediaFromCache() failed " + e.toString());
            }
    
            fis.close();

        } catch (IOException exp) {
            result = false;
            android.util.Log.d("NetUtils", "isPlayedMediaFromCache() failed with url " + url + "\n"+ exp.toString());
        }
        return result;

    }
    
    public static void playMediaFromCache(Context ctx, String url, MediaPlayer mp, String cachedShortFileName) {
        android.util.Log.d("playMediaFromCache", "cachedShortFileName: " + cachedShortFileName);
        try {
            android.util.Log.d("playMediaFromCache", "cachedShortFileName: " + cachedShortFileName);

            File cacheFile = new File(ctx.getCacheDir(), cachedShortFileName);
            if (!cacheFile.exists()) {
                android.util.Log.d("playMediaFromCache", "Cached file Not found... download necessary...");
                NetUtils.CopyToFile(NetUtils.downloadUrl(url), cacheFile);
            } else
                android.util.Log.d("playMediaFromCache", "Cached file found... no download necessary...");

            FileInputStream fis = new FileInputStream(cacheFile);
            try {
                mp.reset();
                mp.setDataSource(fis.getFD());
                mp.prepareAsync();
            } catch (Exception e) {
                android.util.Log.d("reset media", e.toString());
            }
            fis.close();

        } catch (IOException exp) {
            exp.printStackTrace();
        }

    }

    public static int getSettings(Context activity, String prefName, int defaultResult) {
        SharedPreferences pref = PrefsHelper.getPreferences(activity);
        int result = pref.getInt(prefName, defaultResult);
        return result;
    }

    public static boolean saveSettings(Context ctx, String key, String value) {

        Editor editor = PrefsHelper.getPreferences(ctx).edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public static boolean saveSettings(Context ctx, String key, int value) {

        final Editor editor = PrefsHelper.getPreferences(ctx).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean saveSettings(Context ctx, String key, long value) {

        Editor editor = PrefsHelper.getPreferences(ctx).edit();
        editor.putLong(key, value);
        return editor.commit();

    }

    public static boolean saveSettings(Context ctx, String key, boolean value) {

        Editor editor = PrefsHelper.getPreferences(ctx).edit();
        editor.putBoolean(key, value);
        return editor.commit();

    }
}
